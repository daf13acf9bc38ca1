/*
 * Base binding for dialog_live_hard. It exposes the picture and close ImageViews and one bindable
 * variable, the LiveRoomDialog that handles their clicks. The subclass supplies the views and
 * implements setDialog. The inflate and bind overloads all resolve to the dialog_live_hard layout.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.live.widget.LiveRoomDialog;

/**
 * Holds the picture of the room pop-up and its close button; the dialog variable takes their clicks.
 */
public abstract class DialogLiveHardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView src;

  /**
   * Held here so click handlers can read the current dialog at the moment of a click; null until
   * setDialog runs.
   */
  @Bindable
  protected LiveRoomDialog mDialog;

  protected DialogLiveHardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      ImageView src) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.src = src;
  }

  public abstract void setDialog(@Nullable LiveRoomDialog dialog);

  @Nullable
  public LiveRoomDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogLiveHardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component, passing the caller's root and attachToRoot
    // through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveHardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveHardBinding>inflateInternal(inflater, R.layout.dialog_live_hard, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveHardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveHardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<DialogLiveHardBinding>inflateInternal(inflater, R.layout.dialog_live_hard, null, false, component);
  }

  public static DialogLiveHardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveHardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view inflated from dialog_live_hard.
    return (DialogLiveHardBinding)bind(component, view, R.layout.dialog_live_hard);
  }
}
