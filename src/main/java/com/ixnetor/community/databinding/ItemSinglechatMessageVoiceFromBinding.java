/*
 * Declares the typed holder for the item_singlechat_message_voice_from layout. It exposes the play
 * and animation images, the two bubble containers, the resend icon, progressBar, the cost and dew
 * text views, tvLength, rlPrivate, the avatar and the included common binding. Unlike the video
 * layouts, it has only three bindable variables: position, message and view model, with no
 * adapter. A subclass implements the setters, and the static helpers inflate or bind the layout
 * and return the concrete binding.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

/**
 * Every view field is final and set once in the constructor; the setters for the bindable
 * variables are left to a subclass.
 */
public abstract class ItemSinglechatMessageVoiceFromBinding extends ViewDataBinding {
  @NonNull
  public final ImageView animationVoice;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final RelativeLayout bubbleNone;

  @NonNull
  public final LayoutSinglechatMessageCommonBinding common;

  @NonNull
  public final YzTextView getDewNum;

  @NonNull
  public final ImageView ivResendIcon;

  @NonNull
  public final YzImageView ivUserhead;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final YzTextView msgCost;

  /**
   * progressBar is typed as YzImageView, so it is shown through image loading rather than through
   * a ProgressBar widget.
   */
  @NonNull
  public final YzImageView progressBar;

  @NonNull
  public final ConstraintLayout rlPrivate;

  @NonNull
  public final TextView tvLength;

  /**
   * Bindable state is changed only through the abstract setters; the getters just read it.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected SingleVoiceMessage mMessage;

  @Bindable
  protected SingleChatMessageAdapterViewModel mViewModel;

  protected ItemSinglechatMessageVoiceFromBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView animationVoice, RelativeLayout bubble,
      RelativeLayout bubbleNone, LayoutSinglechatMessageCommonBinding common,
      YzTextView getDewNum, ImageView ivResendIcon, YzImageView ivUserhead, ImageView ivVoicePlay,
      YzTextView msgCost, YzImageView progressBar, ConstraintLayout rlPrivate, TextView tvLength) {
    // The base class receives the number of observed local fields that the subclass passes in.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationVoice = animationVoice;
    this.bubble = bubble;
    this.bubbleNone = bubbleNone;
    this.common = common;
    // The included common binding is attached to this binding, so its rebind requests are routed
    // here.
    setContainedBinding(this.common);
    this.getDewNum = getDewNum;
    this.ivResendIcon = ivResendIcon;
    this.ivUserhead = ivUserhead;
    this.ivVoicePlay = ivVoicePlay;
    this.msgCost = msgCost;
    this.progressBar = progressBar;
    this.rlPrivate = rlPrivate;
    this.tvLength = tvLength;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setMessage(@Nullable SingleVoiceMessage message);

  @Nullable
  public SingleVoiceMessage getMessage() {
    return mMessage;
  }

  public abstract void setViewModel(@Nullable SingleChatMessageAdapterViewModel viewModel);

  @Nullable
  public SingleChatMessageAdapterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSinglechatMessageVoiceFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in the default DataBindingComponent and defers to the four-argument
    // inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageVoiceFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root only when attachToRoot is true; the cast relies on this
    // layout mapping to this binding type.
    return (ItemSinglechatMessageVoiceFromBinding)ViewDataBinding.<ItemSinglechatMessageVoiceFromBinding>inflateInternal(inflater, R.layout.item_singlechat_message_voice_from, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSinglechatMessageVoiceFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageVoiceFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated root receives no parent layout params and is not
    // attached.
    return (ItemSinglechatMessageVoiceFromBinding)ViewDataBinding.<ItemSinglechatMessageVoiceFromBinding>inflateInternal(inflater, R.layout.item_singlechat_message_voice_from, null, false, component);
  }

  public static ItemSinglechatMessageVoiceFromBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSinglechatMessageVoiceFromBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class used for the view.
    return (ItemSinglechatMessageVoiceFromBinding)bind(component, view, R.layout.item_singlechat_message_voice_from);
  }
}
