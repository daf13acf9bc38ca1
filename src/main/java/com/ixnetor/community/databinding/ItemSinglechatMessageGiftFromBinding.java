/*
 * Gives typed access to item_singlechat_message_gift_from: five views with ids plus common, the
 * binding of an included shared layout, all stored once by the protected constructor. It declares
 * the bindable variables position, message, adapter and viewModel. A subclass implements their
 * setters, and the getters hand back the stored values. Instances come only from the static
 * inflate and bind methods, each of which names this layout's resource, the short overloads taking
 * DataBindingUtil's default component.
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
 * Holds the views of item_singlechat_message_gift_from that have ids, and its variables position and
 * message and adapter and viewModel.
 */
public abstract class ItemSinglechatMessageGiftFromBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout chatGiftMessage;

  /**
   * A nested binding, not a view; the row's shared parts are reached through its fields.
   */
  @NonNull
  public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;

  @NonNull
  public final com.ixtevo.image.YzImageView giftFaceIcon;

  @NonNull
  public final com.ixtevo.image.YzImageView ivUserhead;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView sendGiftTips;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView tvFriendName;

  @Bindable
  protected int mPosition;

  /**
   * The gift message of the row; null until setMessage runs.
   */
  @Bindable
  protected com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage mMessage;

  /**
   * Adapter and view model are kept for a subclass's use; both start null.
   */
  @Bindable
  protected com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter mAdapter;

  @Bindable
  protected com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;

  /**
   * Arguments follow the field order; _localFieldCount counts the observable fields a subclass
   * watches.
   */
  protected ItemSinglechatMessageGiftFromBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout chatGiftMessage,
      com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common,
      com.ixtevo.image.YzImageView giftFaceIcon,
      com.ixtevo.image.YzImageView ivUserhead,
      com.ixnetor.common.ui.widget.YzTextView sendGiftTips,
      com.ixnetor.common.ui.widget.YzTextView tvFriendName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatGiftMessage = chatGiftMessage;
    this.common = common;
    this.giftFaceIcon = giftFaceIcon;
    this.ivUserhead = ivUserhead;
    this.sendGiftTips = sendGiftTips;
    this.tvFriendName = tvFriendName;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Each subclass decides how storing a message schedules a rebind.
   */
  public abstract void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage message);

  @Nullable
  public com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage getMessage() {
    return mMessage;
  }

  public abstract void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter adapter);

  @Nullable
  public com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel);

  @Nullable
  public com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true and a non-null root, the row is attached to root; otherwise root lends
   * only layout parameters.
   */
  @NonNull
  public static ItemSinglechatMessageGiftFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit binding component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ItemSinglechatMessageGiftFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSinglechatMessageGiftFromBinding>inflateInternal(inflater, R.layout.item_singlechat_message_gift_from, root, attachToRoot, component);
  }

  /**
   * No parent: passes a null root and attachToRoot false.
   */
  @NonNull
  public static ItemSinglechatMessageGiftFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageGiftFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSinglechatMessageGiftFromBinding>inflateInternal(inflater, R.layout.item_singlechat_message_gift_from, null, false, component);
  }

  /**
   * For a view already inflated from item_singlechat_message_gift_from; the layout id chooses the
   * binding, which makes the cast valid.
   */
  @NonNull
  public static ItemSinglechatMessageGiftFromBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageGiftFromBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSinglechatMessageGiftFromBinding)bind(component, view, R.layout.item_singlechat_message_gift_from);
  }
}
