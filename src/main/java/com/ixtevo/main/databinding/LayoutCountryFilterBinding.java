/*
 * Declares typed view handles for the layout_country_filter layout (a RecyclerView and an
 * ImageView) plus a bindable HotLiveAdapter variable. Callers get an instance through the static
 * inflate or bind methods. Each of these reaches ViewDataBinding.inflateInternal or bind with the
 * layout id, using the default binding component when none is passed. The concrete subclass
 * supplies setAdapter.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.main.R;
import com.ixtevo.main.livelist.adapter.HotLiveAdapter;

public abstract class LayoutCountryFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerCountry;

  @NonNull
  public final ImageView tvMore;

  /**
   * Holds the adapter last passed to setAdapter; getAdapter returns this reference unchanged, so
   * it is null until a caller or setVariable assigns one.
   */
  @Bindable
  protected HotLiveAdapter mAdapter;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy; the local
   * field count goes straight to ViewDataBinding.
   */
  protected LayoutCountryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerCountry, ImageView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerCountry = recyclerCountry;
    this.tvMore = tvMore;
  }

  public abstract void setAdapter(@Nullable HotLiveAdapter adapter);

  @Nullable
  public HotLiveAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static LayoutCountryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers without a custom component get the same
    // result as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCountryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root also supplies the
    // layout params for the inflated view.
    return ViewDataBinding.<LayoutCountryFilterBinding>inflateInternal(inflater, R.layout.layout_country_filter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCountryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCountryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached and the caller must add it.
    return ViewDataBinding.<LayoutCountryFilterBinding>inflateInternal(inflater, R.layout.layout_country_filter, null, false, component);
  }

  public static LayoutCountryFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCountryFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view hierarchy already inflated from layout_country_filter; the cast only holds for
    // a view from that layout.
    return (LayoutCountryFilterBinding)bind(component, view, R.layout.layout_country_filter);
  }
}
