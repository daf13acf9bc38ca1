/*
 * Provides typed access to the views of layout_anchor_bottom and to its two bindable variables.
 * Each view reference is final and set once through the constructor, while isAnchor and bottomView
 * are changed later through setters that a concrete subclass supplies. Every static inflate and
 * bind method ends in ViewDataBinding, either inflateInternal or the protected bind lookup, with
 * R.layout.layout_anchor_bottom. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Holds the views of layout_anchor_bottom that have ids, and its variables isAnchor and
 * bottomView.
 */
public abstract class LayoutAnchorBottomBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgGiftOrCameraMenu2;

  @NonNull
  public final android.widget.ImageView ivRoomBottomMenuAnchor;

  @NonNull
  public final com.ixnetor.common.ui.widget.MessageAnimView ivRoomMessageAnchor;

  @NonNull
  public final android.widget.ImageView ivRoomSettings;

  @NonNull
  public final android.widget.ImageView ivShare2;

  @NonNull
  public final android.widget.ImageView matchingIcon;

  @NonNull
  public final android.view.View viewMenuHint;

  @NonNull
  public final com.ixtevo.image.widget.WebpAnimationView2 webpFirstRechargeEnter2;

  /**
   * A boxed Boolean, so besides true and false it can hold null, which is also its value until
   * something assigns it.
   */
  @Bindable
  protected java.lang.Boolean mIsAnchor;

  @Bindable
  protected com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView mBottomView;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views are assigned by position, and
   * five of them are ImageView, so two swapped arguments of that type would still compile and wire
   * each name to the other view.
   */
  protected LayoutAnchorBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgGiftOrCameraMenu2,
      android.widget.ImageView ivRoomBottomMenuAnchor,
      com.ixnetor.common.ui.widget.MessageAnimView ivRoomMessageAnchor,
      android.widget.ImageView ivRoomSettings,
      android.widget.ImageView ivShare2,
      android.widget.ImageView matchingIcon,
      android.view.View viewMenuHint,
      com.ixtevo.image.widget.WebpAnimationView2 webpFirstRechargeEnter2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGiftOrCameraMenu2 = imgGiftOrCameraMenu2;
    this.ivRoomBottomMenuAnchor = ivRoomBottomMenuAnchor;
    this.ivRoomMessageAnchor = ivRoomMessageAnchor;
    this.ivRoomSettings = ivRoomSettings;
    this.ivShare2 = ivShare2;
    this.matchingIcon = matchingIcon;
    this.viewMenuHint = viewMenuHint;
    this.webpFirstRechargeEnter2 = webpFirstRechargeEnter2;
  }

  /**
   * Abstract here. getIsAnchor only reads mIsAnchor, so it reflects a set call only when the
   * implementation stores the value in that field.
   */
  public abstract void setIsAnchor(@Nullable java.lang.Boolean isAnchor);

  @Nullable
  public java.lang.Boolean getIsAnchor() {
    return mIsAnchor;
  }

  public abstract void setBottomView(@Nullable com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView bottomView);

  @Nullable
  public com.ixnetor.community.ui.biz.live.widget.live.LiveContentBottomView getBottomView() {
    return mBottomView;
  }

  @NonNull
  public static LayoutAnchorBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root. Otherwise root, if given,
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAnchorBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAnchorBottomBinding>inflateInternal(inflater, R.layout.layout_anchor_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAnchorBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and attachToRoot false, so the caller must add the
    // returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAnchorBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAnchorBottomBinding>inflateInternal(inflater, R.layout.layout_anchor_bottom, null, false, component);
  }

  @NonNull
  public static LayoutAnchorBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAnchorBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a plain ViewDataBinding, so a cast is needed. The cast holds only
    // when view is the root of a layout_anchor_bottom inflation.
    return (LayoutAnchorBottomBinding)bind(component, view, R.layout.layout_anchor_bottom);
  }
}
