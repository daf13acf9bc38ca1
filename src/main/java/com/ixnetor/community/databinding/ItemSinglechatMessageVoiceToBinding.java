/*
 * Declares the binding surface for the item_singlechat_message_voice_to layout: the view
 * references, the included common binding and three bindable variables (message, view model,
 * position). Subclasses implement the setters, while the getters return the stored fields
 * directly. Static inflate and bind factories create instances from this layout.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public abstract class ItemSinglechatMessageVoiceToBinding extends ViewDataBinding {
  @NonNull
  public final ImageView animationVoice;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final LayoutSinglechatMessageCommonBinding common;

  @NonNull
  public final YzImageView ivUserhead;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final RelativeLayout rlPrivate;

  @NonNull
  public final TextView tvLength;

  @Bindable
  protected SingleVoiceMessage mMessage;

  @Bindable
  protected SingleChatMessageAdapterViewModel mViewModel;

  @Bindable
  protected int mPosition;

  protected ItemSinglechatMessageVoiceToBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView animationVoice, RelativeLayout bubble,
      LayoutSinglechatMessageCommonBinding common, YzImageView ivUserhead, ImageView ivVoicePlay,
      RelativeLayout rlPrivate, TextView tvLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationVoice = animationVoice;
    this.bubble = bubble;
    this.common = common;
    // This links the included binding to this one, so the include is driven through this binding's
    // rebinds rather than scheduling on its own.
    setContainedBinding(this.common);
    this.ivUserhead = ivUserhead;
    this.ivVoicePlay = ivVoicePlay;
    this.rlPrivate = rlPrivate;
    this.tvLength = tvLength;
  }

  /**
   * The subclass stores the value and marks its dirty bit; getMessage returns the stored field
   * directly and is null until a message is set.
   */
  public abstract void setMessage(@Nullable SingleVoiceMessage Message);

  @Nullable
  public SingleVoiceMessage getMessage() {
    return mMessage;
  }

  public abstract void setViewModel(@Nullable SingleChatMessageAdapterViewModel ViewModel);

  @Nullable
  public SingleChatMessageAdapterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPosition(int Position);

  /**
   * The position is 0 until setPosition is called, since the int field starts at the default
   * value.
   */
  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemSinglechatMessageVoiceToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageVoiceToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and builds its binding; the cast holds because this
    // layout id maps to this binding type.
    return (ItemSinglechatMessageVoiceToBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_singlechat_message_voice_to, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSinglechatMessageVoiceToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageVoiceToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached and the caller
    // must add it to a parent.
    return (ItemSinglechatMessageVoiceToBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_singlechat_message_voice_to, null, false, component);
  }

  public static ItemSinglechatMessageVoiceToBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSinglechatMessageVoiceToBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSinglechatMessageVoiceToBinding)bind(component, view, R.layout.item_singlechat_message_voice_to);
  }
}
