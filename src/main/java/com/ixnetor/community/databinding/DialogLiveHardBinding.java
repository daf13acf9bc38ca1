package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

/**
 * Binding of the live room picture dialog: a tap on the picture opens its link, the close button
 * dismisses it.
 */
public abstract class DialogLiveHardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView src;

  @Bindable
  protected com.ixnetor.community.ui.biz.live.widget.LiveRoomDialog mDialog;

  protected DialogLiveHardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.ImageView src) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.src = src;
  }

  public abstract void setDialog(@Nullable com.ixnetor.community.ui.biz.live.widget.LiveRoomDialog dialog);

  @Nullable
  public com.ixnetor.community.ui.biz.live.widget.LiveRoomDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogLiveHardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveHardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveHardBinding>inflateInternal(inflater, R.layout.dialog_live_hard, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveHardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveHardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLiveHardBinding>inflateInternal(inflater, R.layout.dialog_live_hard, null, false, component);
  }

  @NonNull
  public static DialogLiveHardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveHardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLiveHardBinding)bind(component, view, R.layout.dialog_live_hard);
  }
}
