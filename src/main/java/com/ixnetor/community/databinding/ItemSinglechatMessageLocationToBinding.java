/*
 * Holds typed references to the views of the item_singlechat_message_location_to layout and four
 * bindable inputs: a SingleLocationMessage, the adapter view model, the adapter and a list
 * position. The views are a container, an included common-part binding, two image views and two
 * text views. Subclasses implement the setters, and the getters here only return the stored
 * fields. The static inflate and bind methods create or attach an instance for that one layout.
 * They use either a caller-supplied component or the default component from DataBindingUtil.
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
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public abstract class ItemSinglechatMessageLocationToBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chatLocationMessage;

  @NonNull
  public final LayoutSinglechatMessageCommonBinding common;

  @NonNull
  public final YzImageView iconMap;

  @NonNull
  public final YzImageView ivUserhead;

  @NonNull
  public final YzTextView locationAddress;

  @NonNull
  public final YzTextView locationDetail;

  /**
   * Message whose contents feed the item's views; it changes only through the abstract setMessage,
   * so a subclass can record the change and schedule a rebind.
   */
  @Bindable
  protected SingleLocationMessage mMessage;

  @Bindable
  protected SingleChatMessageAdapterViewModel mViewModel;

  @Bindable
  protected SingleChatMessageAdapter mAdapter;

  /**
   * List position of the item; as a primitive it reads 0 until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  protected ItemSinglechatMessageLocationToBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout chatLocationMessage,
      LayoutSinglechatMessageCommonBinding common, YzImageView iconMap, YzImageView ivUserhead,
      YzTextView locationAddress, YzTextView locationDetail) {
    // _localFieldCount tells the base class how many observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLocationMessage = chatLocationMessage;
    this.common = common;
    // Registers the included common binding as a child of this one, so its rebind requests go
    // through this parent.
    setContainedBinding(this.common);
    this.iconMap = iconMap;
    this.ivUserhead = ivUserhead;
    this.locationAddress = locationAddress;
    this.locationDetail = locationDetail;
  }

  public abstract void setMessage(@Nullable SingleLocationMessage Message);

  @Nullable
  public SingleLocationMessage getMessage() {
    return mMessage;
  }

  public abstract void setViewModel(@Nullable SingleChatMessageAdapterViewModel ViewModel);

  @Nullable
  public SingleChatMessageAdapterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable SingleChatMessageAdapter Adapter);

  @Nullable
  public SingleChatMessageAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setPosition(int Position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemSinglechatMessageLocationToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params and
    // the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageLocationToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSinglechatMessageLocationToBinding>inflateInternal(inflater, R.layout.item_singlechat_message_location_to, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSinglechatMessageLocationToBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageLocationToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSinglechatMessageLocationToBinding>inflateInternal(inflater, R.layout.item_singlechat_message_location_to, null, false, component);
  }

  public static ItemSinglechatMessageLocationToBinding bind(@NonNull View view) {
    // The view must come from item_singlechat_message_location_to, since binding is looked up by
    // that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSinglechatMessageLocationToBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the lookup is keyed by this layout's resource ID.
    return (ItemSinglechatMessageLocationToBinding)bind(component, view, R.layout.item_singlechat_message_location_to);
  }
}
