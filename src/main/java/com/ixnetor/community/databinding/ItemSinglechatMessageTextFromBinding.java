/*
 * Declares the binding for the item_singlechat_message_text_from layout. It exposes the included
 * common-message binding and six views from that layout: two YzTextViews, an ImageView, a
 * YzImageView, a RelativeLayout and a LinkTextView. It holds a SingleTextMessage, the adapter view
 * model and an int position as bindable variables. Instances come from inflate or bind. The
 * abstract setters let the concrete subclass store each variable, mark it changed and schedule a
 * rebind, while the getters return the stored values. The base class wires up only the included
 * binding; filling the views from the variables is left entirely to the subclass.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.LinkTextView;

public abstract class ItemSinglechatMessageTextFromBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSinglechatMessageCommonBinding common;

  @NonNull
  public final YzTextView getDewNum;

  @NonNull
  public final ImageView ivResendIcon;

  @NonNull
  public final YzImageView ivUserhead;

  @NonNull
  public final RelativeLayout messageState;

  @NonNull
  public final YzTextView msgCost;

  @NonNull
  public final LinkTextView tvMessageContent;

  @Bindable
  protected SingleTextMessage mMessage;

  @Bindable
  protected SingleChatMessageAdapterViewModel mViewModel;

  @Bindable
  protected int mPosition;

  /**
   * Receives every view already resolved from the inflated layout, so no lookup happens here.
   * _localFieldCount is the number of fields the subclass observes.
   */
  protected ItemSinglechatMessageTextFromBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSinglechatMessageCommonBinding common, YzTextView getDewNum,
      ImageView ivResendIcon, YzImageView ivUserhead, RelativeLayout messageState,
      YzTextView msgCost, LinkTextView tvMessageContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.common = common;
    // Registers the included binding under this parent, so its rebind requests are scheduled
    // through this binding instead of independently.
    setContainedBinding(this.common);
    this.getDewNum = getDewNum;
    this.ivResendIcon = ivResendIcon;
    this.ivUserhead = ivUserhead;
    this.messageState = messageState;
    this.msgCost = msgCost;
    this.tvMessageContent = tvMessageContent;
  }

  /**
   * The stored type is SingleTextMessage, unlike the private-live bindings. The subclass decides
   * which views react to a change.
   */
  public abstract void setMessage(@Nullable SingleTextMessage message);

  @Nullable
  public SingleTextMessage getMessage() {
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
    // Returns 0 until setPosition is called.
    return mPosition;
  }

  @NonNull
  public static ItemSinglechatMessageTextFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards using DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageTextFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root only provides layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ItemSinglechatMessageTextFromBinding>inflateInternal(inflater, R.layout.item_singlechat_message_text_from, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSinglechatMessageTextFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageTextFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give a detached view without layout parameters from a
    // parent.
    return ViewDataBinding.<ItemSinglechatMessageTextFromBinding>inflateInternal(inflater, R.layout.item_singlechat_message_text_from, null, false, component);
  }

  public static ItemSinglechatMessageTextFromBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSinglechatMessageTextFromBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view that was already inflated from item_singlechat_message_text_from instead of
    // inflating a new one.
    return (ItemSinglechatMessageTextFromBinding)bind(component, view, R.layout.item_singlechat_message_text_from);
  }
}
