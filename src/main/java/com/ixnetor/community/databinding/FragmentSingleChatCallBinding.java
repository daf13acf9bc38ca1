/*
 * Holds typed references to the views of the single chat call layout, plus one bindable variable:
 * a SingleChatCallFragment stored as the view model. The factory methods mirror the settings
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_single_chat_call, bind ends in ViewDataBinding.bind with the same ID, and the
 * non-deprecated forms only supply DataBindingUtil.getDefaultComponent(). The concrete binding the
 * runtime returns fills the view fields through the protected constructor and implements
 * setViewModel. Callers set the fragment after creating the binding, and getViewModel returns null
 * until they do.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.gift.dialog.widget.SingleCallPannelView;
import com.ixtevo.image.YzImageView;
import com.ixtevo.image.widget.RippleImageView;
import com.hyphenate.easeui.widget.MyChronometer;
import com.ixnetor.common.ui.charrollingview.TickerView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment;
import com.ixnetor.community.ui.biz.chat.widget.CountDownProgressView;
import com.ixnetor.community.ui.biz.chat.widget.SingleCallFaceView;
import com.ixnetor.community.ui.biz.live.widget.gift.GiftFrescoAnimationView;
import com.ixnetor.community.ui.biz.live.widget.gift.GiftLottieAnimationView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftUserBarView;
import com.ixnetor.community.ui.widget.WaitingBar;
import com.ixnetor.community.ui.widget.ZhaiYouTopItemView;

/**
 * Unlike a binding with view references only, this one carries a variable slot that a subclass's
 * setter writes; the view references never change after construction.
 */
public abstract class FragmentSingleChatCallBinding extends ViewDataBinding {
  /**
   * Fields are public and final, and callers read them directly. The first nine begin with a
   * capital letter, so at call sites they look like type names, but they are instance fields.
   */
  @NonNull
  public final RelativeLayout LayoutEmcsurfaceviewContainer;

  @NonNull
  public final RelativeLayout LayoutEmcsurfaceviewSmallContainer;

  @NonNull
  public final RelativeLayout LayoutVideoProgressContainer;

  @NonNull
  public final CountDownProgressView YzProgressview;

  @NonNull
  public final YzImageView YzUserIcon;

  @NonNull
  public final YzImageView YzUserIconBg;

  @NonNull
  public final YzImageView YzUserMidIcon;

  @NonNull
  public final YzTextView YzUserMidName;

  @NonNull
  public final YzTextView YzUserName;

  @NonNull
  public final YzImageView acceptedFace;

  @NonNull
  public final SingleCallFaceView anchorView;

  @NonNull
  public final RippleImageView animVoice;

  /**
   * Nine of the call controls are ZhaiYouTopItemView, while btnHandsFree and btnQuiet are
   * YzImageView, so code that handles the call buttons as a group has to cover both types.
   */
  @NonNull
  public final ZhaiYouTopItemView btnAnswerCallVideo;

  @NonNull
  public final ZhaiYouTopItemView btnCancleVideo;

  @NonNull
  public final ZhaiYouTopItemView btnCancleVoice;

  @NonNull
  public final ZhaiYouTopItemView btnChangeCamera;

  @NonNull
  public final ZhaiYouTopItemView btnChangeMode;

  @NonNull
  public final ZhaiYouTopItemView btnChangeToVideo;

  @NonNull
  public final YzImageView btnHandsFree;

  @NonNull
  public final ZhaiYouTopItemView btnHangUpVoice;

  @NonNull
  public final YzImageView btnQuiet;

  @NonNull
  public final ZhaiYouTopItemView btnRefuseCallVideo;

  @NonNull
  public final ZhaiYouTopItemView btnRefuseCallVoice;

  @NonNull
  public final SingleCallPannelView callGiftPanelview;

  @NonNull
  public final YzTextView callPrice;

  @NonNull
  public final MyChronometer callTime;

  @NonNull
  public final YzTextView freeTimeTips;

  @NonNull
  public final GiftFrescoAnimationView frescoView;

