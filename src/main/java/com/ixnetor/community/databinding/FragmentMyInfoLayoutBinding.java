/*
 * Abstract binding for fragment_my_info_layout with two public fields, a PullToZoomScrollViewEx
 * and a YZTitleBar. Each factory passes R.layout.fragment_my_info_layout to ViewDataBinding, which
 * returns the concrete subclass. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.R;

/**
 * Base binding for fragment_my_info_layout: the pull-to-zoom scroll view and the title bar that
 * lies over it. No variables.
 */
public abstract class FragmentMyInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PullToZoomScrollViewEx scrollView;

  @NonNull
  public final YZTitleBar yzTitleBar;

  /**
   * Both views come from the subclass's bindings array and are assigned once here.
   */
  protected FragmentMyInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, PullToZoomScrollViewEx scrollView, YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.yzTitleBar = yzTitleBar;
  }

  @NonNull
  public static FragmentMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<FragmentMyInfoLayoutBinding>inflateInternal(inflater, R.layout.fragment_my_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view must be attached by the caller.
    return ViewDataBinding.<FragmentMyInfoLayoutBinding>inflateInternal(inflater, R.layout.fragment_my_info_layout, null, false, component);
  }

  public static FragmentMyInfoLayoutBinding bind(@NonNull View view) {
    // For a root view already inflated from this layout; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation that is cast here, so the view must be this
    // layout's root.
    return (FragmentMyInfoLayoutBinding)bind(component, view, R.layout.fragment_my_info_layout);
  }
}
