/*
 * Declares a binding with no view fields and two variables, a LiveContentBottomView and a Boolean.
 * The static factories inflate or bind view_live_bottom through ViewDataBinding;
 * ViewLiveBottomBindingImpl implements both setters, storing into mBottomView and mIsAnchor, and
 * the getters here read those fields back.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView;

/**
 * The bottom bar of the room (the Kotlin view): the bar itself and whether the user is the anchor are its variables; its views are read through the layout accessors.
 */
public abstract class ViewLiveBottomBinding extends ViewDataBinding {
  @Bindable
  protected LiveContentBottomView mBottomView;

  /**
   * Boxed Boolean, so it has three states: null until set, then true or false; unboxing
   * getIsAnchor() into a boolean while it is null throws NullPointerException.
   */
  @Bindable
  protected Boolean mIsAnchor;

  /**
   * Takes no views, since the layout exposes none with ids; ViewLiveBottomBindingImpl passes 0 for
   * _localFieldCount.
   */
  protected ViewLiveBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBottomView(@Nullable LiveContentBottomView bottomView);

  @Nullable
  public LiveContentBottomView getBottomView() {
    return mBottomView;
  }

  public abstract void setIsAnchor(@Nullable Boolean isAnchor);

  @Nullable
  public Boolean getIsAnchor() {
    return mIsAnchor;
  }

  /**
   * Default component from DataBindingUtil, null unless installed; with attachToRoot true the view
   * is added to root.
   */
  @NonNull
  public static ViewLiveBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLiveBottomBinding>inflateInternal(inflater, R.layout.view_live_bottom, root, attachToRoot, component);
  }

  /**
   * Detached inflation: null parent and attachToRoot false, so the root's layout_ attributes are
   * not applied.
   */
  @NonNull
  public static ViewLiveBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewLiveBottomBinding>inflateInternal(inflater, R.layout.view_live_bottom, null, false, component);
  }

  public static ViewLiveBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of view_live_bottom for the cast to this type to hold.
   */
  @Deprecated
  public static ViewLiveBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLiveBottomBinding)bind(component, view, R.layout.view_live_bottom);
  }
}