  /**
   * The three GiftPopupView fields share one type and differ only by their numeric suffix. Code
   * that picks a popup by index must map 1, 2 and 3 to these fields itself.
   */
  @NonNull
  public final GiftPopupView giftPopupView1;

  @NonNull
  public final GiftPopupView giftPopupView2;

  @NonNull
  public final GiftPopupView giftPopupView3;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layoutCallShowContainer;

  @NonNull
  public final LinearLayout llInfoMin;

  @NonNull
  public final GiftLottieAnimationView lottieView;

  @NonNull
  public final YzTextView profit;

  @NonNull
  public final RelativeLayout rootViewgroup;

  @NonNull
  public final TickerView senderCost;

  @NonNull
  public final YzImageView tagVerified;

  @NonNull
  public final YzTextView tvCallConnecting;

  @NonNull
  public final YzTextView tvCallNetworkUnstableYz;

  @NonNull
  public final YzTextView tvNetworkStatus;

  @NonNull
  public final YzTextView tvTipsInfo;

  @NonNull
  public final GiftUserBarView userBar;

  @NonNull
  public final RelativeLayout userInfoTop;

  @NonNull
  public final LinearLayout videoCallBtn;

  @NonNull
  public final LinearLayout voiceCallBtn;

  /**
   * As with the popups, the three WaitingBar fields share a type, so only the field name tells
   * them apart.
   */
  @NonNull
  public final WaitingBar waitingbarConnect;

  @NonNull
  public final WaitingBar waitingbarInfo;

  @NonNull
  public final WaitingBar waitingbarNet;

  @NonNull
  public final YzImageView zoomCallView;

  @Bindable
  protected SingleChatCallFragment mViewModel;

