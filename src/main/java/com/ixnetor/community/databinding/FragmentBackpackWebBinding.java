/*
 * Declares the binding for the backpack web layout and exposes its back button, magic indicator
 * and view pager as final fields. The static inflate and bind overloads all route to
 * ViewDataBinding with R.layout.fragment_backpack_web. Those without a component argument use
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take the component directly.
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
 * Holds the views of fragment_backpack_web that have ids.
 */
public abstract class FragmentBackpackWebBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backpackBackBtn;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator backpackMagicIndicator;

  @NonNull
  public final com.duolingo.open.rtlviewpager.RtlViewPager backpackViewPager;

  protected FragmentBackpackWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backpackBackBtn,
      net.lucode.hackware.magicindicator.MagicIndicator backpackMagicIndicator,
      com.duolingo.open.rtlviewpager.RtlViewPager backpackViewPager) {
    // The superclass keeps the root and the count of watched fields. The three views are stored as
    // given, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.backpackBackBtn = backpackBackBtn;
    this.backpackMagicIndicator = backpackMagicIndicator;
    this.backpackViewPager = backpackViewPager;
  }

  @NonNull
  public static FragmentBackpackWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackpackWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root's layout params
    // are only borrowed.
    return ViewDataBinding.<FragmentBackpackWebBinding>inflateInternal(inflater, R.layout.fragment_backpack_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBackpackWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackpackWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is attached nowhere and
    // gets no parent layout params.
    return ViewDataBinding.<FragmentBackpackWebBinding>inflateInternal(inflater, R.layout.fragment_backpack_web, null, false, component);
  }

  @NonNull
  public static FragmentBackpackWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackpackWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by R.layout.fragment_backpack_web, so view must be the root of that
    // layout.
    return (FragmentBackpackWebBinding)bind(component, view, R.layout.fragment_backpack_web);
  }
}
