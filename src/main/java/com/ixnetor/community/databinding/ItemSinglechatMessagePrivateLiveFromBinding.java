/*
 * Declares the binding for the item_singlechat_message_private_live_from layout. It holds the
 * included common-message binding, the clickable container and the title view, and it stores three
 * bindable variables: a SinglePrivateLiveMessage, the adapter view model and an int position.
 * Callers get an instance through inflate or bind and then assign the variables through the
 * abstract setters. The concrete subclass implements those setters to store the value, mark it
 * dirty and schedule a rebind. The getters return whatever value was last stored.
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

public abstract class ItemSinglechatMessagePrivateLiveFromBinding extends ViewDataBinding {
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
   * Receives views that were already resolved from the inflated layout, so no lookup happens here.
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected ItemSinglechatMessagePrivateLiveFromBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSinglechatMessageCommonBinding common,
      RelativeLayout rlPrivate, YzTextView yztvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.common = common;
    // Registers the included binding with this parent, so rebind requests from the included
    // binding are routed through this binding and not scheduled on their own.
    setContainedBinding(this.common);
    this.rlPrivate = rlPrivate;
    this.yztvTitle = yztvTitle;
  }

  /**
   * The subclass stores the value and sets its dirty bit. Null is allowed and clears the
   * message-driven views on the next pass.
   */
  public abstract void setMessage(@Nullable SinglePrivateLiveMessage message);

  @Nullable
  public SinglePrivateLiveMessage getMessage() {
    // Returns null until setMessage has been called.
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
    // Stays 0 until setPosition is called, because the field is an int.
    return mPosition;
  }

  @NonNull
  public static ItemSinglechatMessagePrivateLiveFromBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessagePrivateLiveFromBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ItemSinglechatMessagePrivateLiveFromBinding>inflateInternal(inflater, R.layout.item_singlechat_message_private_live_from, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSinglechatMessagePrivateLiveFromBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessagePrivateLiveFromBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the new view has no parent and no layout
    // parameters derived from a parent.
    return ViewDataBinding.<ItemSinglechatMessagePrivateLiveFromBinding>inflateInternal(inflater, R.layout.item_singlechat_message_private_live_from, null, false, component);
  }

  public static ItemSinglechatMessagePrivateLiveFromBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSinglechatMessagePrivateLiveFromBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from this layout id instead of inflating a new one.
    return (ItemSinglechatMessagePrivateLiveFromBinding)bind(component, view, R.layout.item_singlechat_message_private_live_from);
  }
}
