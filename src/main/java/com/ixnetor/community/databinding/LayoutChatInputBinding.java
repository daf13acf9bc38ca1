/*
 * Gives typed access to the views of layout_chat_input and to one bindable variable, viewModel,
 * whose declared type is KeFuFragment. The seven view references are final and set once in the
 * constructor, while a concrete subclass supplies the setter. All static factories resolve to
 * R.layout.layout_chat_input through ViewDataBinding, using DataBindingUtil.getDefaultComponent()
 * when no component is passed.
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
 * Holds the views of layout_chat_input that have ids, and its variable viewModel.
 */
public abstract class LayoutChatInputBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtevo.image.YzImageView btnSend;

  @NonNull
  public final io.github.rockerhieu.emojicon.EmojiconEditText etInput;

  @NonNull
  public final android.widget.ImageView ivCamera;

  @NonNull
  public final android.widget.ImageView ivFaceNormal;

  @NonNull
  public final android.widget.LinearLayout rlInput;

  @NonNull
  public final android.widget.RelativeLayout sendMsgLayout;

  @NonNull
  public final android.widget.ScrollView svInput;

  /**
   * This holds null until assigned, and getViewModel returns the field as it is.
   */
  @Bindable
  protected com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment mViewModel;

  /**
   * Views are assigned by position. ivCamera and ivFaceNormal share the ImageView type, so
   * swapping those two arguments would compile and wire each name to the other view.
   */
  protected LayoutChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtevo.image.YzImageView btnSend,
      io.github.rockerhieu.emojicon.EmojiconEditText etInput,
      android.widget.ImageView ivCamera,
      android.widget.ImageView ivFaceNormal,
      android.widget.LinearLayout rlInput,
      android.widget.RelativeLayout sendMsgLayout,
      android.widget.ScrollView svInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etInput = etInput;
    this.ivCamera = ivCamera;
    this.ivFaceNormal = ivFaceNormal;
    this.rlInput = rlInput;
    this.sendMsgLayout = sendMsgLayout;
    this.svInput = svInput;
  }

  /**
   * This is abstract, and getViewModel reads mViewModel directly, so a set value is visible there
   * only if the implementation stores it in that field.
   */
  public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel);

  @Nullable
  public com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root. False uses root, if given, only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutChatInputBinding>inflateInternal(inflater, R.layout.layout_chat_input, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false return a root with no parent, and the caller must add it to a view hierarchy.
    return ViewDataBinding.<LayoutChatInputBinding>inflateInternal(inflater, R.layout.layout_chat_input, null, false, component);
  }

  @NonNull
  public static LayoutChatInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_chat_input inflation.
    return (LayoutChatInputBinding)bind(component, view, R.layout.layout_chat_input);
  }
}
