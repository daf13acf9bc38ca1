/*
 * Binds the item_singlechat_message_kefu_text_to layout's head image, a LinkTextView for the
 * message text and its background container, along with position, message and viewModel variables.
 * Its viewModel is a KefuMessageAdapterViewModel rather than the SingleChatMessageAdapterViewModel
 * used by the other rows, and it has no adapter variable. inflate and bind go through
 * ViewDataBinding with this layout id. The setters are abstract and the getters return the
 * protected fields.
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
 * Holds the views of item_singlechat_message_kefu_text_to that have ids, and its variables
 * position and message and viewModel.
 */
public abstract class ItemSinglechatMessageKefuTextToBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtevo.image.YzImageView ivUserhead;

  /**
   * Typed as LinkTextView rather than a plain TextView, so code reading this field gets that
   * widget's own methods.
   */
  @NonNull
  public final com.ixnetor.community.ui.widget.LinkTextView tvMessageContent;

  @NonNull
  public final android.widget.RelativeLayout tvTextBg;

  /**
   * Stays 0 until set, the same value as the first row, so it cannot mark an unset row.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage mMessage;

  @Bindable
  protected com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel mViewModel;

  /**
   * Views are stored as passed, unchecked for null, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemSinglechatMessageKefuTextToBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtevo.image.YzImageView ivUserhead,
      com.ixnetor.community.ui.widget.LinkTextView tvMessageContent,
      android.widget.RelativeLayout tvTextBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserhead = ivUserhead;
    this.tvMessageContent = tvMessageContent;
    this.tvTextBg = tvTextBg;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage message);

  @Nullable
  public com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage getMessage() {
    return mMessage;
  }

  public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel viewModel);

  @Nullable
  public com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies DataBindingUtil's default component; when attachToRoot is false, root only provides
   * layout parameters.
   */
  @NonNull
  public static ItemSinglechatMessageKefuTextToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the overloads without a component pass the default one.
   */
  @NonNull
  @Deprecated
  public static ItemSinglechatMessageKefuTextToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSinglechatMessageKefuTextToBinding>inflateInternal(inflater, R.layout.item_singlechat_message_kefu_text_to, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the view for the caller to attach.
   */
  @NonNull
  public static ItemSinglechatMessageKefuTextToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageKefuTextToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSinglechatMessageKefuTextToBinding>inflateInternal(inflater, R.layout.item_singlechat_message_kefu_text_to, null, false, component);
  }

  /**
   * Binds an existing view of this layout with the default component.
   */
  @NonNull
  public static ItemSinglechatMessageKefuTextToBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageKefuTextToBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSinglechatMessageKefuTextToBinding)bind(component, view, R.layout.item_singlechat_message_kefu_text_to);
  }
}
