/*
 * Gives typed access to a remark popup layout (an EditText, a plain View, a YzTextView and a
 * YZTitleBar) and a viewModel variable typed RemarkPopupWindow. The static factories inflate or
 * bind through ViewDataBinding, whose concrete binding fills the four final fields via the
 * protected constructor. setViewModel is left to that binding; getViewModel reads mViewModel and
 * returns null until one is stored.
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
 * Holds the views of popup_remark that have ids, and its variable viewModel.
 */
public abstract class PopupRemarkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edtRemark;

  /**
   * Typed only as View, so anything beyond the View API needs a cast.
   */
  @NonNull
  public final android.view.View emptyView;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView infoCountTv;

  @NonNull
  public final com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar;

  @Bindable
  protected com.ixnetor.community.ui.widget.popupwindow.RemarkPopupWindow mViewModel;

  /**
   * Views come in by position in field order; _localFieldCount is passed to ViewDataBinding to
   * size its table of observed fields.
   */
  protected PopupRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edtRemark,
      android.view.View emptyView,
      com.ixnetor.common.ui.widget.YzTextView infoCountTv,
      com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtRemark = edtRemark;
    this.emptyView = emptyView;
    this.infoCountTv = infoCountTv;
    this.yzTitleBar = yzTitleBar;
  }

  public abstract void setViewModel(@Nullable com.ixnetor.community.ui.widget.popupwindow.RemarkPopupWindow viewModel);

  @Nullable
  public com.ixnetor.community.ui.widget.popupwindow.RemarkPopupWindow getViewModel() {
    return mViewModel;
  }

  /**
   * Default component from DataBindingUtil, null unless installed; with attachToRoot true the
   * popup view is added to root.
   */
  @NonNull
  public static PopupRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupRemarkBinding>inflateInternal(inflater, R.layout.popup_remark, root, attachToRoot, component);
  }

  /**
   * Detached inflation with a null parent, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static PopupRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupRemarkBinding>inflateInternal(inflater, R.layout.popup_remark, null, false, component);
  }

  /**
   * view must be the root of popup_remark for the cast to this type to hold.
   */
  @NonNull
  public static PopupRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupRemarkBinding)bind(component, view, R.layout.popup_remark);
  }
}
