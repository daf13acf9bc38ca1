/*
 * Gives typed access to the bottom area of a single chat, layout_chat_bottom_single_chat_view.
 * Besides its own views it holds the bindings of three included layouts, two of which are separate
 * instances of the same input layout. It also holds one bindable variable, viewModel, of type
 * SingleChatMainView. The concrete subclass in this document fills every field by position from
 * its slot array, implements setViewModel and hands the view model on to the included bindings.
 * The static factories all resolve to R.layout.layout_chat_bottom_single_chat_view, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Binding of the bottom of a single chat: the voice recording timer, the input bar (the live room
 * form inside a live room), the gift panel and the expression panel.
 */
public abstract class LayoutChatBottomSingleChatViewBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtevo.gift.dialog.widget.SingleChtGiftPannelView giftPannelView;

  /**
   * This is the normal input bar. The subclass shows it only when the view model's live-room flag
   * is false, or when the view model or that flag is missing.
   */
  @NonNull
  public final com.ixnetor.community.databinding.LayoutChatInputSingleShatViewBinding layoutInput;

  /**
   * This is a second instance of the same input layout, shown only while
   * viewModel.ofComeFromLiveRoomVisible reads true. After a binding pass, exactly one of the two
   * input bars is visible.
   */
  @NonNull
  public final com.ixnetor.community.databinding.LayoutChatInputSingleShatViewBinding layoutInputLiveroom;

  @NonNull
  public final com.ixnetor.community.databinding.LayoutChatPanelSingleChatViewBinding layoutPanel;

  @NonNull
  public final android.widget.LinearLayout llRecall;

  @NonNull
  public final android.widget.ImageView recallAnimationBottom;

  @NonNull
  public final com.hyphenate.easeui.widget.MyChronometer recallTime;

  @NonNull
  public final android.widget.TextView tvSixtySecond;

  @Bindable
  protected com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView mViewModel;

  /**
   * The subclass passes bindings[7], [5], [6], [8] and then [1] to [4] in this order. layoutInput
   * and layoutInputLiveroom share a type, so swapping them would compile and invert the live-room
   * switch.
   */
  protected LayoutChatBottomSingleChatViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtevo.gift.dialog.widget.SingleChtGiftPannelView giftPannelView,
      com.ixnetor.community.databinding.LayoutChatInputSingleShatViewBinding layoutInput,
      com.ixnetor.community.databinding.LayoutChatInputSingleShatViewBinding layoutInputLiveroom,
      com.ixnetor.community.databinding.LayoutChatPanelSingleChatViewBinding layoutPanel,
      android.widget.LinearLayout llRecall,
      android.widget.ImageView recallAnimationBottom,
      com.hyphenate.easeui.widget.MyChronometer recallTime,
      android.widget.TextView tvSixtySecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftPannelView = giftPannelView;
    this.layoutInput = layoutInput;
    this.layoutInputLiveroom = layoutInputLiveroom;
    this.layoutPanel = layoutPanel;
    this.llRecall = llRecall;
    this.recallAnimationBottom = recallAnimationBottom;
    this.recallTime = recallTime;
    this.tvSixtySecond = tvSixtySecond;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind. The included
   * bindings receive the new object only during the next binding pass.
   */
  public abstract void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel);

  @Nullable
  public com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutChatBottomSingleChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatBottomSingleChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutChatBottomSingleChatViewBinding>inflateInternal(inflater, R.layout.layout_chat_bottom_single_chat_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatBottomSingleChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatBottomSingleChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent and must be
    // attached by the caller.
    return ViewDataBinding.<LayoutChatBottomSingleChatViewBinding>inflateInternal(inflater, R.layout.layout_chat_bottom_single_chat_view, null, false, component);
  }

  @NonNull
  public static LayoutChatBottomSingleChatViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatBottomSingleChatViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutChatBottomSingleChatViewBinding)bind(component, view, R.layout.layout_chat_bottom_single_chat_view);
  }
}
