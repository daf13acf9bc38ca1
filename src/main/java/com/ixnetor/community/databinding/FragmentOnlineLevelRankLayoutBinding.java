/*
 * Exposes the nine views of fragment_online_level_rank_layout that have ids as final fields. It
 * also offers static factories that either inflate that layout or attach to a root that is already
 * inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and both bind overloads end in the protected static bind with the same id. The data binding
 * mapper then builds the concrete subclass, which fills the fields through the constructor below.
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
 * Binding of the online level ranking page: own level, rank and progress over the ranking list.
 */
public abstract class FragmentOnlineLevelRankLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ixnetor.community.ui.widget.LevelIconView levelUserIcon;

  @NonNull
  public final android.widget.LinearLayout myRankLayout;

  @NonNull
  public final com.ixnetor.community.ui.widget.IxneTorLevelProgressBar progressBar;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView rankContent;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView rankCountTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView updateLevelView;

  @NonNull
  public final com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar;

  /**
   * Receives every view already looked up and cast by the subclass. The parameter order is fixed,
   * so passing two views of the same type in swapped order would silently store each in the
   * other's field. _localFieldCount is the number of observable fields the base class tracks for
   * change callbacks.
   */
  protected FragmentOnlineLevelRankLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixnetor.community.ui.widget.LevelIconView levelUserIcon,
      android.widget.LinearLayout myRankLayout,
      com.ixnetor.community.ui.widget.IxneTorLevelProgressBar progressBar,
      com.ixnetor.common.ui.widget.YzTextView rankContent,
      com.ixnetor.common.ui.widget.YzTextView rankCountTv,
      androidx.recyclerview.widget.RecyclerView recyclerview,
      com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout,
      com.ixnetor.common.ui.widget.YzTextView updateLevelView,
      com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelUserIcon = levelUserIcon;
    this.myRankLayout = myRankLayout;
    this.progressBar = progressBar;
    this.rankContent = rankContent;
    this.rankCountTv = rankCountTv;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.updateLevelView = updateLevelView;
    this.yzTitleBar = yzTitleBar;
  }

  @NonNull
  public static FragmentOnlineLevelRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which stays null unless
    // the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnlineLevelRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<FragmentOnlineLevelRankLayoutBinding>inflateInternal(inflater, R.layout.fragment_online_level_rank_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnlineLevelRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnlineLevelRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root gets no parent layout parameters and is not
    // attached; the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentOnlineLevelRankLayoutBinding>inflateInternal(inflater, R.layout.fragment_online_level_rank_layout, null, false, component);
  }

  @NonNull
  public static FragmentOnlineLevelRankLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnlineLevelRankLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the mapper returns a binding built for
    // fragment_online_level_rank_layout from this view, so view must be that layout's root.
    return (FragmentOnlineLevelRankLayoutBinding)bind(component, view, R.layout.fragment_online_level_rank_layout);
  }
}
