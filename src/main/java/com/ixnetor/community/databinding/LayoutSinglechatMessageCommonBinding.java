/*
 * Gives typed access to a single-chat message layout with one time text view, plus a message
 * variable typed BaseSingleMessage. The static factories inflate or bind through ViewDataBinding,
 * whose concrete binding fills tvTime via the protected constructor. setMessage is left to that
 * binding, while getMessage reads mMessage directly and returns null until a message has been
 * stored.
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
 * Holds the views of layout_singlechat_message_common that have ids, and its variable message.
 */
public abstract class LayoutSinglechatMessageCommonBinding extends ViewDataBinding {
  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView tvTime;

  @Bindable
  protected com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage mMessage;

  protected LayoutSinglechatMessageCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixnetor.common.ui.widget.YzTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  /**
   * Accepts null; the only reader in this class is getMessage, which returns whatever mMessage
   * holds.
   */
  public abstract void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage message);

  @Nullable
  public com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage getMessage() {
    return mMessage;
  }

  /**
   * Uses the default component from DataBindingUtil, null unless one was installed; with
   * attachToRoot true the view is added to root.
   */
  @NonNull
  public static LayoutSinglechatMessageCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSinglechatMessageCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSinglechatMessageCommonBinding>inflateInternal(inflater, R.layout.layout_singlechat_message_common, root, attachToRoot, component);
  }

  /**
   * Inflates detached: null parent and attachToRoot false, so the root's layout_ attributes are
   * not applied.
   */
  @NonNull
  public static LayoutSinglechatMessageCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSinglechatMessageCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSinglechatMessageCommonBinding>inflateInternal(inflater, R.layout.layout_singlechat_message_common, null, false, component);
  }

  /**
   * view must be the root of layout_singlechat_message_common, since the result is cast to this
   * type.
   */
  @NonNull
  public static LayoutSinglechatMessageCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSinglechatMessageCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSinglechatMessageCommonBinding)bind(component, view, R.layout.layout_singlechat_message_common);
  }
}
