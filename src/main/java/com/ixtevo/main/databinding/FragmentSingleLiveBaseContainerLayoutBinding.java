/*
 * Declares typed view handles for a layout holding a view pager, a tab indicator, an arrow
 * indicator and a title bar with two image buttons, plus the static entry points that create the
 * binding. Each inflate overload without a component fetches DataBindingUtil's default component
 * and forwards to its deprecated twin, which calls inflateInternal with this layout's resource id.
 * The bind pair works the same way for a view that already exists. A concrete subclass supplies
 * the views through the protected constructor.
 */
package com.ixtevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.ixtevo.main.R;
import com.ixnetor.common.ui.widget.TabArrowIndicatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentSingleLiveBaseContainerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton filterBtn;

  @NonNull
  public final RtlViewPager fragmentVp;

  @NonNull
  public final ImageButton ibHomeSearchFriend;

  @NonNull
  public final RelativeLayout livePageTopTitlebar;

  @NonNull
  public final MagicIndicator magicIndicator1;

  @NonNull
  public final TabArrowIndicatorView tabArrowIndicatorView;

  /**
   * Receives views the subclass has already resolved from the inflated tree. _localFieldCount is
   * the number of observable fields the binding tracks, and ViewDataBinding uses it to size its
   * listener slots; the concrete subclass passes 0.
   */
  protected FragmentSingleLiveBaseContainerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton filterBtn, RtlViewPager fragmentVp,
      ImageButton ibHomeSearchFriend, RelativeLayout livePageTopTitlebar,
      MagicIndicator magicIndicator1, TabArrowIndicatorView tabArrowIndicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterBtn = filterBtn;
    this.fragmentVp = fragmentVp;
    this.ibHomeSearchFriend = ibHomeSearchFriend;
    this.livePageTopTitlebar = livePageTopTitlebar;
    this.magicIndicator1 = magicIndicator1;
    this.tabArrowIndicatorView = tabArrowIndicatorView;
  }

  @NonNull
  public static FragmentSingleLiveBaseContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, so callers need not supply one. The default is null
    // unless the app has set one with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSingleLiveBaseContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout into root, adds the tree to root only when attachToRoot
    // is true, and returns the binding created for that tree.
    return ViewDataBinding.<FragmentSingleLiveBaseContainerLayoutBinding>inflateInternal(inflater, R.layout.fragment_single_live_base_container_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingleLiveBaseContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSingleLiveBaseContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached and has no
    // parent layout params. The caller has to add it to a parent later.
    return ViewDataBinding.<FragmentSingleLiveBaseContainerLayoutBinding>inflateInternal(inflater, R.layout.fragment_single_live_base_container_layout, null, false, component);
  }

  public static FragmentSingleLiveBaseContainerLayoutBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from this layout. The binding is built over the
    // existing views, and no new views are inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSingleLiveBaseContainerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the layout id resolves to this binding type.
    return (FragmentSingleLiveBaseContainerLayoutBinding)bind(component, view, R.layout.fragment_single_live_base_container_layout);
  }
}
