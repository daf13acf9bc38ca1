/*
 * Binds the item_singlechat_message_kefu_picture_to layout to typed fields: an included common
 * section, a YzImageView and a ChatPictureImageView. It also holds four bindable variables:
 * message, view model, adapter and position. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with that one layout id, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The setters are abstract, so a concrete
 * subclass decides how a new value reaches the views.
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
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.ChatPictureImageView;

/**
 * Getters return the protected fields as they are. Nothing in this class writes them, so each
 * reads null (or 0 for position) until a subclass assigns it.
 */
public abstract class ItemSinglechatMessageKefuPictureToBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSinglechatMessageCommonBinding common;

  @NonNull
  public final YzImageView ivUserhead;

  @NonNull
  public final ChatPictureImageView picImageView;

  @Bindable
  protected SinglePictureMessage mMessage;

  @Bindable
  protected KefuMessageAdapterViewModel mViewModel;

  @Bindable
  protected KefuMessageAdapter mAdapter;

  @Bindable
  protected int mPosition;

  /**
   * Takes views that are already resolved. _localFieldCount goes to the base class unchanged and
   * sizes its tracking of observed fields.
   */
  protected ItemSinglechatMessageKefuPictureToBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSinglechatMessageCommonBinding common, YzImageView ivUserhead,
      ChatPictureImageView picImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.common = common;
    // Marks the included binding as contained by this one, so its pending bindings run through
    // this parent. It must come after the assignment, because it is passed the field.
    setContainedBinding(this.common);
    this.ivUserhead = ivUserhead;
    this.picImageView = picImageView;
  }

  public abstract void setMessage(@Nullable SinglePictureMessage message);

  @Nullable
  public SinglePictureMessage getMessage() {
    return mMessage;
  }

  public abstract void setViewModel(@Nullable KefuMessageAdapterViewModel viewModel);

  @Nullable
  public KefuMessageAdapterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable KefuMessageAdapter adapter);

  @Nullable
  public KefuMessageAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemSinglechatMessageKefuPictureToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageKefuPictureToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated view, and the
    // view is not added to root.
    return ViewDataBinding.<ItemSinglechatMessageKefuPictureToBinding>inflateInternal(inflater, R.layout.item_singlechat_message_kefu_picture_to, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSinglechatMessageKefuPictureToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageKefuPictureToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ItemSinglechatMessageKefuPictureToBinding>inflateInternal(inflater, R.layout.item_singlechat_message_kefu_picture_to, null, false, component);
  }

  public static ItemSinglechatMessageKefuPictureToBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSinglechatMessageKefuPictureToBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout. The layout id lets bind create
    // the matching binding type.
    return (ItemSinglechatMessageKefuPictureToBinding)bind(component, view, R.layout.item_singlechat_message_kefu_picture_to);
  }
}
