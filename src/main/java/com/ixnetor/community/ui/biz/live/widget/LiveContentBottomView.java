/*
 * Builds and drives the bottom toolbar of a live room: the chat entry, gift, share, screenshot,
 * game entrance, PK, anchor camera tools and private-message buttons. initView inflates the
 * layout, finds the children and routes every click into the single onClick switch, which calls
 * the inherited view, present and model collaborators. Keyboard state arrives as KeyboardEvent bus
 * events and flows through setInputMode, which swaps the input row with the button row and tells
 * the host view. Bus events are received only between onJoinRoom, which registers, and onExitRoom,
 * which unregisters and drops the host listeners. Gift dialogs are created lazily and opened only
 * after the room's gift list has been synced, while the unread-message dot is recomputed off the
 * main thread.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.constants.CommonConfig;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.WebViewAutoText;
import com.ixtevo.entity.eventbus.AutoEnterTextEvent;
import com.ixtevo.entity.eventbus.CloseSingleChatEvent;
import com.ixtevo.entity.eventbus.OpenRoomGiftDialogEvent;
import com.ixtevo.entity.eventbus.RecentEvent;
import com.ixtevo.entity.eventbus.WebViewCallbackEvent;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.permission.manager.PermissionMananger;
import com.ixtevo.resource.entity.GiftBean;
import com.ixtevo.resource.entity.RespGiftList;
import com.ixtevo.resource.list.requestor.ExclusiveLiveGiftResourceListRequestor;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixtevo.widget.ListPopupWindow;
import com.ixtevo.widget.SharePopupWindow;
import com.ixtevo.widget.adapter.RoomShareAdapter;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.ui.widget.SimpleTextWatcher;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.biz_rank_list.entity.ShareSpreadDialogBean;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.im.room.EnterRoomResult;
import com.ixnetor.community.entity.net.room.RespBarrageCardBean;
import com.ixnetor.community.entity.net.room.RespGameEntrance;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.helper.CancleSendLiveChatLinkTextListener;
import com.ixnetor.community.helper.FirstRechargeVisibleStateListener;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.SendGiftListener;
import com.ixnetor.community.helper.ShareCallback;
import com.ixnetor.community.helper.atfunction.AtFunctionHelper;
import com.ixnetor.community.helper.live.filter.FilterManager;
import com.ixnetor.community.helper.live.room.LiveChatLinkHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardEvent;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.fragment.LiveMessageDialogFragment;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract;
import com.ixnetor.community.ui.biz.live.model.ViewerModelImpl;
import com.ixnetor.community.ui.widget.ChatGiftRechargeBaseDialog;
import com.ixnetor.community.ui.widget.LiveShareBottomView;
import com.ixnetor.community.ui.widget.RoomPlayGameDialog;
import com.ixnetor.community.util.ChatGiftRechargeDialogUtils;
import com.ixnetor.community.util.PopupWindowUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the click listener for its own buttons, the send callback of the input row, the callback
 * of the camera tools menu and the screenshot receiver registered with the presenter.
 */
