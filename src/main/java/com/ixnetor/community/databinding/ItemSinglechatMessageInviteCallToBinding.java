/*
 * Maps the item_singlechat_message_invite_call_to layout onto two final views, the message text
 * and its background container, and four bindable variables, among them a BaseView and an
 * invite-call message. inflate and bind route to ViewDataBinding with this layout id and cast the
 * result to this type. The abstract setters leave it to a subclass to decide how values reach the
 * views.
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
 * Holds the views of item_singlechat_message_invite_call_to that have ids, and its variables
 * position and baseView and viewModel and message.
 */
public abstract class ItemSinglechatMessageInviteCallToBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvMessageContent;

  @NonNull
  public final android.widget.RelativeLayout tvTextBg;

  /**
   * Starts at 0, which is also a valid row position, so reading it cannot show whether it was ever
   * set.
   */
  @Bindable
  protected int mPosition;

  /**
   * Unlike the gift rows, this layout also takes a BaseView variable; getBaseView returns null
   * until a value has been stored.
   */
  @Bindable
  protected com.ixnetor.common.base.BaseView mBaseView;

  @Bindable
  protected com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;

  @Bindable
  protected com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage mMessage;

  /**
   * Keeps both views as given, without null checks; _localFieldCount is handed straight to
   * ViewDataBinding.
   */
  protected ItemSinglechatMessageInviteCallToBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvMessageContent,
      android.widget.RelativeLayout tvTextBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessageContent = tvMessageContent;
    this.tvTextBg = tvTextBg;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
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

  public abstract void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage message);

  @Nullable
  public com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage getMessage() {
    return mMessage;
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static ItemSinglechatMessageInviteCallToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the overload without a component supplies the default one.
   */
  @NonNull
  @Deprecated
  public static ItemSinglechatMessageInviteCallToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSinglechatMessageInviteCallToBinding>inflateInternal(inflater, R.layout.item_singlechat_message_invite_call_to, root, attachToRoot, component);
  }

  /**
   * Inflates with no root, so the returned view is unattached and has no parent layout parameters.
   */
  @NonNull
  public static ItemSinglechatMessageInviteCallToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageInviteCallToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSinglechatMessageInviteCallToBinding>inflateInternal(inflater, R.layout.item_singlechat_message_invite_call_to, null, false, component);
  }

  /**
   * Takes a view already inflated from this layout and binds it with the default component.
   */
  @NonNull
  public static ItemSinglechatMessageInviteCallToBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageInviteCallToBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSinglechatMessageInviteCallToBinding)bind(component, view, R.layout.item_singlechat_message_invite_call_to);
  }
}
