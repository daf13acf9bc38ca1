/*
 * Exposes the icon of item_my_info_layout as a field and holds three bindable variables: name,
 * position and adapter. A subclass implements their abstract setters, and the getters return the
 * value last stored. Static inflate and bind methods return instances for this layout, the short
 * forms using DataBindingUtil's default component.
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
import com.ixnetor.community.ui.biz.myinfo.adapter.MyInfoItemAdapter;

/**
 * Base binding for item_my_info_layout, one cell of the my-info menu grid: the icon by id; the
 * name text and the click on the cell are bound to the name, position and adapter variables.
 */
public abstract class ItemMyInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIcon;

  /**
   * Text shown in the cell; null until setName is called.
   */
  @Bindable
  protected String mName;

  /**
   * Passed to the adapter when the cell is clicked; 0 until set.
   */
  @Bindable
  protected int mPosition;

  /**
   * Receives the click; while it is null, a click does nothing.
   */
  @Bindable
  protected MyInfoItemAdapter mAdapter;

  protected ItemMyInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
  }

  /**
   * Implementations must store the value and schedule a rebind, or the cell keeps its old text.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setAdapter(@Nullable MyInfoItemAdapter adapter);

  @Nullable
  public MyInfoItemAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * attachToRoot decides whether the inflated cell is added to root or whether root only lends
   * layout parameters.
   */
  @NonNull
  public static ItemMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyInfoLayoutBinding>inflateInternal(inflater, R.layout.item_my_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyInfoLayoutBinding>inflateInternal(inflater, R.layout.item_my_info_layout, null, false, component);
  }

  /**
   * The view must have been inflated from item_my_info_layout, since that layout id selects the
   * binding.
   */
  public static ItemMyInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyInfoLayoutBinding)bind(component, view, R.layout.item_my_info_layout);
  }
}
