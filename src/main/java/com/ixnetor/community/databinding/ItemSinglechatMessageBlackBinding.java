/*
 * Exposes the notice text view of item_singlechat_message_black and holds five bindable variables:
 * position, message, display name, base view and view model. A subclass implements the abstract
 * setters, and the getters return whatever was last stored. The static inflate and bind methods
 * return instances for this layout, the short forms using DataBindingUtil's default component.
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
 * Holds the notice text of item_singlechat_message_black (blocked / unblocked) and its variables.
 */
public abstract class ItemSinglechatMessageBlackBinding extends ViewDataBinding {
  /**
   * Shows the notice sentence built from the message and the display name.
   */
  @NonNull
  public final android.widget.TextView tvMessageContent;

  /**
   * Stored for callers; ItemSinglechatMessageBlackBindingImpl does not use it when binding.
   */
  @Bindable
  protected int mPosition;

  /**
   * Its noticeType picks which of the two notice strings is shown; a null message leaves the text
   * empty.
   */
  @Bindable
  protected com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage mMessage;

  /**
   * Inserted into the notice string; null becomes an empty string.
   */
  @Bindable
  protected String mDisplayName;

  /**
   * Kept only for callers; no view depends on it.
   */
  @Bindable
  protected com.ixnetor.common.base.BaseView mBaseView;

  /**
   * Likewise stored only.
   */
  @Bindable
  protected com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;

  protected ItemSinglechatMessageBlackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvMessageContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessageContent = tvMessageContent;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage message);

  @Nullable
  public com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage getMessage() {
    return mMessage;
  }

  public abstract void setDisplayName(@Nullable String displayName);

  @Nullable
  public String getDisplayName() {
    return mDisplayName;
  }

  public abstract void setBaseView(@Nullable com.ixnetor.common.base.BaseView baseView);

  @Nullable
  public com.ixnetor.common.base.BaseView getBaseView() {
    return mBaseView;
  }

  public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel);

  @Nullable
  public com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true and a non-null root, the row is added to root; otherwise root only
   * provides layout parameters.
   */
  @NonNull
  public static ItemSinglechatMessageBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSinglechatMessageBlackBinding>inflateInternal(inflater, R.layout.item_singlechat_message_black, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSinglechatMessageBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSinglechatMessageBlackBinding>inflateInternal(inflater, R.layout.item_singlechat_message_black, null, false, component);
  }

  /**
   * Use only on a view inflated from item_singlechat_message_black; the layout id passed on
   * selects the binding.
   */
  public static ItemSinglechatMessageBlackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSinglechatMessageBlackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSinglechatMessageBlackBinding)bind(component, view, R.layout.item_singlechat_message_black);
  }
}
