/*
 * Declares the typed binding for fragment_zhai_related_main, exposing twelve views of its title
 * bar, pager and tab area as final fields, with no binding variables. A subclass finds the views
 * and passes them through the protected constructor. Callers obtain an instance from the inflate
 * or bind methods, which all end in the library's inflateInternal or bind with this layout id. The
 * shorter forms fill in DataBindingUtil's default component.
 */
package com.ixtevo.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.R;

public abstract class FragmentZhaiRelatedMainBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.FrameLayout flMoreContainer;
  @NonNull
  public final com.ixtevo.widget.ControlScrollViewPager fragmentVp;
  @NonNull
  public final android.widget.ImageButton ibHomeSearchFriend;
  @NonNull
  public final com.ixtevo.image.widget.FrescoImageView ibZhaixinKefu;
  @NonNull
  public final android.widget.ImageButton imbtnMore;
  @NonNull
  public final com.ixtevo.image.YzImageView ivBack;
  @NonNull
  public final android.widget.FrameLayout kefuContainer;
  @NonNull
  public final android.view.View kefuMoreDot;
  @NonNull
  public final android.widget.RelativeLayout livePageTopTitlebar;
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
  @NonNull
  public final com.ixnetor.common.ui.widget.TabArrowIndicatorView tabArrowView;
  @NonNull
  public final android.view.View vMoreUnreadRedDot;

  /**
   * Views arrive already found by the subclass, and each field is assigned once here;
   * _localFieldCount is the number of observable fields the base class will track.
   */
  protected FragmentZhaiRelatedMainBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.FrameLayout flMoreContainer
    , com.ixtevo.widget.ControlScrollViewPager fragmentVp
    , android.widget.ImageButton ibHomeSearchFriend
    , com.ixtevo.image.widget.FrescoImageView ibZhaixinKefu
    , android.widget.ImageButton imbtnMore
    , com.ixtevo.image.YzImageView ivBack
    , android.widget.FrameLayout kefuContainer
    , android.view.View kefuMoreDot
    , android.widget.RelativeLayout livePageTopTitlebar
    , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
    , com.ixnetor.common.ui.widget.TabArrowIndicatorView tabArrowView
    , android.view.View vMoreUnreadRedDot
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMoreContainer = flMoreContainer;
    this.fragmentVp = fragmentVp;
    this.ibHomeSearchFriend = ibHomeSearchFriend;
    this.ibZhaixinKefu = ibZhaixinKefu;
    this.imbtnMore = imbtnMore;
    this.ivBack = ivBack;
    this.kefuContainer = kefuContainer;
    this.kefuMoreDot = kefuMoreDot;
    this.livePageTopTitlebar = livePageTopTitlebar;
    this.magicIndicator = magicIndicator;
    this.tabArrowView = tabArrowView;
    this.vMoreUnreadRedDot = vMoreUnreadRedDot;
  }
  /**
   * Inflates using root's context and, when attachToRoot is true, adds the layout to root.
   */
  @NonNull
  public static FragmentZhaiRelatedMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentZhaiRelatedMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to the library, which creates the binding class that matches
    // the layout id.
    return ViewDataBinding.<FragmentZhaiRelatedMainBinding>inflateInternal(inflater, R.layout.fragment_zhai_related_main, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentZhaiRelatedMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentZhaiRelatedMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means the returned root has no parent and gets no layout params from
    // one.
    return ViewDataBinding.<FragmentZhaiRelatedMainBinding>inflateInternal(inflater, R.layout.fragment_zhai_related_main, null, false, component);
  }
  @NonNull
  public static FragmentZhaiRelatedMainBinding bind(@NonNull android.view.View view) {
    // Uses DataBindingUtil's default component when none is given.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentZhaiRelatedMainBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout; the layout id picks which binding
    // class bind creates.
    return (FragmentZhaiRelatedMainBinding)bind(component, view, R.layout.fragment_zhai_related_main);
  }
}
