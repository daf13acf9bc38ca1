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
 * Binding of the mine page: the zooming scroll view and the title bar over it.
 */
public abstract class FragmentMyInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ecloud.pulltozoomview.PullToZoomScrollViewEx scrollView;

  @NonNull
  public final com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar;

  protected FragmentMyInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ecloud.pulltozoomview.PullToZoomScrollViewEx scrollView,
      com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.yzTitleBar = yzTitleBar;
  }

  @NonNull
  public static FragmentMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyInfoLayoutBinding>inflateInternal(inflater, R.layout.fragment_my_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyInfoLayoutBinding>inflateInternal(inflater, R.layout.fragment_my_info_layout, null, false, component);
  }

  @NonNull
  public static FragmentMyInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyInfoLayoutBinding)bind(component, view, R.layout.fragment_my_info_layout);
  }
}
