/*
 * Binds the single-chat card message layout to code, with one field per view and a nested binding
 * for the shared common section. It also holds four bindable variables: position, message, view
 * model and adapter. Their setters are abstract, so a concrete subclass stores and applies them,
 * while the getters here only return the stored field. Callers get an instance from inflate or
 * bind, then set the variables.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public abstract class ItemSinglechatMessageCardToBinding extends ViewDataBinding {
  @NonNull
  public final View cardLine;

  @NonNull
  public final RelativeLayout chatCardMessage;

  @NonNull
  public final LayoutSinglechatMessageCommonBinding common;

  @NonNull
  public final YzImageView friendFaceIcon;

  @NonNull
  public final YzImageView ivUserhead;

  @NonNull
  public final TextView tvFriendName;

  /**
   * These fields are only read here and are written by the subclass setters, so a getter returns
   * null, or 0 for position, until its setter has run.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected SingleCardMessage mMessage;

  @Bindable
  protected SingleChatMessageAdapterViewModel mViewModel;

  @Bindable
  protected SingleChatMessageAdapter mAdapter;

  /**
   * The views arrive already resolved from the inflated layout; this constructor only stores them
   * and links the nested binding.
   */
  protected ItemSinglechatMessageCardToBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View cardLine, RelativeLayout chatCardMessage,
      LayoutSinglechatMessageCommonBinding common, YzImageView friendFaceIcon,
      YzImageView ivUserhead, TextView tvFriendName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLine = cardLine;
    this.chatCardMessage = chatCardMessage;
    this.common = common;
    // Registers the included common binding as contained by this one, which ties it to this
    // binding's lifecycle and pending-binding work instead of leaving it standalone.
    setContainedBinding(this.common);
    this.friendFaceIcon = friendFaceIcon;
    this.ivUserhead = ivUserhead;
    this.tvFriendName = tvFriendName;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setMessage(SingleCardMessage message);

  public SingleCardMessage getMessage() {
    return mMessage;
  }

  public abstract void setViewModel(SingleChatMessageAdapterViewModel viewModel);

  public SingleChatMessageAdapterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(SingleChatMessageAdapter adapter);

  public SingleChatMessageAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ItemSinglechatMessageCardToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass the default component, so every inflate path ends in
    // inflateInternal with the card layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageCardToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSinglechatMessageCardToBinding>inflateInternal(inflater, R.layout.item_singlechat_message_card_to, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSinglechatMessageCardToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageCardToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // add it to a container.
    return ViewDataBinding.<ItemSinglechatMessageCardToBinding>inflateInternal(inflater, R.layout.item_singlechat_message_card_to, null, false, component);
  }

  public static ItemSinglechatMessageCardToBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSinglechatMessageCardToBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the card layout, because its tag is checked against that layout
    // id before the result is cast to this type.
    return (ItemSinglechatMessageCardToBinding)bind(component, view, R.layout.item_singlechat_message_card_to);
  }
}
