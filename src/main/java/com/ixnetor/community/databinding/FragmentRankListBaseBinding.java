/*
 * Exposes the empty-state view, the list and the refresh container of fragment_rank_list_base.
 * Every inflate overload reaches ViewDataBinding.inflateInternal with that layout id, and every
 * bind overload reaches the protected static bind with the same id. The resulting concrete binding
 * fills the three fields through the protected constructor.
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
 * Binding of a ranking list page: the refreshable list and its empty view.
 */
public abstract class FragmentRankListBaseBinding extends ViewDataBinding {
  @NonNull
  public final com.ixnetor.common.ui.widget.DefualtLayoutView emptyTips;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvList;

  @NonNull
  public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout tkRefresh;

  /**
   * Subclasses pass the three views already found and cast, in this order. The base keeps them as
   * final fields for the binding's lifetime.
   */
  protected FragmentRankListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixnetor.common.ui.widget.DefualtLayoutView emptyTips,
      androidx.recyclerview.widget.RecyclerView rcvList,
      com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout tkRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTips = emptyTips;
    this.rcvList = rcvList;
    this.tkRefresh = tkRefresh;
  }

  @NonNull
  public static FragmentRankListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters; when true, the inflated
    // tree is also added to it.
    return ViewDataBinding.<FragmentRankListBaseBinding>inflateInternal(inflater, R.layout.fragment_rank_list_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankListBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no parent layout parameters until the caller adds
    // it somewhere.
    return ViewDataBinding.<FragmentRankListBaseBinding>inflateInternal(inflater, R.layout.fragment_rank_list_base, null, false, component);
  }

  @NonNull
  public static FragmentRankListBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankListBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the mapper returns a binding made for fragment_rank_list_base from
    // this view, which must be that layout's root.
    return (FragmentRankListBaseBinding)bind(component, view, R.layout.fragment_rank_list_base);
  }
}
