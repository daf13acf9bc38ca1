/*
 * Declares the bound views and bindable fields of the kefu picture-from row, plus the static
 * factories that inflate or attach to item_singlechat_message_kefu_picture_from. ViewDataBinding
 * picks the concrete binding from the layout id, and the result is cast to this class. That
 * concrete binding implements the abstract setters, while the getters here just return the stored
 * fields. The overloads without a component use DataBindingUtil's default component.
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

public abstract class ItemSinglechatMessageKefuPictureFromBinding extends ViewDataBinding {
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

  protected ItemSinglechatMessageKefuPictureFromBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSinglechatMessageCommonBinding common, YzImageView ivUserhead,
      ChatPictureImageView picImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.common = common;
    // setContainedBinding links the included common binding to this one as its container.
    setContainedBinding(this.common);
    this.ivUserhead = ivUserhead;
    this.picImageView = picImageView;
  }

  public abstract void setMessage(@Nullable SinglePictureMessage Message);

  @Nullable
  public SinglePictureMessage getMessage() {
    return mMessage;
  }

  public abstract void setViewModel(@Nullable KefuMessageAdapterViewModel ViewModel);

  @Nullable
  public KefuMessageAdapterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable KefuMessageAdapter Adapter);

  @Nullable
  public KefuMessageAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setPosition(int Position);

  /**
   * Returns 0 until a position is set, since the field is a plain int.
   */
  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemSinglechatMessageKefuPictureFromBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; when it is not added, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageKefuPictureFromBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds only because the layout id given here resolves to a subclass of this binding.
    return (ItemSinglechatMessageKefuPictureFromBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_singlechat_message_kefu_picture_from, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSinglechatMessageKefuPictureFromBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageKefuPictureFromBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemSinglechatMessageKefuPictureFromBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_singlechat_message_kefu_picture_from, null, false, component);
  }

  public static ItemSinglechatMessageKefuPictureFromBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSinglechatMessageKefuPictureFromBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind attaches to a view already inflated from this layout rather than inflating a new one.
    return (ItemSinglechatMessageKefuPictureFromBinding)bind(component, view, R.layout.item_singlechat_message_kefu_picture_from);
  }
}
