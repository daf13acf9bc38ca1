/*
 * Declares the typed holder for the item_singlechat_message_video_to layout. It exposes the video
 * view, the included common binding, the avatar and otherMsgGetDew, together with the bindable
 * position, message, view model and adapter. A concrete subclass implements the abstract setters
 * that fill those fields and schedule a rebind. The static inflate and bind helpers produce
 * instances from the layout or from an already inflated view.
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

import com.ixtevo.image.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.ChatVideoView;

public abstract class ItemSinglechatMessageVideoToBinding extends ViewDataBinding {
  @NonNull
  public final ChatVideoView chatVideoView;

  @NonNull
  public final LayoutSinglechatMessageCommonBinding common;

  @NonNull
  public final YzImageView ivUserhead;

  @NonNull
  public final YzTextView otherMsgGetDew;

  /**
   * The bindable fields are written only through the abstract setters; the getters below return
   * them directly, without any rebind.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected SingleVideoMessage mMessage;

  @Bindable
  protected SingleChatMessageAdapterViewModel mViewModel;

  @Bindable
  protected SingleChatMessageAdapter mAdapter;

  protected ItemSinglechatMessageVideoToBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChatVideoView chatVideoView,
      LayoutSinglechatMessageCommonBinding common, YzImageView ivUserhead,
      YzTextView otherMsgGetDew) {
    // _localFieldCount tells the base class how many observed fields it has to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatVideoView = chatVideoView;
    this.common = common;
    // Registers the included binding as a child, so its rebind requests pass through this binding.
    setContainedBinding(this.common);
    this.ivUserhead = ivUserhead;
    this.otherMsgGetDew = otherMsgGetDew;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setMessage(@Nullable SingleVideoMessage message);

  @Nullable
  public SingleVideoMessage getMessage() {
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

  @NonNull
  public static ItemSinglechatMessageVideoToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent is set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageVideoToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it; the cast
    // relies on that binding being this type.
    return (ItemSinglechatMessageVideoToBinding)ViewDataBinding.<ItemSinglechatMessageVideoToBinding>inflateInternal(inflater, R.layout.item_singlechat_message_video_to, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSinglechatMessageVideoToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageVideoToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // parent.
    return (ItemSinglechatMessageVideoToBinding)ViewDataBinding.<ItemSinglechatMessageVideoToBinding>inflateInternal(inflater, R.layout.item_singlechat_message_video_to, null, false, component);
  }

  public static ItemSinglechatMessageVideoToBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSinglechatMessageVideoToBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of creating one, using the layout id
    // to pick the binding class.
    return (ItemSinglechatMessageVideoToBinding)bind(component, view, R.layout.item_singlechat_message_video_to);
  }
}