  /**
   * Assigns all fifty-one views in parameter order. Many parameters share a type (nine
   * ZhaiYouTopItemView, plus several YzImageView and YzTextView), so an argument out of place
   * would compile yet point a field at the wrong view.
   */
  protected FragmentSingleChatCallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout LayoutEmcsurfaceviewContainer,
      RelativeLayout LayoutEmcsurfaceviewSmallContainer,
      RelativeLayout LayoutVideoProgressContainer, CountDownProgressView YzProgressview,
      YzImageView YzUserIcon, YzImageView YzUserIconBg, YzImageView YzUserMidIcon,
      YzTextView YzUserMidName, YzTextView YzUserName, YzImageView acceptedFace,
      SingleCallFaceView anchorView, RippleImageView animVoice,
      ZhaiYouTopItemView btnAnswerCallVideo, ZhaiYouTopItemView btnCancleVideo,
      ZhaiYouTopItemView btnCancleVoice, ZhaiYouTopItemView btnChangeCamera,
      ZhaiYouTopItemView btnChangeMode, ZhaiYouTopItemView btnChangeToVideo,
      YzImageView btnHandsFree, ZhaiYouTopItemView btnHangUpVoice, YzImageView btnQuiet,
      ZhaiYouTopItemView btnRefuseCallVideo, ZhaiYouTopItemView btnRefuseCallVoice,
      SingleCallPannelView callGiftPanelview, YzTextView callPrice, MyChronometer callTime,
      YzTextView freeTimeTips, GiftFrescoAnimationView frescoView, GiftPopupView giftPopupView1,
      GiftPopupView giftPopupView2, GiftPopupView giftPopupView3, ImageView imageView,
      RelativeLayout layoutCallShowContainer, LinearLayout llInfoMin,
      GiftLottieAnimationView lottieView, YzTextView profit, RelativeLayout rootViewgroup,
      TickerView senderCost, YzImageView tagVerified, YzTextView tvCallConnecting,
      YzTextView tvCallNetworkUnstableYz, YzTextView tvNetworkStatus, YzTextView tvTipsInfo,
      GiftUserBarView userBar, RelativeLayout userInfoTop, LinearLayout videoCallBtn,
      LinearLayout voiceCallBtn, WaitingBar waitingbarConnect, WaitingBar waitingbarInfo,
      WaitingBar waitingbarNet, YzImageView zoomCallView) {
    // _localFieldCount is passed straight through; it sizes the base class's table of observed
    // local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.LayoutEmcsurfaceviewContainer = LayoutEmcsurfaceviewContainer;
    this.LayoutEmcsurfaceviewSmallContainer = LayoutEmcsurfaceviewSmallContainer;
    this.LayoutVideoProgressContainer = LayoutVideoProgressContainer;
    this.YzProgressview = YzProgressview;
    this.YzUserIcon = YzUserIcon;
    this.YzUserIconBg = YzUserIconBg;
    this.YzUserMidIcon = YzUserMidIcon;
    this.YzUserMidName = YzUserMidName;
    this.YzUserName = YzUserName;
    this.acceptedFace = acceptedFace;
    this.anchorView = anchorView;
    this.animVoice = animVoice;
    this.btnAnswerCallVideo = btnAnswerCallVideo;
    this.btnCancleVideo = btnCancleVideo;
    this.btnCancleVoice = btnCancleVoice;
    this.btnChangeCamera = btnChangeCamera;
    this.btnChangeMode = btnChangeMode;
    this.btnChangeToVideo = btnChangeToVideo;
    this.btnHandsFree = btnHandsFree;
    this.btnHangUpVoice = btnHangUpVoice;
    this.btnQuiet = btnQuiet;
    this.btnRefuseCallVideo = btnRefuseCallVideo;
    this.btnRefuseCallVoice = btnRefuseCallVoice;
    this.callGiftPanelview = callGiftPanelview;
    this.callPrice = callPrice;
    this.callTime = callTime;
    this.freeTimeTips = freeTimeTips;
    this.frescoView = frescoView;
    this.giftPopupView1 = giftPopupView1;
    this.giftPopupView2 = giftPopupView2;
    this.giftPopupView3 = giftPopupView3;
    this.imageView = imageView;
    this.layoutCallShowContainer = layoutCallShowContainer;
    this.llInfoMin = llInfoMin;
    this.lottieView = lottieView;
    this.profit = profit;
    this.rootViewgroup = rootViewgroup;
    this.senderCost = senderCost;
    this.tagVerified = tagVerified;
    this.tvCallConnecting = tvCallConnecting;
    this.tvCallNetworkUnstableYz = tvCallNetworkUnstableYz;
    this.tvNetworkStatus = tvNetworkStatus;
    this.tvTipsInfo = tvTipsInfo;
    this.userBar = userBar;
    this.userInfoTop = userInfoTop;
    this.videoCallBtn = videoCallBtn;
    this.voiceCallBtn = voiceCallBtn;
    this.waitingbarConnect = waitingbarConnect;
    this.waitingbarInfo = waitingbarInfo;
    this.waitingbarNet = waitingbarNet;
    this.zoomCallView = zoomCallView;
  }

  /**
   * Declared abstract so each concrete binding decides how to store the fragment and schedule a
   * rebind; null is an accepted argument.
   */
  public abstract void setViewModel(@Nullable SingleChatCallFragment viewModel);

  /**
   * Returns the stored field directly, with no rebind or check, so it is null until a setter has
   * written it.
   */
  @Nullable
  public SingleChatCallFragment getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default component. With attachToRoot false, root only supplies layout parameters
   * and the caller must add the view itself.
   */
  @NonNull
  public static FragmentSingleChatCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentSingleChatCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is named in this overload, the other deprecated inflate and bind, so all three
    // must change together.
    return ViewDataBinding.<FragmentSingleChatCallBinding>inflateInternal(inflater, R.layout.fragment_single_chat_call, root, attachToRoot, component);
  }

  /**
   * Null parent with attachToRoot false: the view comes back detached and without parent layout
   * parameters.
   */
  @NonNull
  public static FragmentSingleChatCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FragmentSingleChatCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSingleChatCallBinding>inflateInternal(inflater, R.layout.fragment_single_chat_call, null, false, component);
  }

  /**
   * For a view already inflated from the call layout elsewhere; the returned binding still has no
   * view model until setViewModel is called.
   */
  public static FragmentSingleChatCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentSingleChatCallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the runtime which binding class to construct for the view; the cast
    // narrows the base result to this type.
    return (FragmentSingleChatCallBinding)bind(component, view, R.layout.fragment_single_chat_call);
  }
}
