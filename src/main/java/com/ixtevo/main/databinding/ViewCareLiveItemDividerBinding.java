/*
 * Gives typed access to the view_care_live_item_divider layout, whose only bound view is a
 * LinearLayout named itemDivider, with no variables. The static inflate and bind overloads all
 * reach ViewDataBinding.inflateInternal or bind with that layout id, using the default binding
 * component unless one is passed. The concrete subclass locates the view and calls the protected
 * constructor.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.R;

public abstract class ViewCareLiveItemDividerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemDivider;

  /**
   * itemDivider is located by the subclass before this constructor runs.
   */
  protected ViewCareLiveItemDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDivider = itemDivider;
  }

  @NonNull
  public static ViewCareLiveItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Default-component form; callers with a custom component use the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCareLiveItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the divider.
    return ViewDataBinding.<ViewCareLiveItemDividerBinding>inflateInternal(inflater, R.layout.view_care_live_item_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCareLiveItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCareLiveItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller adds the returned view.
    return ViewDataBinding.<ViewCareLiveItemDividerBinding>inflateInternal(inflater, R.layout.view_care_live_item_divider, null, false, component);
  }

  public static ViewCareLiveItemDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCareLiveItemDividerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout for the cast to hold.
    return (ViewCareLiveItemDividerBinding)bind(component, view, R.layout.view_care_live_item_divider);
  }
}
