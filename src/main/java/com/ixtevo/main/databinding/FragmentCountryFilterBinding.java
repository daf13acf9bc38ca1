/*
 * Gives typed access to the four views of the fragment_country_filter layout: a title bar, a
 * refresh container wrapping a list, and a text view for the empty case. The layout declares no
 * bindable variables, so the class only holds view references. The static inflate and bind methods
 * create it from a LayoutInflater or from an existing view through the data binding runtime, which
 * constructs the concrete subclass.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.ui.widget.YZTitleBar;

public abstract class FragmentCountryFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TwinklingRefreshLayout refresh;

  @NonNull
  public final YZTitleBar titlebar;

  @NonNull
  public final TextView tvEmptyData;

  /**
   * Views are taken in field-name order (recycler, refresh, titlebar, tvEmptyData) rather than
   * layout order, and each is assigned once.
   */
  protected FragmentCountryFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, TwinklingRefreshLayout refresh,
      YZTitleBar titlebar, TextView tvEmptyData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refresh = refresh;
    this.titlebar = titlebar;
    this.tvEmptyData = tvEmptyData;
  }

  @NonNull
  public static FragmentCountryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that resolves the default component and defers to the four-argument
    // inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the caller attaches the returned
    // root.
    return ViewDataBinding.<FragmentCountryFilterBinding>inflateInternal(inflater, R.layout.fragment_country_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCountryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root gets no layout params from a
    // parent and must be added by the caller.
    return ViewDataBinding.<FragmentCountryFilterBinding>inflateInternal(inflater, R.layout.fragment_country_filter, null, false, component);
  }

  public static FragmentCountryFilterBinding bind(@NonNull View view) {
    // Uses the default component, then takes the same path as the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCountryFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime resolves this layout to this binding type.
    return (FragmentCountryFilterBinding)bind(component, view, R.layout.fragment_country_filter);
  }
}