public class LiveContentBottomView extends BaseCustomView implements
		View.OnClickListener, SenderEditView.SendCallback, CameraMenuPopView.Callback,
		BaseLiveContract.BaseLivePresent.ImageCaptureCallBack {

	// 通知处理
	SendGiftListener sendGiftListener;
	/**
	 * Supplied by the host through its setter and passed into the gift dialog so the
	 * first-recharge entry can react; onExitRoom sets it back to null.
	 */
	private FirstRechargeVisibleStateListener firstRechargeVisibleStateListener;
	/**
	 * Told to stop sending link text after every chat message is sent; onExitRoom sets it back to
	 * null.
	 */
	private CancleSendLiveChatLinkTextListener cancleSendLiveChatLinkTextListener;

	// 输入态和列表态
	private boolean isKeyboardShow;
	/**
	 * Set when an item in the share popup is tapped and read once in onResume, so the share is
	 * reported to the server only after the user comes back from sharing.
	 */
	private boolean isShareItemClick = false;

	// 送礼
	private SenderEditView sender_view;
	private FrameLayout container_send_gift;
	private ImageView iv_pk_matching;
	private View container_pk;
	// 聊天
	private ImageView img_chat;
	// 游戏
	private FrameLayout mFlContentBottomGame0;
	private YzImageView mIvContentBottomGame0;
	/**
	 * Entrance data for the bottom game button; while it is null a tap opens RoomPlayGameDialog
	 * instead of the half-screen web page.
	 */
	private RespGameEntrance.EntranceMesgBean mEntranceMesgBean1;
	private RoomPlayGameDialog mGameDialog;

	// 礼物
	private ImageView ima_gift;
	private ImageView img_gift_or_camera_menu;
	private FrameLayout fl_img_gift_or_camera_menu;
	private ImageView img_share;
	private SharePopupWindow sharePopupWindow;
	private CameraMenuPopView cameraMenuPopView;
	private PopupWindow cameraPopMenu;
	private PopupWindow beautyFilterSettingsPopupWindow;
	private FragmentManager fm;
	private View rl_faction_container;
	private BeautyFilterSettingsPopupView beautyFilterSettingsPopupView;
	/**
	 * Its pending callbacks are cleared in onDetachedFromWindow, which stops
	 * PlayGiftIconAnimRunnable from reposting itself.
	 */
	private Handler mGiftAnimPlayHandler;
	private View img_screen_shot;
	private View fl_bottom_screen_shot;
	private LiveMessageDialogFragment messageDialogFragment;
	/**
	 * Holds the recent single chats that myChatActions loaded before it opens the message dialog.
	 */
	private List<RecentChat> mRecentChatMessage;
	private View iv_my_chat;
	private View view_new_msg_hint;

	/**
	 * Built around sender_view in initView; send uses it to read the @ target's uid and to strip
	 * the @ markup before the text goes to the presenter.
	 */
	private AtFunctionHelper atFunctionHelper;

	public LiveContentBottomView(Context context) {
		super(context);
	}

	public LiveContentBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFirstChargeListener(
			FirstRechargeVisibleStateListener firstRechargeVisibleStateListener) {
		this.firstRechargeVisibleStateListener = firstRechargeVisibleStateListener;
	}

	public void setSendGiftListener(SendGiftListener sendGiftListener) {
		this.sendGiftListener = sendGiftListener;
	}

	public void setStopSendLiveChatLinkListener(
			CancleSendLiveChatLinkTextListener cancleSendLiveChatLinkTextListener) {
		this.cancleSendLiveChatLinkTextListener = cancleSendLiveChatLinkTextListener;
	}

	@Override
	public void ready(BaseLiveContract.BaseLiveView view, BaseLiveContract.BaseLivePresent present,
			BaseLiveContract.BaseLiveModel model) {
		super.ready(view, present, model);
	}

	/**
	 * Last PK state given to setPkState; it starts at -1, and onExitRoom sets -1 again.
	 */
	private int currentPkState = -1;

	public void pkStateChange() {
	}

	/**
	 * Shows the matching image and plays the matching animation on it; the linear interpolator
	 * keeps the speed constant through each cycle.
	 */
	public void startMatchingAnim() {
		iv_pk_matching.setVisibility(VISIBLE);
		iv_pk_matching.setBackgroundResource(R.mipmap.pk_maching);
		Animation anim_pk_matching = AnimationUtils.loadAnimation(getContext(),
				R.anim.anim_pk_matching);
		anim_pk_matching.setInterpolator(new LinearInterpolator());
		iv_pk_matching.startAnimation(anim_pk_matching);
	}

	/**
	 * Cancels any running animation and removes the background image, but leaves the view's
	 * visibility as it is.
	 */
	public void stopMatching() {
		Animation animation = iv_pk_matching.getAnimation();
		if (animation != null) {
			animation.cancel();
		}
		iv_pk_matching.setBackground(null);
	}

	/**
	 * Uses present and model while it runs (private-live check, capture callback, barrage info,
	 * room id), so both must already be set when this is called; every child view is looked up
	 * only after the inflate call.
	 */
	@Override
	protected void initView() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.view_live_content_bottom, this);
		sender_view = (SenderEditView) findViewById(R.id.sender_view);
		container_send_gift = (FrameLayout) findViewById(R.id.container_send_gift);
		iv_pk_matching = (ImageView) findViewById(R.id.iv_pk_matching);
		container_pk = findViewById(R.id.container_pk);
		img_chat = (ImageView) findViewById(R.id.img_chat);
		yztvChat = findViewById(R.id.ll_viewer_chat);
		yztvChat.setTextDirection(TEXT_DIRECTION_LOCALE);
		ima_gift = (ImageView) findViewById(R.id.img_gift);
		mFlContentBottomGame0 = (FrameLayout) findViewById(com.footseen.live.R.id.container_bottom_game0);
		mIvContentBottomGame0 = (YzImageView) findViewById(R.id.iv_bottom_game0);
		img_gift_or_camera_menu = (ImageView) findViewById(R.id.img_gift_or_camera_menu);
		img_share = (ImageView) findViewById(R.id.img_share);
		// The camera tools menu and the beauty filter popup are each built once here and reused
		// every time they are shown.
		cameraMenuPopView = new CameraMenuPopView(getContext());
		beautyFilterSettingsPopupView = new BeautyFilterSettingsPopupView(
				getContext(), 0);
		cameraPopMenu = PopupWindowUtils.getPopupWindow2(getContext(), true,
				cameraMenuPopView, null);
		beautyFilterSettingsPopupWindow = PopupWindowUtils.getPopupWindow2(
				getContext(), true, beautyFilterSettingsPopupView, null);
		rl_faction_container = findViewById(R.id.rl_faction_container);
		cameraMenuPopView.setCallback(this);
		img_chat.setOnClickListener(this);
		findViewById(R.id.iv_pk).setOnClickListener(this);
		img_gift_or_camera_menu.setOnClickListener(this);
		img_share.setOnClickListener(this);
		yztvChat.setOnClickListener(this);
		sender_view.setCallback(this);
		ima_gift.setOnClickListener(this);
		mIvContentBottomGame0.setOnClickListener(this);
		// Only in debug builds and only for the anchor, a long press on the tools button opens the
		// stream quality chooser.
		if (CommonConfig.DEBUG_MODE && isAnchor()) {
			img_gift_or_camera_menu
					.setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View v) {
							view.showChooseStreamingQualityDialog();
							return true;
						}
					});
		}
		findViewById(R.id.img_close_bottom).setOnClickListener(this);
		setBottomButtonIcon();
		present.isPrivateLive();
		mDelayShowHandler = new Handler();
		fl_bottom_screen_shot = findChildViewById(com.footseen.live.R.id.rl_bottom_screen_shot);
		img_screen_shot = findChildViewById(R.id.img_screen_shot);
		img_screen_shot.setOnClickListener(this);
		// Once this is registered, the result of a screenshot started from btnScreenShotActions
		// comes back through onCapture.
		present.setImageCaptureCallBack(this);// 注册截圖回调
		iv_my_chat = findChildViewById(R.id.iv_my_chat);
		iv_my_chat.setOnClickListener(this);
		view_new_msg_hint = findChildViewById(R.id.view_new_msg_hint);
		sender_view.setIsAnchor(isAnchor());
		// For the anchor, the send-gift button stays hidden or shown depending on the user config
		// fetched asynchronously.
		if (isAnchor()) {
			setAnchorSendGiftBtnState();
		}
		fl_img_gift_or_camera_menu = (FrameLayout) findViewById(R.id.fl_img_gift_or_camera_menu);
		atFunctionHelper = new AtFunctionHelper(sender_view);
		sender_view.edt_content.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		present.getBarrageInfo();
		// The room id is set again in reset whenever the model holds a non-zero id.
		sender_view.setRommId(model.getRoomId());
	}

	public void setPkButtonVisibility(int visibility) {
		container_pk.setVisibility(visibility);
	}

	/**
	 * A sendgiftwitch value of 0 hides the anchor's send-gift button, and any other value shows
	 * it; a failed config fetch hides it too.
	 */
	private void setAnchorSendGiftBtnState() {
		UserConfigHelper.getInstance().getUserConfig(
				new UserConfigHelper.ConfigGetterListener() {
					@Override
					public void onSuccess(RespUserConfig respUserConfig) {
						if (respUserConfig.sendgiftwitch == 0) {
							container_send_gift.setVisibility(View.GONE);
						} else {
							container_send_gift.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onFail() {
						container_send_gift.setVisibility(View.GONE);
					}
				});
	}

	/**
	 * A mode of 1 shows the whole bar, -1 hides it, and any other value leaves its visibility
	 * unchanged.
	 */
	public void setAnchorMode(int anchorMode) {
		switch (anchorMode) {
		case 1:
			setVisibility(View.VISIBLE);
			break;
		case -1:
			setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * The flag is cleared whether or not a report was sent, so one share tap produces at most one
	 * report.
	 */
	public void onResume() {
		LogUtils.debug("onResume");
		// 分享
		if (isShareItemClick) {
			statRoomShareData();
		}
		isShareItemClick = false;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	/**
	 * The anchor gets the chat icon and the tools label on the menu button, while a viewer gets
	 * the text chat entry and, if the menu button's drawable is a frame animation, that animation
	 * is started.
	 */
	public void setBottomButtonIcon() {
		// **********************礼物********************************
		if (isAnchor()) {
			img_chat.setVisibility(View.VISIBLE);
			yztvChat.setVisibility(View.GONE);
			img_gift_or_camera_menu
					.setImageResource(R.drawable.selector_room_anchor_menu);
			((TextView) findViewById(R.id.tv_gift_or_camera_menu)).setText(R.string.room_btn_tools);
		} else {
			img_chat.setVisibility(View.GONE);
			yztvChat.setVisibility(View.VISIBLE);
			// show gift frame anim
			if (img_gift_or_camera_menu.getDrawable() instanceof AnimationDrawable) {
				((AnimationDrawable) img_gift_or_camera_menu.getDrawable())
						.start();
			}

		}

	}

	/**
	 * The game slot and the screenshot slot are shown one at a time: isShow 1 shows the game and
	 * hides the screenshot, any other value does the reverse, and a room of type 3 hides both
	 * whatever isShow is. respJoinRoom must be set before this is called.
	 */
	public void updateGameEntrance(int isShow,
			RespGameEntrance.EntranceMesgBean bean) {
		if (respJoinRoom.room.roomType == 3) {
			mFlContentBottomGame0.setVisibility(View.GONE);
			fl_bottom_screen_shot.setVisibility(View.GONE);
			return;
		}
		if (isShow == 1) {
			mFlContentBottomGame0.setVisibility(View.VISIBLE);
			fl_bottom_screen_shot.setVisibility(View.GONE);
			if (bean != null) {
				// Clears the background before the icon loads at 35dp by 35dp with the round
				// avatar placeholder; a null bean keeps the previous icon and entrance data.
				mIvContentBottomGame0.setBackgroundResource(0);
				ImageLoaderHelper.getInstance().showFixImage(
						UiTool.getSrcPic(bean.photo), mIvContentBottomGame0,
						DensityUtil.dip2px(35), DensityUtil.dip2px(35),
						R.mipmap.avatar_circle_holder);
				mEntranceMesgBean1 = bean;
			}
		} else {
			mFlContentBottomGame0.setVisibility(View.GONE);
			fl_bottom_screen_shot.setVisibility(View.VISIBLE);
		}
	}

	public Boolean isKeyboardShow() {
		return isKeyboardShow;
	}

	/***
	 * 点击屏幕@ 指定用户
	 */
	public void showKeyboardAndAtUer(final RespRoomUserInfo.User userBean) {
		// Waits 500 ms on the shared handler, then opens the keyboard first and starts the @ on
		// the user after it.
		YzApplication.commonHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showKeyboard();// 打开键盘
				atFunctionHelper.startAtUerChat(userBean);// 开始@操作
			}
		}, 500);
	}

	/***
	 * 在软键盘打开情况下 点击弹幕按钮处理逻辑
	 *
	 * @param type 弹幕包的类型
	 */
	public void showKeyboardSwitchDanmakuType(final int type) {
		// After the same 500 ms delay, opens the keyboard and switches the input row to the
		// barrage type passed in.
		YzApplication.commonHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showKeyboard();
				sender_view.bagToBarrage(type);
			}
		}, 500);
	}

	/***
	 * 从宝箱打开键盘
	 * 
	 * @param key 宝箱秘钥
	 */
	public void showKeyBoardFromGemBox(final String key) {
		// After the same 500 ms delay, opens the keyboard and hands the treasure box key to the
		// input row.
		YzApplication.commonHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showKeyboard();
				sender_view.setGemBoxKeySecret(key);
			}
		}, 500);
	}

	/**
	 * Brings the bar back to a neutral state: hides the new-message dot, clears the input row and
	 * the last chosen gift, closes an open game dialog together with its dialog id, and sets the
	 * room id again only when it is not 0.
	 */
	@Override
	public void reset() {
		super.reset();
		view_new_msg_hint.setVisibility(GONE);
		if (sender_view != null) {
			sender_view.reset();
		}
		if (mGiftDialogUtils != null) {
			mGiftDialogUtils.reSetLastGift();
		}
		if (mGameDialog != null && mGameDialog.isShowing()) {
			mGameDialog.dismiss();
			view.cancelDialog(DialogID.ROOM_WEB_GAME);
		}
		if (model.getRoomId() != 0) {
			sender_view.setRommId(model.getRoomId());
		}
	}

	private void setShareButtonVisibility(int visibility) {
		img_share.setVisibility(visibility);
	}

	ChatGiftRechargeDialogUtils mGiftDialogUtils;
	private Dialog mShareDialog;
	private boolean mIsSharePopupViewShowing;
	private Handler mDelayShowHandler;
	private View yztvChat;
	private Bitmap chatBitmap;
	protected Bitmap giftBitmapViewer;
	private RoomShareAdapter roomShareAdapter;
	private CustomDialog shareLoadingDialog;
	/**
	 * Re-checks unread messages each time the dialog it is attached to is dismissed.
	 */
	private DialogInterface.OnDismissListener mOnDismissCallback = dialog -> asyncCheckMyMessage();

	/**
	 * Returns at once when the state has not changed, so a repeated event does not call
	 * onKeyboardChange twice. For a viewer whose model allows list scrolling, the pager is locked
	 * while typing and unlocked when the keyboard closes; the casts assume a viewer view always
	 * comes with a ViewerModelImpl.
	 */
	public void setInputMode(boolean isOpen) {
		if (isKeyboardShow == isOpen) {
			return;
		}
		isKeyboardShow = isOpen;
		boolean canListScroll = false;
		if (view instanceof ViewerContract.ViewerView) {
			ViewerContract.ViewerView viewerView = (ViewerContract.ViewerView) view;
			if (isKeyboardShow()) {
				canListScroll = ((ViewerModelImpl) model).canListScroll();
				if (canListScroll) {
					viewerView.setPagerScrollable(false);
				}
			}
		}
		{
			// Both rows are hidden first and then exactly one is shown: the input row when open,
			// the button row when closed.
			sender_view.setVisibility(GONE);
			rl_faction_container.setVisibility(INVISIBLE);
			if (isOpen) {
				sender_view.setVisibility(VISIBLE);
				LogUtils.i("setKeyboardShow");
				view.onKeyboardChange(true);
			} else {
				LogUtils.i("setKeyboardHide");
				rl_faction_container.setVisibility(VISIBLE);
				view.onKeyboardChange(false);
			}
		}
		if (!isOpen && view instanceof ViewerContract.ViewerView) {
			ViewerContract.ViewerView viewerView = (ViewerContract.ViewerView) view;
			if (!isKeyboardShow() && ((ViewerModelImpl) model).canListScroll()) {
				viewerView.setPagerScrollable(true);
			}
		}

	}

	/**
	 * Marks input mode before asking for the soft keyboard, so the KeyboardEvent that follows
	 * finds the state already set and does nothing.
	 */
	public void showKeyboard() {
		if (!isKeyboardShow()) {
			view.hideFollowHintWhenShowKeyBoard();
			view.setViewMode(7);
			setInputMode(true);
			KeyboardUtil.showKeyboard(sender_view.edt_content);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mGiftAnimPlayHandler != null) {
			mGiftAnimPlayHandler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * Only asks the system to hide the keyboard; isKeyboardShow changes later, when the matching
	 * KeyboardEvent arrives.
	 */
	public void hideKeyboard() {
		if (isKeyboardShow()) {
			KeyboardUtil.hideKeyboard(sender_view.edt_content);
		}
	}

	@Subscribe
	public void onEvent(KeyboardEvent event) {
		setInputMode(event.keyboardShowing);
	}

	/**
	 * Expects event.object to be a WebViewAutoText; its content replaces the current input text
	 * before the keyboard opens.
	 */
	@Subscribe
	public void onEvent(AutoEnterTextEvent event) {
		WebViewAutoText fates = (WebViewAutoText) event.object;
		String content = fates.getData().getContent();
		sender_view.edt_content.setText(content);
		LiveContentBottomView.this.showKeyboard();
	}

	/**
	 * Reacts only to the three recent-chat types that asyncCheckMyMessage counts, so other kinds
	 * of recent updates do not trigger a new database count.
	 */
	@Subscribe
	public void onEvent(RecentEvent event) {
		if (event.recentType == 0
				|| event.recentType == 10
				|| event.recentType == 61441) {
			asyncCheckMyMessage();
		}
	}

	@Subscribe
	public void onEvent(WebViewCallbackEvent event) {
	}

	/**
	 * States -2 and -3 play the matching animation, and every other value stops it; for example,
	 * onExitRoom passes -1, which stops it.
	 */
	public void setPkState(int pkState) {
		currentPkState = pkState;
		switch (currentPkState) {

		case -2:// pk匹配中
		case -3:
			startMatchingAnim();
			break;
		default:
			stopMatching();
			break;

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_gift:
			view.showGiftDialog(0, 0);
			break;
		// The anchor gets the camera tools popup anchored to the button row and a viewer gets the
		// gift dialog; in both cases the presenter's gift live timer is cancelled.
		case R.id.img_gift_or_camera_menu:
			if (isAnchor()) {
				TalkingDataHelper.getINSTANCE().onEvent(getContext(),
						"stream_tools");
				PopupWindowUtils.showAtLocation(
						findViewById(R.id.rl_faction_container), cameraPopMenu);
			} else {
				view.showGiftDialog(0, 0);
			}
			present.cancleGiftLiveTimer();
			break;
		case R.id.img_share:
			showSharePopupWindow();
			break;
		case R.id.img_chat:
			TalkingDataHelper.getINSTANCE().onEvent(getContext(),
					"stream_comment");
			showKeyboard();
			break;
		case R.id.iv_pk:
			TalkingDataHelper.getINSTANCE().onEvent(getContext(), "stream_pk");
			// The PK dialog opens only when the presenter is the anchor's; for a viewer the tap is
			// only reported.
			if (present instanceof AnchorContract.AnchorPresent) {
				((AnchorContract.AnchorPresent) present).showPkDialog();
			}
			break;
		case R.id.img_close_bottom:
			present.close(isAnchor());
			break;
		// With entrance data the game opens as a half-screen web page whose rate is height divided
		// by width, for example 600 / 400 = 1.5; if either side is 0 the rate stays 0.
		case R.id.iv_bottom_game0:
			if (null == mEntranceMesgBean1) {
				showMyGameDialog();
				break;
			}
			double rate = 0;
			if (0 != mEntranceMesgBean1.height
					&& 0 != mEntranceMesgBean1.width) {
				rate = (double) mEntranceMesgBean1.height / mEntranceMesgBean1.width;
			}
			view.showHalfScreenWebDialog(getContext(), mEntranceMesgBean1.url,
					rate);
			break;
		case R.id.img_screen_shot:
			btnScreenShotActions();
			break;
		case R.id.iv_my_chat:
			TalkingDataHelper.getINSTANCE().onEvent(getContext(), isAnchor() ? "stream_message" : "room_message");
			myChatActions();
			break;
		case R.id.ll_viewer_chat: // 聊天
			TalkingDataHelper.getINSTANCE().onEvent(getContext(), "room_comment");
			showKeyboard();
			break;
		default:
			break;
		}
	}

	/**
	 * The dialog is created once and reused, and it reloads its data every time it is shown
	 * through the show listener.
	 */
	private void showMyGameDialog() {
		if (mGameDialog == null) {
			mGameDialog = new RoomPlayGameDialog(view, getContext());
			mGameDialog.setCancelable(true);
			mGameDialog
					.setOnShowListener(new DialogInterface.OnShowListener() {
						@Override
						public void onShow(DialogInterface dialogInterface) {
							mGameDialog.updateData();
						}
					});
		}
		view.showDialog(mGameDialog, DialogID.ROOM_WEB_GAME);
	}

	/**
	 * Does nothing before the room is joined; with storage permission granted the host takes the
	 * screenshot, which then arrives in onCapture, and without it a toast asks for the permission.
	 */
	private void btnScreenShotActions() {
		if (respJoinRoom == null)
			return;
		PermissionMananger
				.getInstances()
				.requestReadAndWriteExternalStorage(
						new PermissionMananger.PermissionGrantedListener() {
							@Override
							public void granted(boolean isGant) {
								if (isGant) {
									view.screenShot();

								} else {
									YzToastUtils
											.show(R.string.accept_permission_before_use_function);
								}
							}
						}, view.getBaseActivity());

	}

	/**
	 * Shows a loading dialog, reads all recent single chats on an IO thread, and on the main
	 * thread stores them and opens the message dialog. A null or empty result becomes an empty
	 * list, and the loading dialog is closed on completion or on error.
	 */
	private void myChatActions() {
		if (respJoinRoom == null)
			return;
		view.showDialog(
				CustomDialogUtils.showCommonLoadingDialog(view
						.getBaseActivity(), ResourceUtils.getString(R.string.plz_wait)),
				DialogID.LOADING);
		Observable.create(new Observable.OnSubscribe<List<RecentChat>>() {
			@Override
			public void call(Subscriber<? super List<RecentChat>> subscriber) {
				List<RecentChat> list = new ArrayList<>();
				List<RecentChat> recentChat = RecentChatManager.getInstance()
						.getAllRecentSingleChat();
				if (recentChat != null && !recentChat.isEmpty()) {
					list.addAll(recentChat);
				}
				subscriber.onNext(list);
				subscriber.onCompleted();
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<List<RecentChat>>() {
					@Override
					public void onCompleted() {
						view.cancelDialog(DialogID.LOADING);
					}

					@Override
					public void onError(Throwable throwable) {
						throwable.printStackTrace();
						view.cancelDialog(DialogID.LOADING);
					}

					@Override
					public void onNext(List<RecentChat> recentChatList) {
						mRecentChatMessage = recentChatList;
						showChatMessageDialogByUid("");
					}
				});
	}

	public void showChatMessageDialogByUid(String sendUid) {
		showChatMessageDialog();
	}

	/**
	 * Builds the dialog fragment on first use with the anchor's nickname, face and uid as a
	 * string; later calls only update the anchor from respJoinRoom. respJoinRoom and its room must
	 * be set.
	 */
	public void showChatMessageDialog() {
		if (messageDialogFragment == null) {
			LiveMessageDialogFragment.AnchorInfo anchorInfo = new LiveMessageDialogFragment.AnchorInfo(
					respJoinRoom.room.nickName, respJoinRoom.room.face,
					respJoinRoom.room.uid + "");
			messageDialogFragment = new LiveMessageDialogFragment(view,
					anchorInfo);
			messageDialogFragment.setFragmentManager(view.getFragment()
					.getFragmentManager());
		} else {
			messageDialogFragment.updateAnchor(respJoinRoom);
		}
		view.showDialog(messageDialogFragment, DialogID.ROOM_MESSAGE);
		messageDialogFragment.setCanceledOnTouchOutside(true);
	}

	public void showChatMessageDialogWithData(FragmentIntent intent) {
		showChatMessageDialog();
	}

	/**
	 * Opens the gift dialog only after a successful join with room data present; the exclusive
	 * gift md5 starts empty and is filled once the gift list is synced.
	 */
	public void showGift(int categoryId) {
		if (present.hasSuccessJoinRoom() && getJoinRoomResult() != null
				&& getJoinRoomResult().room != null) {
			ChatGiftRechargeBaseDialog.GiftTarget target = new ChatGiftRechargeBaseDialog.GiftTarget(
					getJoinRoomResult().room.roomId.intValue(),
					getJoinRoomResult().room.face,
					getJoinRoomResult().room.nickName, 1,
					getJoinRoomResult().guardian, getJoinRoomResult().giftKey,
					"");
			showSendGiftDialog(target, categoryId);
		}
	}

	public void updateGuardianPoints(int guardianPoints) {
		if (mGiftDialogUtils != null) {
			mGiftDialogUtils.updateGuardianPoints(guardianPoints);
		}
	}

	/**
	 * Creates the dialog helper once and forwards failed sends to onSentGift. After the gift list
	 * sync, a null list shows the returned message, and an anchor whose list has no category 1
	 * gets a toast and loses the send-gift button. Otherwise the dialog opens with view mode 4,
	 * and mode 5 is set when it is dismissed.
	 */
	public void showSendGiftDialog(
			final ChatGiftRechargeBaseDialog.GiftTarget target,
			final int categoryId) {
		if (mGiftDialogUtils == null) {
			mGiftDialogUtils = new ChatGiftRechargeDialogUtils(view);
			mGiftDialogUtils
					.setOnSendGiftSuccessListener((dlg, userId, giftBean,
							guardianPoints, respSendGift, msg, showErrTip) -> onSentGift(dlg, userId, showErrTip));
		}
		ExclusiveLiveGiftResourceListRequestor.INSTANCE.syncBaseAndExclusiveLiveGift(
				false, respJoinRoom.room.roomId + "", respJoinRoom.giftKey,
				respJoinRoom.room.roomType, (gift, msg) -> {
					if (gift != null) {
						if (isAnchor() && !hasChipGift(gift)) {
							YzToastUtils.show(ResourceUtils
									.getString(R.string.no_chip_gift));
							container_send_gift.setVisibility(GONE);
						} else {
							/** 专属礼物 **/
							target.setExMd5(gift.getExGiftMd5());
							mGiftDialogUtils.showGiftDialog(target, gift, 1,
									model.getFirstCharge(),
									firstRechargeVisibleStateListener,
									isAnchor(), respJoinRoom, categoryId);
							view.setViewMode(4);
							mGiftDialogUtils
									.setOnDismissListener(dialog -> view
											.setViewMode(5));
							mGiftDialogUtils
									.setonHideDialogListener(isShow -> viewHideGiftView(isShow));
						}
					} else {
						YzToastUtils.show(msg);

					}
					return null;
				});
	}

	/**
	 * Scans the categories for gcid 1 and stops at the first match; an empty category list gives
	 * false.
	 */
	private boolean hasChipGift(RespGiftList resp) {
		for (int i = 0; i < resp.categorydata.size(); i++) {
			if (resp.categorydata.get(i).gcid == 1) {
				return true;
			}
		}
		return false;
	}

	/***
	 * 礼物 或礼物面板显示和隐藏回调处理
	 * 
	 * @param isShow true : 显示,false:隐藏
	 */
	private void viewHideGiftView(boolean isShow) {

		if (sendGiftListener != null) {
			sendGiftListener.viewHideGiftView(isShow);
		}
	}

	/***
	 * 当礼物赠送后回调
	 */
	protected void onSentGift(ChatGiftRechargeBaseDialog dlg, long giftNum,
			boolean success) {
		if (!success) {
			if (null != dlg) {
				dlg.showContinousSendButton();
			}
		}
	}

	/**
	 * 手动隐藏赠送礼物dialog
	 */
	public void manualDialogsState(boolean show) {
		if (mGiftDialogUtils != null) {
			if (!show) {
				mGiftDialogUtils.hideDialog();
			}
		}
	}

	/***
	 * 展示分享Share pop窗口
	 */
	public void showSharePopupWindow() {
		if (respJoinRoom == null) {
			return;
		}
		sharePopupWindow = new SharePopupWindow(view.getFragment(), new ShareCallback(view));
		sharePopupWindow
				.setOnKeyListener(new ListPopupWindow.OnKeyListener() {
					@Override
					public boolean onKeyDown(int keyCode, KeyEvent event) {
						return view.onKeyDown(keyCode, event);
					}
				});

		// 监听
		sharePopupWindow
				.setStateChangeCallback(new SharePopupWindow.PopWindowStateChangeCallback() {
					@Override
					public void onchange(boolean isShow) {
						if (isShow) {
							LiveContentBottomView.this
									.setVisibility(View.INVISIBLE);
							mIsSharePopupViewShowing = true;
						} else {
							LiveContentBottomView.this
									.setVisibility(View.VISIBLE);
							mIsSharePopupViewShowing = false;
							view.showFollowAnchorHint(respJoinRoom, false);
						}
					}

					@Override
					public void onItemClick() {
						isShareItemClick = true;
					}
				});

		sharePopupWindow.showFromRoom(isAnchor(), "" + getRoomId(),
				respJoinRoom.room.face, respJoinRoom.room.nickName);

	}

	/**
	 * A response without data shows its own detail message, and a failed request shows the network
	 * error toast.
	 */
	private void statRoomShareData() {
		if (respJoinRoom == null)
			return;
		HttpUtils.statRoomShareData(respJoinRoom.room.roomId)
				.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
					@Override
					public void onSuccess(BaseBean object) {
						if (!object.httpRequestHasData()) {
							object.toastDetail(LiveContentBottomView.this.getContext());
						}
					}

					@Override
					public void onFailed(Throwable e) {
						super.onFailed(e);
						YzToastUtils.showNetWorkError();
					}
				});
	}

	/*** 分享dialog上将来人数显示 */
	public void showShareSpreadNum() {
		if (respJoinRoom == null)
			return;
		// 分享来源人数显示
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		final LiveShareBottomView liveShareBottomView = new LiveShareBottomView(
				getContext());
		liveShareBottomView.setLayoutParams(params);
		liveShareBottomView.showLoadingProgress(true);
		liveShareBottomView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sharePopupWindow.dismiss();
			}
		});// 关闭分享dialog
		HttpUtils.getShareSpreadNum(respJoinRoom.room.roomId)
				.subscribeUiHttpRequest(
						new RxCallbackSubscriber<ShareSpreadDialogBean>() {
							@Override
							public void onSuccess(
									ShareSpreadDialogBean shareSpreadDialogBean) {
								if (shareSpreadDialogBean.httpRequestHasData()) {
									if (liveShareBottomView != null) {
										liveShareBottomView
												.setData(shareSpreadDialogBean);
									}
								} else {
									shareSpreadDialogBean
											.toastDetail(LiveContentBottomView.this.getContext());
								}
							}

							@Override
							public void onFailed(int code, String message) {
								super.onFailed(code, message);
								liveShareBottomView.showNetworkErrorTip();
							}

							@Override
							public void onComplete() {
								super.onComplete();
								liveShareBottomView
										.showLoadingProgress(false);
							}
						});
		// The footer is attached right away with its loading spinner, and the spread count fills
		// it in when the request finishes.
		sharePopupWindow.addFootView(liveShareBottomView);
	}

	/**
	 * A send without a prop bag passes -1 as its id.
	 */
	@Override
	public void send(String content, int speaker, int deviceVersion) {
		send(content, speaker, deviceVersion, -1);
	}

	/**
	 * The @ uid is 0 unless the text holds an @ tag; the tag is stripped before sending, and then
	 * any pending link text is stopped and the link helper stops fetching messages.
	 */
	public void send(String content, int speaker, int deviceVersion,
			long propBagId) {
		int atUserId = 0;
		if (atFunctionHelper.checkAtVoText(content)) {
			atUserId = atFunctionHelper.getAtUserUid();
		}
		// 去除at标签
		content = atFunctionHelper.removeAtVoText(content);
		present.sendText(content, speaker, propBagId, atUserId, deviceVersion);
		if (null != cancleSendLiveChatLinkTextListener) {
			cancleSendLiveChatLinkTextListener.stopSendLiveChatLinkText();
		}
		LiveChatLinkHelper.instance().stopGetMsg();
	}

	@Override
	public boolean canSendBarrage() {
		return present.canSendDanmu();
	}

	/**
	 * 设置弹幕付费卡套信息
	 */
	public void showBarrageCardBean(RespBarrageCardBean bean) {
		sender_view.setBarragePrice(bean);
	}

	/**
	 * Refreshes the unread dot as soon as the room is joined.
	 */
	@Override
	public void joinRoomSuccess(RespJoinRoom room) {
		super.joinRoomSuccess(room);
		asyncCheckMyMessage();
	}

	public boolean isEnterRoomResultNull() {
		return null == respJoinRoom || null == respJoinRoom.room;
	}

	public EnterRoomResult getEnterRoomResult() {
		return null == respJoinRoom ? null : respJoinRoom.room;
	}

	/**
	 * Does nothing until room data exists; the gift is sent only after the gift list sync and only
	 * when the dialog helper already exists. When ignoreFail is set, a fail listener that does
	 * nothing is installed on the helper first.
	 */
	public void sendGift(final GiftBean giftBean, final boolean ignoreFail,
			final int num) {
		if (respJoinRoom != null && respJoinRoom.room != null) {
			ExclusiveLiveGiftResourceListRequestor.INSTANCE.syncBaseAndExclusiveLiveGift(
					false, respJoinRoom.room.roomId + "", respJoinRoom.giftKey,
					respJoinRoom.room.roomType, (gift, msg) -> {
						if (gift == null && mGiftDialogUtils != null) {
							YzToastUtils.show(msg);
						} else if (mGiftDialogUtils != null) {
							if (ignoreFail) {
								mGiftDialogUtils.setOnSendGiftFailListener(code -> {
								});
							}
							mGiftDialogUtils.sendGift(giftBean, 1, num,
									gift.getMd5(), gift.getCategoryMd5(),
									getGiftTarget(gift.getExGiftMd5()), false);
						}
						return null;
					});
		}
	}

	/**
	 * Unlike the target built in showGift, this one has no face and carries the exclusive gift md5
	 * passed in.
	 */
	private ChatGiftRechargeBaseDialog.GiftTarget getGiftTarget(String exMd5) {
		return new ChatGiftRechargeBaseDialog.GiftTarget(
				getJoinRoomResult().room.roomId.intValue(), null,
				getJoinRoomResult().room.nickName, 1,
				getJoinRoomResult().guardian, getJoinRoomResult().giftKey,
				exMd5);
	}

	public void dismissAllDialogsOrPopupWins() {
		if (sharePopupWindow != null) {
			sharePopupWindow.dismiss();
		}
		if (mGiftDialogUtils != null) {
			mGiftDialogUtils.hideDialog();
		}
		if (mGameDialog != null) {
			mGameDialog.dismiss();
		}
	}

	/**
	 * While a finger is down on the bar the parent may not intercept the gesture, and on up or
	 * cancel it may again; the event is always passed on to the normal dispatch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// 请求父控件不要拦截本控件拦截的touch事件
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 放开对touch事件的限制，让父控件重新可以拦截本控件的touch事件
			getParent().requestDisallowInterceptTouchEvent(false);
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onJoinRoom() {
		EventBus.get().register(this);
	}

	/**
	 * Stops the PK animation, asks single chats to close, stops event delivery and delayed tasks,
	 * drops the host listeners and forces input mode off. The gift count goes back to 1 before the
	 * gift dialog and the game dialog are dismissed.
	 */
	@Override
	public void onExitRoom() {
		setPkState(-1);
		EventBus.get().post(new CloseSingleChatEvent());
		EventBus.get().unregister(this);
		if (mDelayShowHandler != null) {
			mDelayShowHandler.removeCallbacksAndMessages(null);
		}
		firstRechargeVisibleStateListener = null;
		sendGiftListener = null;
		cancleSendLiveChatLinkTextListener = null;
		setInputMode(false);
		if (mGiftDialogUtils != null) {
			mGiftDialogUtils.setGiftNum(1);
			mGiftDialogUtils.dismiss();
		}
		if (mGameDialog != null) {
			mGameDialog.dismiss();
		}
	}

	/**
	 * The dialog's button closes it by its id and then opens the coin withdrawal web page through
	 * the share-enabled web helper.
	 */
	public void showZhaibiNotEnough() {
		view.showDialog(CustomDialogUtils.showYinbiNotEnoughDialogInRoom(
				view.getContext(), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						view.cancelDialog(DialogID.ZHAIBI_NOT_ENOUGH_DIALOG);
						LogUtils.i("/withdraw/coin.html");
						GoWebHelper.getInstance().goWebShare(view,
								"/withdraw/coin.html", true, false);
					}
				}), DialogID.ZHAIBI_NOT_ENOUGH_DIALOG);
	}

	/**
	 * 截图回调
	 * 
	 * @param bitmap 截图
	 */
	@Override
	public void onCapture(Bitmap bitmap) {
		// Does nothing before the room is joined; any previous share dialog is dismissed so only
		// one is open at a time, and the new one gets the room id, nickname and bitmap.
		if (respJoinRoom == null)
			return;
		view.cancelDialog(DialogID.LOADING);
		view.cancelDialog(DialogID.SCREEN_SHOT_SHARED);
		if (bitmap != null) {
			if (mShareDialog != null) {
				mShareDialog.dismiss();
			}
			mShareDialog = new ScreenShotShareDialog(view,
					respJoinRoom.room.roomId.intValue(), respJoinRoom.room.nickName,
					bitmap);
			mShareDialog.show();
		} else {
			ToastUtils.show("截图失败");
		}
	}

	/***
	 * 设置礼物按钮的显示和隐藏
	 * 
	 * @param canGift true 显示礼物按钮
	 */
	public void setGiftButtonVisibility(boolean canGift) {
		findViewById(R.id.container_send_gift).setVisibility(
				canGift ? View.VISIBLE : View.GONE);
	}

	/**
	 * 检查是否有未读消息
	 */

	private void asyncCheckMyMessage() {
		Observable.<Boolean> create(subscriber -> {
			int count = RecentChatManager.getInstance().getUnreadCountByType(
					0, 10, 61441);
			subscriber.onNext(count > 0);
			subscriber.onCompleted();
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Boolean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable throwable) {

					}

					@Override
					public void onNext(Boolean needShow) {
						view_new_msg_hint.setVisibility(needShow ? VISIBLE
								: GONE);
					}
				});
	}

	public boolean isSharePopupViewShowing() {
		return mIsSharePopupViewShowing;
	}

	/***
	 * 设置摄像头菜单的显示和隐藏
	 */
	public void setCameraMenuVisiable(int visiable) {
		fl_img_gift_or_camera_menu.setVisibility(visiable);
	}

	/**
	 * When the presenter refuses the flashlight change, a toast asks the user to switch camera.
	 */
	@Override
	public void clickFlashLight(boolean isOpen) {
		if (!present.setFlashLight(isOpen)) {
			ToastUtils.show(R.string.plz_switch_camera);
		}
	}

	@Override
	public void clickSwitchCamera() {
		present.switchCamera();
	}

	/**
	 * Loads the current filter config into the settings view before showing it, then closes the
	 * camera menu so only one popup stays open.
	 */
	@Override
	public void clickBeautyFilter(boolean isOpen) {
		beautyFilterSettingsPopupView
				.initPresetFilterSettings(FilterManager.getInstance()
						.getCurrentFilterConfig());
		PopupWindowUtils.showAtLocation(
				findViewById(R.id.rl_faction_container),
				beautyFilterSettingsPopupWindow);
		cameraPopMenu.dismiss();
	}

	public PopupWindow getBeautyFilterSettingsPopupWindow() {
		return beautyFilterSettingsPopupWindow;
	}

	@Override
	public boolean isFlashLightOn() {
		return present.isFlashLightOn();
	}

	@Override
	public boolean isBeautyFilterOn() {
		return present.isBeautyFilterOn();
	}

	private SmartPopupWindow giftTipsPopupWindow;
	private SmartPopupWindow shareTipsPopupWindow;

	/***
	 * 展示礼物tips
	 */
	public void showGiftTips() {
		if (!view.getFragment().isVisible()) {
			return;
		}
		View giftTipsView = inflate(getContext(),
				R.layout.popu_live_gift_tips, null);
		giftTipsView.setOnClickListener(v -> hideGiftTips());
		giftTipsPopupWindow = SmartPopupWindow.Builder
				.build(view.getBaseActivity(), giftTipsView)
				.setOutsideTouchDismiss(true).createPopupWindow();
		giftTipsPopupWindow.showAtAnchorView(img_gift_or_camera_menu,
				1, 4,
				DensityUtil.dip2px(7), DensityUtil.dip2px(-4));
		startTipsAnim(giftTipsView);
	}

	/**
	 * The translate animation runs at a constant speed because of the linear interpolator.
	 */
	private void startTipsAnim(View tipsContainer) {
		Animation translate_popu_tips = AnimationUtils.loadAnimation(
				getContext(), R.anim.translate_popu_tips);
		translate_popu_tips.setInterpolator(new LinearInterpolator());
		tipsContainer.startAnimation(translate_popu_tips);
	}

	/**
	 * Also clears the content view's animation, so the looping tip animation stops when the popup
	 * is dismissed.
	 */
	public void hideGiftTips() {
		if (view.getFragment().isVisible() && giftTipsPopupWindow != null
				&& giftTipsPopupWindow.isShowing()) {
			giftTipsPopupWindow.dismiss();
			giftTipsPopupWindow.getContentView().clearAnimation();
		}
	}

	/**
	 * Same placement as the gift tip but anchored to the share button; the delayed auto-hide is
	 * run on the main thread.
	 */
	public void showShareTips() {
		if (!view.getFragment().isVisible()) {
			return;
		}
		View shareTipsView = inflate(getContext(),
				R.layout.popu_live_share_tips, null);
		shareTipsPopupWindow = SmartPopupWindow.Builder
				.build(view.getBaseActivity(), shareTipsView)
				.setOutsideTouchDismiss(true).createPopupWindow();
		shareTipsPopupWindow.showAtAnchorView(img_share,
				1, 4,
				DensityUtil.dip2px(7), DensityUtil.dip2px(-4));
		// 3秒后自动隐藏
		ObservableWrapper.just("").delay(3, TimeUnit.SECONDS)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String object) {
						hideShareTips();
					}
				});
	}

	public void hideShareTips() {
		if (shareTipsPopupWindow != null && shareTipsPopupWindow.isShowing()) {
			shareTipsPopupWindow.dismiss();
		}
	}

	public void openGiftPanel(int categoryId) {
		showGift(categoryId);
	}

	/**
	 * A viewer with a visible menu button gets that button's click, which opens the gift dialog
	 * and cancels the gift timer; otherwise the send-gift button is clicked if it is visible, and
	 * if neither is visible nothing happens.
	 */
	public void openCurrentUserGiftDialog() {
		if (fl_img_gift_or_camera_menu.getVisibility() == View.VISIBLE
				&& !isAnchor()) {
			img_gift_or_camera_menu.performClick();
		} else if (container_send_gift.getVisibility() == View.VISIBLE) {
			ima_gift.performClick();
		}
	}

	@Subscribe
	public void onEvent(OpenRoomGiftDialogEvent event) {
		if (event != null) {
			openCurrentUserGiftDialog();
		}
	}

	public void setShareSpreadDialogState(boolean state) {

	}

	/**
	 * 礼物图标帧动画循环播放
	 */
	private static class PlayGiftIconAnimRunnable implements Runnable {

		private LiveContentBottomView mWeakBottomView;
		private ImageView mImageView;
		private int mSrc;

		public PlayGiftIconAnimRunnable(LiveContentBottomView mBottomView,
				ImageView imageView, int src) {
			mWeakBottomView = new WeakReference<>(mBottomView).get();
			mImageView = new WeakReference<>(imageView).get();
			mSrc = src;
		}

		@Override
		public void run() {
			AnimationDrawable anim = (AnimationDrawable) ResourceUtils
					.getDrawable(mSrc);
			// A missing drawable ends the loop because nothing is posted again, and clearing the
			// handler in onDetachedFromWindow ends it too.
			if (null != anim) {
				mImageView.setImageDrawable(anim);
				anim.start();
				// 动画播完后间隔3秒再次播放
				mWeakBottomView.mGiftAnimPlayHandler.postDelayed(this,
						3000L + anim.getNumberOfFrames() * 83L);
			}
		}
	}
}
