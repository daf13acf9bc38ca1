/*
 * Declares the base binding for fragment_zhai_xin, with three public final view fields and static
 * factories for that layout. Each overload without a component forwards to its deprecated twin
 * with DataBindingUtil.getDefaultComponent(). Those twins call the data binding library with
 * R.layout.fragment_zhai_xin and return the binding it builds.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

/**
 * Binding of the message list: the refreshable, swipeable recent chat list and its empty view.
 */
public abstract class FragmentZhaiXinBinding extends ViewDataBinding {
  @NonNull
  public final com.ixnetor.common.ui.widget.DefualtLayoutView emptyView;

  /**
   * Typed as HFRecyclerView rather than a plain RecyclerView, so its own methods are reachable
   * here without a cast.
   */
  @NonNull
  public final com.ixnetor.common.ui.widget.HFRecyclerView recyclerView;

  @NonNull
  public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout tkRefresh;

  /**
   * The concrete binding passes the empty view, the list and the refresh layout in this order, and
   * the final fields keep these references for the binding's lifetime.
   */
  protected FragmentZhaiXinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixnetor.common.ui.widget.DefualtLayoutView emptyView,
      com.ixnetor.common.ui.widget.HFRecyclerView recyclerView,
      com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout tkRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.tkRefresh = tkRefresh;
  }

  @NonNull
  public static FragmentZhaiXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the root is added to the parent
    // right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZhaiXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller must add
    // the root itself.
    return ViewDataBinding.<FragmentZhaiXinBinding>inflateInternal(inflater, R.layout.fragment_zhai_xin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZhaiXinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZhaiXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no container resolves the root's layout
    // parameters.
    return ViewDataBinding.<FragmentZhaiXinBinding>inflateInternal(inflater, R.layout.fragment_zhai_xin, null, false, component);
  }

  @NonNull
  public static FragmentZhaiXinBinding bind(@NonNull View view) {
    // The non-deprecated form of bind, which supplies the default component itself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZhaiXinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's generic binding to this class.
    return (FragmentZhaiXinBinding)bind(component, view, R.layout.fragment_zhai_xin);
  }
}
