/*
 * Binds the item_singlechat_message_kefu_text_from layout to typed fields: an included common
 * section, a YzImageView, a LinkTextView and a LinearLayout. It holds three bindable variables:
 * message, view model and position, with no adapter variable. Static inflate and bind overloads
 * all resolve that single layout id and fall back to DataBindingUtil.getDefaultComponent() when no
 * component is passed. The setters are abstract and are supplied by a subclass.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.LinkTextView;

/**
 * Each getter only reads its protected field. Until a subclass assigns the field, the getter
 * yields null, or 0 for position.
 */
public abstract class ItemSinglechatMessageKefuTextFromBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSinglechatMessageCommonBinding common;

  @NonNull
  public final YzImageView ivUserhead;

  @NonNull
  public final LinkTextView tvMessageContent;

  @NonNull
  public final LinearLayout tvTextBg;

  @Bindable
  protected SingleTextMessage mMessage;

  @Bindable
  protected KefuMessageAdapterViewModel mViewModel;

  @Bindable
  protected int mPosition;

  /**
   * Receives views that the caller has already looked up. _localFieldCount passes straight to the
   * base class, which uses it to size its set of observed fields.
   */
  protected ItemSinglechatMessageKefuTextFromBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSinglechatMessageCommonBinding common, YzImageView ivUserhead,
      LinkTextView tvMessageContent, LinearLayout tvTextBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.common = common;
    // Ties the included common binding to this one so its pending bindings execute through the
    // parent. It relies on common being assigned on the line before.
    setContainedBinding(this.common);
    this.ivUserhead = ivUserhead;
    this.tvMessageContent = tvMessageContent;
    this.tvTextBg = tvTextBg;
  }

  public abstract void setMessage(@Nullable SingleTextMessage message);

  @Nullable
  public SingleTextMessage getMessage() {
    return mMessage;
  }

  public abstract void setViewModel(@Nullable KefuMessageAdapterViewModel viewModel);

  @Nullable
  public KefuMessageAdapterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemSinglechatMessageKefuTextFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageKefuTextFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout params, and the view is attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemSinglechatMessageKefuTextFromBinding>inflateInternal(inflater, R.layout.item_singlechat_message_kefu_text_from, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSinglechatMessageKefuTextFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglechatMessageKefuTextFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back detached and without
    // parent-derived layout params.
    return ViewDataBinding.<ItemSinglechatMessageKefuTextFromBinding>inflateInternal(inflater, R.layout.item_singlechat_message_kefu_text_from, null, false, component);
  }

  public static ItemSinglechatMessageKefuTextFromBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSinglechatMessageKefuTextFromBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind matches the view against this layout id. The cast holds only for views inflated from
    // this layout.
    return (ItemSinglechatMessageKefuTextFromBinding)bind(component, view, R.layout.item_singlechat_message_kefu_text_from);
  }
}
