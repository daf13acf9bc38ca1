/*
 * Holds typed references to ten views: a refresh layout, a list with a header view, an empty view,
 * a title bar with two image buttons, two image views and a FrameLayout root. It also offers the
 * static inflate and bind entry points for them. Overloads without a component fetch
 * DataBindingUtil's default and forward to deprecated versions that take the component as Object.
 * Those versions call inflateInternal or bind with fragment_single_live_base_layout. The concrete
 * subclass fills the final fields once through the protected constructor.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.image.YzImageView;
import com.ixtevo.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.ui.widget.recylerviewheader.RecyclerViewHeader;

public abstract class FragmentSingleLiveBaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final YzImageView columnChangeBtn;

  @NonNull
  public final DefualtLayoutView emptyView;

  @NonNull
  public final ImageButton filterBtn;

  @NonNull
  public final ImageButton ibHomeSearchFriend;

  /**
   * imgRank is the one view here that has a binding expression. The subclass sets a flag on it in
   * each full rebind.
   */
  @NonNull
  public final YzImageView imgRank;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerViewHeader recyclerviewHeader;

  @NonNull
  public final RelativeLayout rlTitlebar;

  /**
   * rootLayout is the layout's root FrameLayout; the subclass passes slot 0 here.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TwinklingRefreshLayout voiceLiveFreshLayout;

  /**
   * The argument order here fixes the order in which the subclass must cast its slots. Reordering
   * these parameters without changing the subclass would give fields the wrong views or fail the
   * casts.
   */
  protected FragmentSingleLiveBaseLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzImageView columnChangeBtn, DefualtLayoutView emptyView,
      ImageButton filterBtn, ImageButton ibHomeSearchFriend, YzImageView imgRank,
      RecyclerView recyclerview, RecyclerViewHeader recyclerviewHeader, RelativeLayout rlTitlebar,
      FrameLayout rootLayout, TwinklingRefreshLayout voiceLiveFreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.columnChangeBtn = columnChangeBtn;
    this.emptyView = emptyView;
    this.filterBtn = filterBtn;
    this.ibHomeSearchFriend = ibHomeSearchFriend;
    this.imgRank = imgRank;
    this.recyclerview = recyclerview;
    this.recyclerviewHeader = recyclerviewHeader;
    this.rlTitlebar = rlTitlebar;
    this.rootLayout = rootLayout;
    this.voiceLiveFreshLayout = voiceLiveFreshLayout;
  }

  @NonNull
  public static FragmentSingleLiveBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSingleLiveBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. The returned binding still
    // wraps the layout's own FrameLayout, not the parent.
    return ViewDataBinding.<FragmentSingleLiveBaseLayoutBinding>inflateInternal(inflater, R.layout.fragment_single_live_base_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingleLiveBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSingleLiveBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached root with no parent layout params.
    return ViewDataBinding.<FragmentSingleLiveBaseLayoutBinding>inflateInternal(inflater, R.layout.fragment_single_live_base_layout, null, false, component);
  }

  public static FragmentSingleLiveBaseLayoutBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated, so no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSingleLiveBaseLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this abstract type, so callers never see the concrete subclass.
    return (FragmentSingleLiveBaseLayoutBinding)bind(component, view, R.layout.fragment_single_live_base_layout);
  }
}
