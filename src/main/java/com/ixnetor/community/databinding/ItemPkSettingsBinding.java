/*
 * Declares the binding for the item_pk_settings layout. It keeps the toggle image as a final field
 * and holds the dialog and bean variables behind getters, with their setters left abstract for the
 * subclass. Every static inflate and bind overload resolves to inflateInternal or bind against
 * R.layout.item_pk_settings. The overloads without a component use DataBindingUtil's default
 * component.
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

import com.ixtevo.image.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ui.UiPkSettingsBean;
import com.ixnetor.community.ui.biz.live.widget.pk.PkSettingsDialog;

public abstract class ItemPkSettingsBinding extends ViewDataBinding {
  /**
   * Receives row taps together with the bean; while it is null, taps do nothing.
   */
  @Bindable
  protected PkSettingsDialog mDialog;

  @Bindable
  protected UiPkSettingsBean.UiPkSettingsItemBean mBean;

  public final YzImageView ivToggle;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks.
   */
  protected ItemPkSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YzImageView ivToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToggle = ivToggle;
  }

  public abstract void setDialog(@Nullable PkSettingsDialog dialog);

  @Nullable
  public PkSettingsDialog getDialog() {
    return mDialog;
  }

  public abstract void setBean(@Nullable UiPkSettingsBean.UiPkSettingsItemBean bean);

  @Nullable
  public UiPkSettingsBean.UiPkSettingsItemBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot: true adds the row to root, while false uses root only to supply layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemPkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parented inflate ends here, fixed to item_pk_settings.
    return ViewDataBinding.<ItemPkSettingsBinding>inflateInternal(inflater, R.layout.item_pk_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPkSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemPkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout params are set until a container adds the row.
    return ViewDataBinding.<ItemPkSettingsBinding>inflateInternal(inflater, R.layout.item_pk_settings, null, false, component);
  }

  @NonNull
  public static ItemPkSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemPkSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from item_pk_settings for the cast to succeed.
    return (ItemPkSettingsBinding)bind(component, view, R.layout.item_pk_settings);
  }
}
