/*
 * Exposes typed handles for a layout made of a title bar, a refresh layout, a list and an empty
 * view under a LinearLayout root, plus static factories for it. Each public inflate or bind
 * without a component supplies DataBindingUtil's default and forwards to a deprecated overload.
 * That overload takes the component as Object and names R.layout.fragment_theme_live. The concrete
 * subclass resolves the views and passes them to the protected constructor in its parameter order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.ui.widget.CommonEmptyView;
import com.ixnetor.common.ui.widget.YZTitleBar;

public abstract class FragmentThemeLiveBinding extends ViewDataBinding {
  @NonNull
  public final CommonEmptyView emptyLayout;

  /**
   * livePageRoot is the layout's root view itself; it is slot 0 in the subclass.
   */
  @NonNull
  public final LinearLayout livePageRoot;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TwinklingRefreshLayout themeLiveReFreshLayout;

  @NonNull
  public final YZTitleBar yzTitleBar;

  /**
   * The parameters follow the fields' alphabetical order, and the subclass must match that order
   * when it casts its slots.
   */
  protected FragmentThemeLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonEmptyView emptyLayout, LinearLayout livePageRoot, RecyclerView recyclerview,
      TwinklingRefreshLayout themeLiveReFreshLayout, YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.livePageRoot = livePageRoot;
    this.recyclerview = recyclerview;
    this.themeLiveReFreshLayout = themeLiveReFreshLayout;
    this.yzTitleBar = yzTitleBar;
  }

  @NonNull
  public static FragmentThemeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentThemeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the newly inflated tree. When attachToRoot is true, the tree is also
    // added to root.
    return ViewDataBinding.<FragmentThemeLiveBinding>inflateInternal(inflater, R.layout.fragment_theme_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThemeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentThemeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, the root gets no parent layout params.
    return ViewDataBinding.<FragmentThemeLiveBinding>inflateInternal(inflater, R.layout.fragment_theme_live, null, false, component);
  }

  public static FragmentThemeLiveBinding bind(@NonNull View view) {
    // Reuses views that already exist and does not inflate any.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentThemeLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's binding, and the cast assumes the result matches this
    // type.
    return (FragmentThemeLiveBinding)bind(component, view, R.layout.fragment_theme_live);
  }
}
