/*
 * Declares the binding for the item_singlechat_message_private_live_to layout. It exposes the
 * included common-message binding, the clickable container and the title view, and it keeps a
 * SinglePrivateLiveMessage, the adapter view model and an int position as bindable variables. An
 * instance is created through inflate or bind, and the variables are then set through abstract
 * setters. Those setters store each value, flag it as changed and request a rebind. The getters
 * only return the stored fields.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public abstract class ItemSinglechatMessagePrivateLiveToBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSinglechatMessageCommonBinding common;

  @NonNull
  public final RelativeLayout rlPrivate;

  @NonNull
  public final YzTextView yztvTitle;

  @Bindable
  protected SinglePrivateLiveMessage mMessage;

  @Bindable
  protected SingleChatMessageAdapterViewModel mViewModel;

  @Bindable
  protected int mPosition;

  /**
   * Receives views already resolved from the inflated layout. _localFieldCount is the number of
   * fields the subclass observes.
   */
  protected ItemSinglechatMessagePrivateLiveToBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSinglechatMessageCommonBinding common,
      RelativeLayout rlPrivate, YzTextView yztvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.common = common;
    // Ties the included binding to this parent, so its rebind requests go through this binding.
    setContainedBinding(this.common);
    this.rlPrivate = rlPrivate;
    this.yztvTitle = yztvTitle;
  }

  /**
   * Implemented by the subclass, which also marks the message dirty. A null message clears the
   * message-driven views on the next pass.
   */
  public abstract void setMessage(@Nullable SinglePrivateLiveMessage message);

  @Nullable
  public SinglePrivateLiveMessage getMessage() {
    // Returns null until setMessage has run.
    return mMessage;
  }

  public abstract void setViewModel(
      @Nullable SingleChatMessageAdapterViewModel viewModel);

  @Nullable
  public SingleChatMessageAdapterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    // Returns 0 until setPosition is called, because the field is an int.
    return mPosition;
  }

  @NonNull
  public static ItemSinglechatMessagePrivateLiveToBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessagePrivateLiveToBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, the root only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<ItemSinglechatMessagePrivateLiveToBinding>inflateInternal(inflater, R.layout.item_singlechat_message_private_live_to, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSinglechatMessagePrivateLiveToBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessagePrivateLiveToBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the resulting view is detached and has no
    // layout parameters from a parent.
    return ViewDataBinding.<ItemSinglechatMessagePrivateLiveToBinding>inflateInternal(inflater, R.layout.item_singlechat_message_private_live_to, null, false, component);
  }

  public static ItemSinglechatMessagePrivateLiveToBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSinglechatMessagePrivateLiveToBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view that was inflated from this layout id, without inflating a new one.
    return (ItemSinglechatMessagePrivateLiveToBinding)bind(component, view, R.layout.item_singlechat_message_private_live_to);
  }
}
