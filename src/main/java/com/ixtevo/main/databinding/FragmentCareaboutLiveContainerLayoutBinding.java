/*
 * Gives typed access to the views of the fragment_careabout_live_container_layout layout: a frame
 * that holds a child fragment, a title bar and a search button. Callers inflate the layout through
 * one of the inflate overloads, or attach to an already inflated view with bind. Both routes end
 * in the data binding runtime, which builds the concrete subclass and fills the three final view
 * fields through the protected constructor.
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

import com.ixtevo.main.R;

public abstract class FragmentCareaboutLiveContainerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageButton ibHomeSearchFriend;

  @NonNull
  public final RelativeLayout livePageTopTitlebar;

  /**
   * Views arrive already looked up, so each field is set once here and never reassigned;
   * _localFieldCount sizes the base class's table of watched observables.
   */
  protected FragmentCareaboutLiveContainerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, ImageButton ibHomeSearchFriend,
      RelativeLayout livePageTopTitlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.ibHomeSearchFriend = ibHomeSearchFriend;
    this.livePageTopTitlebar = livePageTopTitlebar;
  }

  @NonNull
  public static FragmentCareaboutLiveContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCareaboutLiveContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root at once; with false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentCareaboutLiveContainerLayoutBinding>inflateInternal(inflater, R.layout.fragment_careabout_live_container_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCareaboutLiveContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCareaboutLiveContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is inflated detached, gets no layout params from a parent
    // and must be added to a parent by the caller.
    return ViewDataBinding.<FragmentCareaboutLiveContainerLayoutBinding>inflateInternal(inflater, R.layout.fragment_careabout_live_container_layout, null, false, component);
  }

  public static FragmentCareaboutLiveContainerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCareaboutLiveContainerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a hierarchy inflated from this same layout, since the cast
    // assumes the runtime returns this layout's binding type.
    return (FragmentCareaboutLiveContainerLayoutBinding)bind(component, view, R.layout.fragment_careabout_live_container_layout);
  }
}
