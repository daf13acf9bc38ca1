/*
 * Declares the row binding for a transfer message laid out from
 * R.layout.item_singlechat_message_transfer_from, holding its views and four variables: a
 * SingleTransferMessage, a SingleChatMessageAdapterViewModel, an adapter and a list position. The
 * static inflate and bind methods build the binding from the layout or from an existing view. The
 * setters are abstract, so ItemSinglechatMessageTransferFromBindingImpl decides how each variable
 * change marks views for rebinding, while the getters here just return the stored fields.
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

import com.ixtevo.image.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public abstract class ItemSinglechatMessageTransferFromBinding extends ViewDataBinding {
  /**
   * Body of the transfer row; the implementation gives it both a click and a long-click listener.
   */
  @NonNull
  public final RelativeLayout chatTransferMessage;

  @NonNull
  public final LayoutSinglechatMessageCommonBinding common;

  @NonNull
  public final YzImageView iconGoldFirfly;

  /**
   * Shown only while the bound message has sendState 1, and hidden with GONE otherwise.
   */
  @NonNull
  public final YzImageView ivResendIcon;

  @NonNull
  public final YzImageView ivUserhead;

  @NonNull
  public final YzTextView tipsTransfer;

  @NonNull
  public final YzTextView transferNum;

  /**
   * Protected so the subclass setters can write it; getMessage returns whatever was last set, or
   * null before any set.
   */
  @Bindable
  protected SingleTransferMessage mMessage;

  @Bindable
  protected SingleChatMessageAdapterViewModel mViewModel;

  @Bindable
  protected SingleChatMessageAdapter mAdapter;

  @Bindable
  protected int mPosition;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the implementation passes
   * 1, for the included common binding.
   */
  protected ItemSinglechatMessageTransferFromBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout chatTransferMessage,
      LayoutSinglechatMessageCommonBinding common, YzImageView iconGoldFirfly,
      YzImageView ivResendIcon, YzImageView ivUserhead, YzTextView tipsTransfer,
      YzTextView transferNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTransferMessage = chatTransferMessage;
    this.common = common;
    // Makes this binding the container of the included common layout, so rebind requests from
    // common go through this binding.
    setContainedBinding(this.common);
    this.iconGoldFirfly = iconGoldFirfly;
    this.ivResendIcon = ivResendIcon;
    this.ivUserhead = ivUserhead;
    this.tipsTransfer = tipsTransfer;
    this.transferNum = transferNum;
  }

  /**
   * Abstract so the implementation can flag which views depend on the value and schedule a rebind
   * after storing it.
   */
  public abstract void setMessage(@Nullable SingleTransferMessage Message);

  @Nullable
  public SingleTransferMessage getMessage() {
    return mMessage;
  }

  public abstract void setViewModel(@Nullable SingleChatMessageAdapterViewModel viewModel);

  @Nullable
  public SingleChatMessageAdapterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable SingleChatMessageAdapter adapter);

  @Nullable
  public SingleChatMessageAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setPosition(int position);

  /**
   * Returns 0 until setPosition is called, since mPosition is a plain int.
   */
  public int getPosition() {
    return mPosition;
  }

  /**
   * Inflates with the given parent, using the default binding component.
   */
  @NonNull
  public static ItemSinglechatMessageTransferFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSinglechatMessageTransferFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; the layout resource fixes which view tree and which binding class
    // come back.
    return ViewDataBinding.<ItemSinglechatMessageTransferFromBinding>inflateInternal(inflater, R.layout.item_singlechat_message_transfer_from, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static ItemSinglechatMessageTransferFromBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemSinglechatMessageTransferFromBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSinglechatMessageTransferFromBinding>inflateInternal(inflater, R.layout.item_singlechat_message_transfer_from, null, false, component);
  }

  /**
   * Wraps a view already inflated from the transfer_from layout instead of inflating a new one.
   */
  public static ItemSinglechatMessageTransferFromBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemSinglechatMessageTransferFromBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of item_singlechat_message_transfer_from.
    return (ItemSinglechatMessageTransferFromBinding)bind(component, view, R.layout.item_singlechat_message_transfer_from);
  }
}
