/*
 * Exposes four views of fragment_rank_second_indidator that have ids: the ViewPager, the
 * MagicIndicator above it, the region TextView and the title bar. Inflate overloads go through
 * ViewDataBinding.inflateInternal with that layout id, and bind overloads go through the protected
 * static bind with the same id. Either way, the concrete binding fills these fields through the
 * protected constructor.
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
 * Binding of a ranking page with period tabs: title, region choice, tabs and their pages.
 */
public abstract class FragmentRankSecondIndidatorBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager fragmentVp;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator rankIndicator;

  @NonNull
  public final android.widget.TextView tvRegion;

  @NonNull
  public final com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar;

  /**
   * Receives the views already cast by the subclass in this order and keeps them final.
   */
  protected FragmentRankSecondIndidatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager.widget.ViewPager fragmentVp,
      net.lucode.hackware.magicindicator.MagicIndicator rankIndicator,
      android.widget.TextView tvRegion,
      com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentVp = fragmentVp;
    this.rankIndicator = rankIndicator;
    this.tvRegion = tvRegion;
    this.yzTitleBar = yzTitleBar;
  }

  @NonNull
  public static FragmentRankSecondIndidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the global default component, null unless DataBindingUtil was given one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankSecondIndidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root. When false, root only lends
    // layout parameters.
    return ViewDataBinding.<FragmentRankSecondIndidatorBinding>inflateInternal(inflater, R.layout.fragment_rank_second_indidator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankSecondIndidatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankSecondIndidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without parent layout parameters; the caller adds getRoot() to a
    // container.
    return ViewDataBinding.<FragmentRankSecondIndidatorBinding>inflateInternal(inflater, R.layout.fragment_rank_second_indidator, null, false, component);
  }

  @NonNull
  public static FragmentRankSecondIndidatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankSecondIndidatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_rank_second_indidator, since the
    // mapper picks the binding by that layout id.
    return (FragmentRankSecondIndidatorBinding)bind(component, view, R.layout.fragment_rank_second_indidator);
  }
}
