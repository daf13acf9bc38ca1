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
 * Binding of one entry of the mine page grid: its icon and name; a tap tells the adapter which
 * entry it was.
 */
public abstract class ItemMyInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemIcon;

  @NonNull
  public final android.widget.LinearLayout itemLayout;

  @NonNull
  public final android.widget.TextView itemText;

  @Bindable
  protected java.lang.String mItemName;

  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.ixnetor.community.ui.biz.myinfo.adapter.MyInfoItemAdapter mAdapter;

  protected ItemMyInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView itemIcon,
      android.widget.LinearLayout itemLayout,
      android.widget.TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemLayout = itemLayout;
    this.itemText = itemText;
  }

  public abstract void setItemName(@Nullable java.lang.String itemName);

  @Nullable
  public java.lang.String getItemName() {
    return mItemName;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setAdapter(@Nullable com.ixnetor.community.ui.biz.myinfo.adapter.MyInfoItemAdapter adapter);

  @Nullable
  public com.ixnetor.community.ui.biz.myinfo.adapter.MyInfoItemAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ItemMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyInfoLayoutBinding>inflateInternal(inflater, R.layout.item_my_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyInfoLayoutBinding>inflateInternal(inflater, R.layout.item_my_info_layout, null, false, component);
  }

  @NonNull
  public static ItemMyInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyInfoLayoutBinding)bind(component, view, R.layout.item_my_info_layout);
  }
}
