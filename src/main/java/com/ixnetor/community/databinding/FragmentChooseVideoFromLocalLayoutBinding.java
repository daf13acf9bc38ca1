/*
 * Declares the binding for the local video chooser layout and exposes a container, a RecyclerView
 * and a title bar as final fields set once by the constructor. The static factories differ only in
 * whether they take a parent, an attach flag or a component. All of them name
 * R.layout.fragment_choose_video_from_local_layout and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Binding of the local video chooser: title bar, preview of the chosen video and the video grid.
 */
public abstract class FragmentChooseVideoFromLocalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout videoContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView videoRecyclerview;

  @NonNull
  public final com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar;

  protected FragmentChooseVideoFromLocalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout videoContainer,
      androidx.recyclerview.widget.RecyclerView videoRecyclerview,
      com.ixnetor.common.ui.widget.YZTitleBar yzTitleBar) {
    // The superclass keeps the root and the watched-field count. The three views are stored in
    // parameter order: container, list, title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.videoContainer = videoContainer;
    this.videoRecyclerview = videoRecyclerview;
    this.yzTitleBar = yzTitleBar;
  }

  @NonNull
  public static FragmentChooseVideoFromLocalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseVideoFromLocalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only lends
    // layout params, and a null root lends none.
    return ViewDataBinding.<FragmentChooseVideoFromLocalLayoutBinding>inflateInternal(inflater, R.layout.fragment_choose_video_from_local_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseVideoFromLocalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseVideoFromLocalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must place the returned
    // root.
    return ViewDataBinding.<FragmentChooseVideoFromLocalLayoutBinding>inflateInternal(inflater, R.layout.fragment_choose_video_from_local_layout, null, false, component);
  }

  @NonNull
  public static FragmentChooseVideoFromLocalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseVideoFromLocalLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding through this layout id, so view must be the root of this
    // layout.
    return (FragmentChooseVideoFromLocalLayoutBinding)bind(component, view, R.layout.fragment_choose_video_from_local_layout);
  }
}
