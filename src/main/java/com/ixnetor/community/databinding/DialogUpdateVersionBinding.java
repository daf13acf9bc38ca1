/*
 * Base binding for dialog_update_version. It exposes a background image, a close image and a title
 * text as final fields, plus two bindable variables: the VersionUpdateRequest to show and the
 * UpdateVersionDialog that owns the view. The subclass finds the views and implements both
 * setters, and the getters return what was stored, which is null before that. The inflate and bind
 * overloads all end in the dialog_update_version layout.
 */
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
 * Holds the views of dialog_update_version that have ids, and its variables updateBean and dialog.
 */
public abstract class DialogUpdateVersionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBg;

  @NonNull
  public final android.widget.ImageView ivUpdateVersionClose;

  @NonNull
  public final android.widget.TextView tvUpdateTitle;

  @Bindable
  protected com.ixnetor.community.entity.net.VersionUpdateRequest mUpdateBean;

  @Bindable
  protected com.ixnetor.community.ui.widget.dialog.UpdateVersionDialog mDialog;

  /**
   * Views arrive in the order of the fields above; _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected DialogUpdateVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBg,
      android.widget.ImageView ivUpdateVersionClose,
      android.widget.TextView tvUpdateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivUpdateVersionClose = ivUpdateVersionClose;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  /**
   * Implemented by the subclass, which keeps the value in mUpdateBean for getUpdateBean.
   */
  public abstract void setUpdateBean(@Nullable com.ixnetor.community.entity.net.VersionUpdateRequest updateBean);

  @Nullable
  public com.ixnetor.community.entity.net.VersionUpdateRequest getUpdateBean() {
    return mUpdateBean;
  }

  /**
   * Implemented by the subclass; getDialog returns the stored dialog, which is null until this
   * runs.
   */
  public abstract void setDialog(@Nullable com.ixnetor.community.ui.widget.dialog.UpdateVersionDialog dialog);

  @Nullable
  public com.ixnetor.community.ui.widget.dialog.UpdateVersionDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; attachToRoot decides whether the root is added
    // to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateVersionBinding>inflateInternal(inflater, R.layout.dialog_update_version, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateVersionBinding>inflateInternal(inflater, R.layout.dialog_update_version, null, false, component);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_update_version; the result is cast to this type.
    return (DialogUpdateVersionBinding)bind(component, view, R.layout.dialog_update_version);
  }
}
