/*
 * Declares the view handles and the single bound dialog variable for the dialog_info_head layout.
 * Static factories inflate or bind that layout through ViewDataBinding and return the concrete
 * subclass, which implements setDialog and wires the clicks.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.myinfo.dialog.HeadIconDialog;

public abstract class DialogInfoHeadBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout infoHeadIcon;

  @NonNull
  public final RelativeLayout rootHead;

  /**
   * Receives both click callbacks in the subclass. Clicks are ignored while it is null.
   */
  @Bindable
  protected HeadIconDialog mDialog;

  /**
   * The subclass resolves and casts both views; rootHead is the layout root.
   */
  protected DialogInfoHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout infoHeadIcon, RelativeLayout rootHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoHeadIcon = infoHeadIcon;
    this.rootHead = rootHead;
  }

  /**
   * Implementations store the dialog and request a rebind, although the click handlers only read
   * it at click time.
   */
  public abstract void setDialog(@Nullable HeadIconDialog dialog);

  @Nullable
  public HeadIconDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated tree.
    return ViewDataBinding.<DialogInfoHeadBinding>inflateInternal(inflater, R.layout.dialog_info_head, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInfoHeadBinding>inflateInternal(inflater, R.layout.dialog_info_head, null, false, component);
  }

  public static DialogInfoHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInfoHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated dialog_info_head layout for the cast to
    // hold.
    return (DialogInfoHeadBinding)bind(component, view, R.layout.dialog_info_head);
  }
}
