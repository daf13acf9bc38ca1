/*
 * Declares the binding for the item_pk_mode_selector layout. It keeps the background and left icon
 * ImageViews as final fields and a single bean variable behind a getter, with the setter left
 * abstract for the subclass. Every static inflate and bind overload resolves to inflateInternal or
 * bind against R.layout.item_pk_mode_selector. The overloads without a component pass
 * DataBindingUtil's default.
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
import com.ixnetor.community.entity.biz.ui.UiPkTypeBean;

public abstract class ItemPkModeSelectorBinding extends ViewDataBinding {
  @Bindable
  protected UiPkTypeBean.UiPkTypeItemBean mBean;

  public final ImageView ivBg;

  public final ImageView leftIcon;

  protected ItemPkModeSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView leftIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.leftIcon = leftIcon;
  }

  public abstract void setBean(@Nullable UiPkTypeBean.UiPkTypeItemBean bean);

  @Nullable
  public UiPkTypeBean.UiPkTypeItemBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPkModeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot: true adds the row to root, while false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemPkModeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the no-parent variant, each fixed to item_pk_mode_selector.
    return ViewDataBinding.<ItemPkModeSelectorBinding>inflateInternal(inflater, R.layout.item_pk_mode_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPkModeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemPkModeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row has no layout params until it is added to a container.
    return ViewDataBinding.<ItemPkModeSelectorBinding>inflateInternal(inflater, R.layout.item_pk_mode_selector, null, false, component);
  }

  @NonNull
  public static ItemPkModeSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemPkModeSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from item_pk_mode_selector for this cast to hold.
    return (ItemPkModeSelectorBinding)bind(component, view, R.layout.item_pk_mode_selector);
  }
}
