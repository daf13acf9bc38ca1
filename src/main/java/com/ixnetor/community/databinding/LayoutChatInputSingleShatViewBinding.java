/*
 * Gives typed access to sixteen views of layout_chat_input_single_shat_view and to one bindable
 * SingleChatMainView. The concrete subclass in this document passes its mapped slot array into the
 * constructor by position and implements setViewModel. It also attaches click and text listeners
 * that look up mViewModel each time an event fires. The static inflate and bind overloads all
 * reach ViewDataBinding with R.layout.layout_chat_input_single_shat_view, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;

import io.github.rockerhieu.emojicon.EmojiconEditText;

/**
 * This is the abstract binding for layout_chat_input_single_shat_view. The view fields are
 * fixed at construction, while viewModel can be swapped later through setViewModel.
 */
public abstract class LayoutChatInputSingleShatViewBinding extends ViewDataBinding {
  /**
   * The subclass's binding pass never writes the two tip texts or their container.
   */
  @NonNull
  public final android.widget.TextView bottomTipsOne;

  @NonNull
  public final android.widget.TextView bottomTipsTwo;

  @NonNull
  public final android.widget.LinearLayout singlechatBottomTips;

  /**
   * In the subclass, clicks on takeGift, takeVideo and takeVoice call openGift,
   * makesureCallVideo(true) and makesureCallVideo(false) respectively.
   */
  @NonNull
  public final android.widget.ImageView takeGift;

  @NonNull
  public final android.widget.ImageView takeVideo;

  @NonNull
  public final android.widget.ImageView takeVoice;

  /**
   * A click calls turnOnModeSelect, and visibility comes from ofOtherBtVisible.
   */
  @NonNull
  public final Button btnMore;

  /**
   * This is enabled only while a view model is bound and its obBtnInputEnable reads true.
   * Visibility comes from ofSendVisible, and a click calls sendTextMessage.
   */
  @NonNull
  public final YzImageView btnSend;

  /**
   * A click calls showkeyboard, while a click on btnSetModeVoice calls readyRecording.
   */
  @NonNull
  public final Button btnSetModeKeyboard;

  @NonNull
  public final Button btnSetModeVoice;

  /**
   * Bound both ways to ofEtInputText. Its before, on and after text events are forwarded to the
   * view model, and beforeTextChange also receives this view.
   */
  @NonNull
  public final EmojiconEditText etInput;

  @NonNull
  public final ImageView ivFaceNormal;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout rlInput;

  /**
   * This is the layout's root, which the subclass fills from slot 0.
   */
  @NonNull
  public final RelativeLayout sendMsgLayout;

  @NonNull
  public final ScrollView svInput;

  /**
   * This stays null until setViewModel is called, so getViewModel can return null.
   */
  @Bindable
  protected SingleChatMainView mViewModel;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass registers.
   */
  protected LayoutChatInputSingleShatViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMore, YzImageView btnSend, Button btnSetModeKeyboard,
      Button btnSetModeVoice, EmojiconEditText etInput, ImageView ivFaceNormal, ImageView ivGift,
      LinearLayout rlInput, RelativeLayout sendMsgLayout, ScrollView svInput, android.widget.TextView bottomTipsOne, android.widget.TextView bottomTipsTwo, android.widget.LinearLayout singlechatBottomTips, android.widget.ImageView takeGift, android.widget.ImageView takeVideo, android.widget.ImageView takeVoice) {
    // Arguments match the subclass's super call by position, which passes slots 6, 7, 2, 1, 3, 4,
    // 5, 8, 0, 9 and then 10 to 15. btnMore, btnSetModeKeyboard and btnSetModeVoice are all
    // Button, so a reordering among them would compile and wire the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.bottomTipsOne = bottomTipsOne;
    this.bottomTipsTwo = bottomTipsTwo;
    this.singlechatBottomTips = singlechatBottomTips;
    this.takeGift = takeGift;
    this.takeVideo = takeVideo;
    this.takeVoice = takeVoice;
    this.btnSend = btnSend;
    this.btnSetModeKeyboard = btnSetModeKeyboard;
    this.btnSetModeVoice = btnSetModeVoice;
    this.etInput = etInput;
    this.ivFaceNormal = ivFaceNormal;
    this.ivGift = ivGift;
    this.rlInput = rlInput;
    this.sendMsgLayout = sendMsgLayout;
    this.svInput = svInput;
  }

  /**
   * The subclass stores the value in mViewModel, sets its view-model dirty bit and requests a
   * rebind. The listeners need no reattaching because they read mViewModel when called.
   */
  public abstract void setViewModel(@Nullable SingleChatMainView viewModel);

  @Nullable
  public SingleChatMainView getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutChatInputSingleShatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used only for layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatInputSingleShatViewBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutChatInputSingleShatViewBinding>inflateInternal(inflater, R.layout.layout_chat_input_single_shat_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatInputSingleShatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This equals passing a null parent and attachToRoot false through the deprecated overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatInputSingleShatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view gets no layout params from a container, and it is not attached.
    return ViewDataBinding.<LayoutChatInputSingleShatViewBinding>inflateInternal(inflater, R.layout.layout_chat_input_single_shat_view, null, false, component);
  }

  /**
   * The view must be the root of layout_chat_input_single_shat_view. Otherwise the cast or the
   * binding lookup fails.
   */
  public static LayoutChatInputSingleShatViewBinding bind(@NonNull View view) {
    // The default component is handed to the deprecated overload, which passes it on to
    // ViewDataBinding's bind lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChatInputSingleShatViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutChatInputSingleShatViewBinding)bind(component, view, R.layout.layout_chat_input_single_shat_view);
  }
}
