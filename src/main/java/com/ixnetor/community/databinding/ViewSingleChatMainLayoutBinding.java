/*
 * Declares the binding for the single-chat main layout. It holds final references to the layout's
 * views, three nested bindings for the head, main and bottom parts, and a bindable
 * SingleChatMainView view model whose setter is left to a subclass. Static inflate and bind
 * methods create or attach an instance for R.layout.view_single_chat_main_layout. Each one uses
 * either the default binding component or one given by the caller. The view fields are final and
 * set once in the constructor.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.ixnetor.community.R;
import com.ixnetor.community.lib_key_board.keyboardswitch.CustomRootLayout;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;
import com.ixnetor.community.ui.widget.RecordTipsView;
import com.ixnetor.community.ui.widget.SelectableLayout;

public abstract class ViewSingleChatMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EaseVoiceRecorderView EaseVoiceRecorderView;

  @NonNull
  public final LayoutChatBottomSingleChatViewBinding bottomLayout;

  @NonNull
  public final ImageButton btnExpression;

  @NonNull
  public final FrameLayout chatRootLayout;

  @NonNull
  public final CustomRootLayout customLayout;

  @NonNull
  public final FrameLayout emojiconMenuContainer;

  @NonNull
  public final EaseChatExtendMenu extendMenu;

  @NonNull
  public final FrameLayout extendMenuContainer;

  @NonNull
  public final LayoutChatTopSingleChatViewBinding headLayout;

  @NonNull
  public final ImageView iconRecallAudio;

  @NonNull
  public final ImageView ivIconRecord;

  @NonNull
  public final SelectableLayout llSelectable;

  @NonNull
  public final LayoutChatMainSingleChatViewBinding mainLayout;

  @NonNull
  public final RecordTipsView recallTvTips;

  @NonNull
  public final RelativeLayout rlRecallTvTips;

  @NonNull
  public final ImageButton tvEmoj;

  @Bindable
  protected SingleChatMainView mViewModel;

  protected ViewSingleChatMainLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EaseVoiceRecorderView EaseVoiceRecorderView,
      LayoutChatBottomSingleChatViewBinding bottomLayout, ImageButton btnExpression,
      FrameLayout chatRootLayout, CustomRootLayout customLayout, FrameLayout emojiconMenuContainer, EaseChatExtendMenu extendMenu,
      FrameLayout extendMenuContainer, LayoutChatTopSingleChatViewBinding headLayout,
      ImageView iconRecallAudio, ImageView ivIconRecord, SelectableLayout llSelectable,
      LayoutChatMainSingleChatViewBinding mainLayout, RecordTipsView recallTvTips,
      RelativeLayout rlRecallTvTips, ImageButton tvEmoj) {
    // _localFieldCount tells the base class how many observable fields a subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.EaseVoiceRecorderView = EaseVoiceRecorderView;
    this.bottomLayout = bottomLayout;
    // Registering each nested binding as contained ties it to this one, so its pending work runs
    // when this binding executes. The same is done for headLayout and mainLayout.
    setContainedBinding(this.bottomLayout);
    this.btnExpression = btnExpression;
    this.chatRootLayout = chatRootLayout;
    this.customLayout = customLayout;
    this.emojiconMenuContainer = emojiconMenuContainer;
    this.extendMenu = extendMenu;
    this.extendMenuContainer = extendMenuContainer;
    this.headLayout = headLayout;
    setContainedBinding(this.headLayout);
    this.iconRecallAudio = iconRecallAudio;
    this.ivIconRecord = ivIconRecord;
    this.llSelectable = llSelectable;
    this.mainLayout = mainLayout;
    setContainedBinding(this.mainLayout);
    this.recallTvTips = recallTvTips;
    this.rlRecallTvTips = rlRecallTvTips;
    this.tvEmoj = tvEmoj;
  }

  public abstract void setViewModel(@Nullable SingleChatMainView viewModel);

  @Nullable
  public SingleChatMainView getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewSingleChatMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component. With attachToRoot true, the inflated
    // view is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSingleChatMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root view.
    return ViewDataBinding.<ViewSingleChatMainLayoutBinding>inflateInternal(inflater, R.layout.view_single_chat_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSingleChatMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSingleChatMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not resolved against a container,
    // and the view is attached nowhere.
    return ViewDataBinding.<ViewSingleChatMainLayoutBinding>inflateInternal(inflater, R.layout.view_single_chat_main_layout, null, false, component);
  }

  public static ViewSingleChatMainLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSingleChatMainLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the view to be the root of view_single_chat_main_layout; the binding found for it is
    // cast to this type.
    return (ViewSingleChatMainLayoutBinding)bind(component, view, R.layout.view_single_chat_main_layout);
  }
}
