/*
 * Gives typed access to the three views of the view_live_animation_status_layout resource: an
 * image icon, a LinearLayout container and a state text view. Callers either inflate the layout
 * with one of the inflate overloads or wrap an already inflated view with bind. Each overload
 * without a component argument fills it with DataBindingUtil.getDefaultComponent() and delegates
 * to its component-taking twin. The protected constructor only stores the views it is handed, so a
 * subclass must find them and pass them in the declared order.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

public abstract class ViewLiveAnimationStatusLayoutBinding extends ViewDataBinding {

  @NonNull
  public final YzImageView liveAniIcon;

  @NonNull
  public final LinearLayout tvContainer;

  @NonNull
  public final YzTextView tvState;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
   * tracks. The three views must already be resolved, because the fields are final and set only
   * here.
   */
  protected ViewLiveAnimationStatusLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzImageView liveAniIcon, LinearLayout tvContainer,
      YzTextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveAniIcon = liveAniIcon;
    this.tvContainer = tvContainer;
    this.tvState = tvState;
  }

  @NonNull
  public static ViewLiveAnimationStatusLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ViewLiveAnimationStatusLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root, if given,
    // only supplies layout parameters for the layout's top view.
    return ViewDataBinding.<ViewLiveAnimationStatusLayoutBinding>inflateInternal(inflater, R.layout.view_live_animation_status_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveAnimationStatusLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @NonNull
  @Deprecated
  public static ViewLiveAnimationStatusLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the layout is never attached and its top view gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ViewLiveAnimationStatusLayoutBinding>inflateInternal(inflater, R.layout.view_live_animation_status_layout, null, false, component);
  }

  public static ViewLiveAnimationStatusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static ViewLiveAnimationStatusLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the top view of view_live_animation_status_layout, and the result
    // is cast to this type.
    return (ViewLiveAnimationStatusLayoutBinding)bind(component, view, R.layout.view_live_animation_status_layout);
  }
}
