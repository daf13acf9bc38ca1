/*
 * Declares the view handle and bindable item for the recycle_home_country_filter layout: a
 * TextView for the country name and an AreasBean from RespLabelFilterBean. The static inflate and
 * bind methods all route to ViewDataBinding with that layout id, using the default binding
 * component when none is given. The concrete subclass implements setItem so that assigning an item
 * schedules a rebind, which writes the item's area name into the TextView.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.main.R;

public abstract class RecycleHomeCountryFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCountryName;

  /**
   * The area shown by this row; getItem returns this reference, which stays null until setItem
   * runs.
   */
  @Bindable
  protected RespLabelFilterBean.AreasBean mItem;

  /**
   * tvCountryName must already have been found in the inflated tree by the subclass.
   */
  protected RecycleHomeCountryFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountryName = tvCountryName;
  }

  public abstract void setItem(@Nullable RespLabelFilterBean.AreasBean item);

  @Nullable
  public RespLabelFilterBean.AreasBean getItem() {
    return mItem;
  }

  @NonNull
  public static RecycleHomeCountryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Default-component path, for callers that do not supply a binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecycleHomeCountryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the row
    // later.
    return ViewDataBinding.<RecycleHomeCountryFilterBinding>inflateInternal(inflater, R.layout.recycle_home_country_filter, root, attachToRoot, component);
  }

  @NonNull
  public static RecycleHomeCountryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecycleHomeCountryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned view.
    return ViewDataBinding.<RecycleHomeCountryFilterBinding>inflateInternal(inflater, R.layout.recycle_home_country_filter, null, false, component);
  }

  public static RecycleHomeCountryFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecycleHomeCountryFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast depends on it.
    return (RecycleHomeCountryFilterBinding)bind(component, view, R.layout.recycle_home_country_filter);
  }
}
