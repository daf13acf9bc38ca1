/*
 * Implements the live-room view contract by handing generic screen duties (dialogs, loading,
 * navigation, context, lifecycle) to a wrapped BaseView, and by routing room events to injected
 * sub-views: top, center and bottom content views plus several panel views. The presenter comes
 * from the BaseView and is cast to the type parameter in getRealPresent. Room id, anchor status
 * and join data are all read through that cast. Sub-views arrive through setters after
 * construction. The join, exit and join-success fan-outs null-check each sub-view, but most
 * single-event methods dereference them directly, so those views must be set first. Gift,
 * guardian, award and entry effects check each other's running state before starting. PK mode
 * swaps a PkView into the display container and can lay a wait overlay over its remote video
 * frame.
 */
package com.ixnetor.community.ui.biz.live.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.allen.fragmentstack.RootFragment;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.center.data.SettingManager;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.Privilege;
import com.ixtevo.gembox.widget.SendGemBoxDialog;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.resource.entity.GiftBean;
import com.ixtevo.resource.entity.MotoringWebpResourceBean;
import com.ixtevo.resource.list.requestor.ExclusiveLiveGiftResourceListRequestor;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.SystemTool;
import com.ixtevo.utils.YzDialogInterface;
import com.ixtevo.widget.ListPopupWindow;
import com.ixtevo.widget.adapter.RoomShareAdapter;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.SoundPoolManager;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.HeatRank;
import com.ixnetor.community.databinding.FragmentLiveBaseBinding;
import com.ixnetor.community.entity.biz.UserGiftBean;
import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.PushEmptyEffectEnter;
import com.ixnetor.community.entity.im.room.PushGiftChange;
import com.ixnetor.community.entity.im.room.PushGrandPrizeAnim;
import com.ixnetor.community.entity.im.room.PushHardViewLiveRoom;
import com.ixnetor.community.entity.im.room.PushLiveGlobalNotice;
import com.ixnetor.community.entity.im.room.PushSendGift;
import com.ixnetor.community.entity.im.room.PushSomeOneExitRoom;
import com.ixnetor.community.entity.im.room.PushSomeoneBeGuardian;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.PushZuojiaEnter;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.entity.im.room.msg.SystemChatAreaMessage;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.entity.net.LivePurviewLevel;
import com.ixnetor.community.entity.net.room.RespBarrageCardBean;
import com.ixnetor.community.entity.net.room.RespGameEntrance;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.helper.MotoringEffectHelper;
import com.ixnetor.community.helper.live.room.SendGiftGuideHelper;
import com.ixnetor.community.helper.pk.AgoraEngineHelper;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.live.fragment.LiveManagerFragment;
import com.ixnetor.community.ui.biz.live.fragment.LiveRemoveGagOrKickFragment;
import com.ixnetor.community.ui.biz.live.widget.AnchorFaceView;
import com.ixnetor.community.ui.biz.live.widget.BaseCustomView;
import com.ixnetor.community.ui.biz.live.widget.GlobalGiftAnimationView;
import com.ixnetor.community.ui.biz.live.widget.HalfWebView;
import com.ixnetor.community.ui.biz.live.widget.LiveContentBottomView;
import com.ixnetor.community.ui.biz.live.widget.LiveContentCenterView;
import com.ixnetor.community.ui.biz.live.widget.LiveContentTopView;
import com.ixnetor.community.ui.biz.live.widget.LivePanelAnchorView;
import com.ixnetor.community.ui.biz.live.widget.LivePanelClearView;
import com.ixnetor.community.ui.biz.live.widget.LivePanelContentView;
import com.ixnetor.community.ui.biz.live.widget.LivePanelView;
import com.ixnetor.community.ui.biz.live.widget.LiveRoomDialog;
import com.ixnetor.community.ui.biz.live.widget.LiveWaitView;
import com.ixnetor.community.ui.biz.live.widget.OpenGuardianAnimationView;
import com.ixnetor.community.ui.biz.live.widget.OverBroadcastLiveLookerView;
import com.ixnetor.community.ui.biz.live.widget.OverBroadcastLiveMasterView;
import com.ixnetor.community.ui.biz.live.widget.RoomActiveView;
import com.ixnetor.community.ui.biz.live.widget.RoomManagerPopupWindow;
import com.ixnetor.community.ui.biz.live.widget.RoomPushWebView;
import com.ixnetor.community.ui.biz.live.widget.RoomUserInformationCarDialog1;
import com.ixnetor.community.ui.biz.live.widget.guardian.BeGuardianInfoDialog;
import com.ixnetor.community.ui.biz.live.widget.guardian.GuardianListDialog;
import com.ixnetor.community.ui.biz.live.widget.pk.BasePkDialog;
import com.ixnetor.community.ui.biz.live.widget.pk.PkView;
import com.ixnetor.community.ui.biz.vip.fragment.NewVipFragment;
import com.ixnetor.community.ui.widget.NonVisibleChangeFrameLayout;
import com.ixnetor.community.util.BusinessHelper;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 直播间 view具体实现
 */
public abstract class BaseLiveViewImpl<T extends BaseLiveContract.BaseLivePresent> implements BaseLiveContract.BaseLiveView {
	/**
	 * Host fragment. It supplies the binding containers, gift dialog, screenshot, display-view add
	 * and remove, reset hooks, soft input mode and the destroyed flag.
	 */
	private BaseLiveFragment baseLiveFragment;


	/**
	 * Center chat-area view, set by setLiveContentCenterView. Many event methods call it without a
	 * null check.
	 */
	protected LiveContentCenterView liveContentCenterView;

	/**
	 * Top bar view, set by setLiveContentTopView. The viewer list, follow, heat and guiren updates
	 * go to it.
	 */
	protected LiveContentTopView liveContentTopView;

	/**
	 * Panel view that hosts gift and award animations and the push web container.
	 * isGiftAnimationPlaying reads from it, which gates most effects.
	 */
	protected LivePanelView livePanelView;

	/**
	 * Delegate for the generic BaseView duties. Context, presenter, activity, lifecycle and the
	 * keyed dialog registry all come from it.
	 */
	private BaseView mBaseView;
	/**
	 * Push web view currently attached inside the panel's push container. removePushWebview
	 * finishes it but does not clear this field.
	 */
	private RoomPushWebView mRoomPushWebView;

	private ListPopupWindow sharePopupWindow;
	protected RoomActiveView roomActiveView;
	protected PkView pkView;
	private View pkFirstKillView;

	/**
	 * Manager popup, created on the first showManagerPopupWindow call and reused afterwards.
	 */
	private RoomManagerPopupWindow popupWindow;

	private RoomShareAdapter roomShareAdapter;

	protected LiveWaitView liveWaitView;

	/**
	 * Dialog injected by setAddFriendGiftDialog. It is dismissed, never reshown, when all dialogs
	 * are hidden or dismissed.
	 */
	private Dialog mAddFriendGiftDialog;
	/**
	 * Half-screen web view currently attached to the live root. showHalfScreenWebDialog replaces
	 * it and closeHalfWebView clears it, so at most one is tracked.
	 */
	private HalfWebView mHalfWebView;
	private LivePanelClearView livePanelClearView;
	private LivePanelAnchorView livePanelAnchorView;
	private LivePanelContentView livePanelContentView;
	private LiveContentBottomView liveContentBottomView;
	/**
	 * Created lazily by the first entry-effect call and reused. cancelZuojiaEffect does nothing
	 * while it is still null.
	 */
	MotoringEffectHelper motoringEffectHelper;

	/**
	 * Hard-view dialog, built once on the first showHardDialog call and then only refreshed.
	 */
	private LiveRoomDialog liveRoomDialog;
	/**
	 * Picture url of the push web view the user last closed. A new push with the same url is
	 * ignored until removePushWebview resets this to "".
	 */
	private String mRoomPushWebViewUrl = "";

	private ViewGroup mLiveRootView;
	private AnchorFaceView anchorFaceView;

	/**
	 * True from onExitRoom until the next onJoinRoom. boomAward checks it so no award plays after
	 * leaving.
	 */
	private boolean isExitRoom = false;

	/**
	 * Only stores the two collaborators. Sub-views and the presenter are not touched here, so
	 * event methods are usable only after the setters have run.
	 */
	public BaseLiveViewImpl(BaseView mBaseView, BaseLiveFragment mBaseFragment) {
		this.mBaseView = mBaseView;
		this.baseLiveFragment = mBaseFragment;
	}

	@Override
	public void startFragmentForResult(FragmentIntent intent, int requestCode, boolean finishCurrent) {
		mBaseView.startFragmentForResult(intent, requestCode, finishCurrent);
	}

	@Override
	public void showGiftDialog(int type, int anchorUid) {
		baseLiveFragment.showGiftDialog(type, anchorUid);
	}


	@Override
	public void screenShot() {
		baseLiveFragment.screenshot();
	}

	@Override
	public LivePanelView getLivePanelView() {
		return livePanelView;
	}

	public RoomActiveView getRoomActiveView() {
		return roomActiveView;
	}

	@Override
	public void clearChatRecorder() {
		liveContentCenterView.clearChatRecorder();
	}

	@Override
	public void cancelDewAwardEffect() {
		livePanelView.cancelDewAwardEffect();
	}

	/**
	 * Plays the big-award effect only when the award's readId is the current user, no gift or
	 * guardian animation is running and the room has not been exited. Sound 7 plays only when
	 * lottery is at least 500 or bigWinVo is present, sound notify is on and the user is not the
	 * anchor. For example, lottery 499 with no bigWinVo shows the effect silently.
	 */
	@Override
	public void boomAward(UserGiftBean userGiftBean) {
		if (AccountInfoUtils.isMe(userGiftBean.readId) && !isGiftAnimationPlaying() && !isExitRoom && !isShowOpenGuardianAnimation()) {
			livePanelView.boomMyBigAward(userGiftBean);
			// Removing the pending runnable before reposting means several awards inside 500 ms
			// yield one vibration, timed from the last of them.
			livePanelView.removeCallbacks(doVibrateRunnable);
			livePanelView.postDelayed(doVibrateRunnable, 500);
			// Any running Zuojia entry effect is cancelled so it does not overlap the award.
			cancelZuojiaEffect();
			if ((userGiftBean.lottery >= 500 || userGiftBean.bigWinVo != null) && SettingManager.getInstance().isSoundNotify() && !getRealPresent().isAnchor()) {
				SoundPoolManager.getInstance().play(7);
			}
		}
	}

	@Override
	public void setAnchorGiftButtonVisibility(boolean isShow) {
		liveContentBottomView.setGiftButtonVisibility(isShow);
	}

	@Override
	public void removeAllPkDialog() {
		BasePkDialog.dismissAll();
	}

	/**
	 * Moves a video SurfaceView into the target frame so it fills it. If the surface is already a
	 * child of that frame, the method returns early, avoiding a needless remove and re-add.
	 */
	protected void addPkSurfaceToTarget(SurfaceView surfaceView, FrameLayout remoteSurfaceView) {
		if (surfaceView.getParent() == remoteSurfaceView) {
			return;
		}
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Both Z-order flags off keep the surface in normal window ordering, so views added over
		// the frame later, such as the PK wait view, can draw above the video.
		surfaceView.setZOrderOnTop(false);
		surfaceView.setZOrderMediaOverlay(false);
		surfaceView.setLayoutParams(layoutParams);
		// The frame is emptied first so it ends up holding only this surface.
		if (remoteSurfaceView.getChildCount() > 0) {
			remoteSurfaceView.removeAllViews();
		}
		// A View can have only one parent, and addView throws IllegalStateException if the view is
		// still attached elsewhere, so it is detached first.
		if (surfaceView.getParent() != null) {
			((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
		}
		remoteSurfaceView.addView(surfaceView);
	}

	/**
	 * Leaves PK mode: it shows the display view again, restores the activity banner only if it has
	 * activities, closes the PK dialog, detaches and forgets the PkView, and re-adds the display
	 * view. Calling it with no PkView only does the visibility and dialog steps and resets the
	 * chat offset, which is why reset can call it unconditionally.
	 */
	@Override
	public void removePkView() {
		AgoraEngineHelper.log("removePkView");
		getDisplayView().setVisibility(View.VISIBLE);
		if (roomActiveView != null && roomActiveView.isRoomActiveExist()) {
			roomActiveView.setVisibility(View.VISIBLE);
		}
		cancelDialog(DialogID.PK_DIALOG);
		if (getPkView() != null) {
			((ViewGroup) getPkView().getParent()).removeView(getPkView());
			setPkView(null);
			addDisplayView();
		}
		// With the PkView now null, this call sends offset 0 to the center view, undoing the chat
		// shift made for PK.
		pkViewChange();
	}

	/**
	 * Maps the opponent's state to a wait-view type, and only while a PkView is visible. State 0
	 * gives type 1 (hidden). State 1 gives type 2 (wait with avatar). Any other value, for example
	 * -1, gives type 1.
	 */
	@Override
	public void pkAnchorLiveStateChange(int state) {
		LogUtils.debug("对方状态发生变化" + state);
		if (getPkView() != null && getPkView().getVisibility() == View.VISIBLE) {
			initPkAnchorLiveWaitView();
			switch (state) {
				case 0:
					changePkAnchorLiveWaitView(1);
					break;
				case 1:
					changePkAnchorLiveWaitView(2);
					break;
				default:
					changePkAnchorLiveWaitView(1);
					break;
			}
		}
	}

	/**
	 * Reuses the current PkView or builds one from the presenter, this view and the bean. The
	 * PkView is removed from the container before being added, so it is never added while still
	 * attached. Width and height are set to -1, which is MATCH_PARENT, after addView, because the
	 * container supplies the layout params only once the view is added.
	 */
	@Override
	public void addPkView(final UiPkBean pkBean) {
		ViewGroup binding = baseLiveFragment.getLiveBinding().rlDisplayViewContainer;
		PkView pkView = getPkView();
		if (pkView == null) {
			pkView = new PkView(getContext(), getRealPresent(), this, pkBean);
		}
		if (binding != null && getPkView() != null) {
			binding.removeView(getPkView());
		}
		setPkView(pkView);
		binding.addView(pkView);
		ViewGroup.LayoutParams layoutParams = pkView.getLayoutParams();
		layoutParams.width = -1;
		layoutParams.height = -1;
		pkView.setLayoutParams(layoutParams);
	}

	/**
	 * Unlike addPkSurfaceToTarget, this keeps the target's other children and only detaches the
	 * view from any previous parent before adding it on top.
	 */
	protected void addViewToTarget(View view, FrameLayout remoteSurfaceView) {
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		remoteSurfaceView.addView(view);
	}

	/**
	 * Chooses the wait overlay for the remote side. Type 0 shows wait style 1. Type 1 hides it.
	 * Type 2 reloads the right avatar from the PkView bean and shows style 2. Type 3 shows style
	 * 3. Any other type hides it. Type 2 needs a non-null PkView.
	 */
	@Override
	public void changePkAnchorLiveWaitView(int type) {
		// This call creates the overlay on first use and reattaches it over the remote frame while
		// the PkView is visible.
		initPkAnchorLiveWaitView();
		switch (type) {
			case 0:
				pkAnchorLiveWaitView.setVisibility(View.VISIBLE);
				pkAnchorLiveWaitView.setViewWaitType(1, true);
				break;
			case 1:
				pkAnchorLiveWaitView.setVisibility(View.GONE);
				break;
			case 2:
				pkAnchorLiveWaitView.setLoadBitmap(UiTool.getSrcPic(getPkView().getUiPkBean().getRightAvatarUrl()));
				pkAnchorLiveWaitView.setVisibility(View.VISIBLE);
				pkAnchorLiveWaitView.setViewWaitType(2, true);
				break;
			case 3:
				pkAnchorLiveWaitView.setVisibility(View.VISIBLE);
				pkAnchorLiveWaitView.setViewWaitType(3, true);
				break;
			default:
				pkAnchorLiveWaitView.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Wait overlay for the remote anchor in PK, created once by initPkAnchorLiveWaitView and
	 * reused for every state change.
	 */
	protected LiveWaitView pkAnchorLiveWaitView;

	/**
	 * If PK is already on screen, only the bean is replaced and nothing is re-added. Otherwise the
	 * activity banner is hidden and a PkView is added. This call needs roomActiveView set.
	 */
	@Override
	public void switchToPkView(UiPkBean pkBean) {
		if (getPkView() != null) {
			getPkView().setUiPkBean(pkBean);
			return;
		}
		roomActiveView.setVisibility(View.GONE);
		addPkView(pkBean);
	}

	/**
	 * Gives the chat area the vertical room between the bottom of the remote video frame and the
	 * top of the bottom content view, minus 70 dp. For example, bottom view at y=1800, frame top
	 * at y=300, frame height 900 and 70 dp as 210 px at density 3 give 390. A result of 0 or less
	 * sends nothing, so the center view keeps its previous offset. Without a PkView it sends 0.
	 */
	@Override
	public void pkViewChange() {
		// 消息区域
		int[] pkViewLocation = new int[2];
		int[] bottomViewLocation = new int[2];
		if (getPkView() != null) {
			getPkView().binding.flPkVideoAnchorRemote.getLocationOnScreen(pkViewLocation);
			liveContentBottomView.getLocationOnScreen(bottomViewLocation);
			int distance = bottomViewLocation[1] - pkViewLocation[1] - getPkView().binding.flPkVideoAnchorRemote.getHeight() - DensityUtil.dip2px(70);
			AgoraEngineHelper.log("bottomViewLocation【1】 " + bottomViewLocation[1] + " pkViewLocation[1] " + pkViewLocation[1] + " getPkView().binding.flPkVideoAnchorRemote.getHeight()->" + getPkView().binding.flPkVideoAnchorRemote.getHeight());
			AgoraEngineHelper.log("distance:" + distance);
			if (distance > 0) {
				liveContentCenterView.pkViewChange(distance);
			}
		} else {
			liveContentCenterView.pkViewChange(0);
		}
	}

	@Override
	public BaseFragment getFragment() {
		return mBaseView.getFragment();
	}

	@Override
	public PkView getPkView() {
		return pkView;
	}

	@Override
	public void setPkView(PkView pkView) {
		this.pkView = pkView;
	}

	/**
	 * The first call builds the effect helper from the panel's fresco view, the center Zuojia view
	 * and the big tips view. It also registers the panel as the center view's anchor-mode
	 * listener. A new entry is then dropped, not queued, while a gift, guardian or big dew award
	 * animation runs. The current anchor mode is passed along so the helper can choose its layout.
	 */
	@Override
	public void showZuojiaEffect(PushZuojiaEnter pushZuojiaEnter, MotoringWebpResourceBean motoringWebpResourceBean) {
		if (motoringEffectHelper == null) {
			motoringEffectHelper = new MotoringEffectHelper(getRealPresent(), livePanelView.getMotoringFrescoView(), liveContentCenterView.getZuojiaView(), livePanelView.getBigMotoringTipsView());
			liveContentCenterView.setAnchorModeSwitchListener(livePanelView);
		}
		if (isGiftAnimationPlaying() || isShowOpenGuardianAnimation() || isShowBigDewAwardAnimation()) {
			return;
		}
		motoringEffectHelper.showMotoring(pushZuojiaEnter, motoringWebpResourceBean, livePanelView.getAnchorMode());

	}

	/**
	 * Shares the lazy helper setup with showZuojiaEffect. It skips only for gift or guardian
	 * animation, not for the dew award, and cancels any running entry effect before starting the
	 * one without a vehicle.
	 */
	@Override
	public void showEnterEffectWithoutMotoring(PushEmptyEffectEnter pushGiveSVip) {
		if (motoringEffectHelper == null) {
			motoringEffectHelper = new MotoringEffectHelper(getRealPresent(), livePanelView.getMotoringFrescoView(), liveContentCenterView.getZuojiaView(), livePanelView.getBigMotoringTipsView());
			liveContentCenterView.setAnchorModeSwitchListener(livePanelView);
		}
		if (isGiftAnimationPlaying() || isShowOpenGuardianAnimation()) {
			return;
		}
		cancelZuojiaEffect();
		motoringEffectHelper.showEnterEffectWithoutMotoring(pushGiveSVip);
	}

	/**
	 * Does nothing until an entry effect has created the helper.
	 */
	@Override
	public void cancelZuojiaEffect() {
		if (motoringEffectHelper != null) {
			motoringEffectHelper.cancel();
		}
	}

	@Override
	public ViewGroup getLiveRootView() {
		return mLiveRootView;
	}

	@Override
	public void setLiveRootView(ViewGroup liveRootView) {
		this.mLiveRootView = liveRootView;
	}

	/**
	 * Vibration is posted 500 ms after a self award by boomAward. The shake setting is read when
	 * the runnable runs, so turning it off during the delay suppresses the vibration.
	 */
	private Runnable doVibrateRunnable = () -> {
		if (SettingManager.getInstance().isShakeNotify()) {
			SystemTool.doVibrateOneShot(getContext());
		}
	};

	public void setRoomActiveView(RoomActiveView roomActiveView) {
		this.roomActiveView = roomActiveView;
	}

	/**
	 * Ignored while a gift animation plays, and only runs when inTheRoom is 1. Small gift, Zuojia
	 * and dew award effects are cancelled first so the guardian animation plays alone in the
	 * content panel.
	 */
	@Override
	public void showOpenGuardianAnimation(PushSomeoneBeGuardian beGuardian) {
		if (isGiftAnimationPlaying()) {
			return;
		}
		if (beGuardian.inTheRoom == 1) {
			livePanelView.cancelSmallGiftAnimation();
			cancelZuojiaEffect();
			cancelDewAwardEffect();
			OpenGuardianAnimationView.startOpenGuardianAnimation(livePanelContentView, beGuardian);
		}
	}

	/**
	 * State is read from the content panel's guardian view, so livePanelContentView must be set
	 * before any effect method that checks it.
	 */
	@Override
	public boolean isShowOpenGuardianAnimation() {
		return livePanelContentView.getOpenGuardianView().isAnimating();
	}

	@Override
	public void cancelOpenGuardianAnimation() {
		OpenGuardianAnimationView.clear(livePanelContentView);
	}

	/**
	 * Returns early while a gift animation plays and then takes no further action.
	 */
	@Override
	public void showGrandPrizeAnim(PushGrandPrizeAnim pushGrandPrizeAnim) {
		if (isGiftAnimationPlaying()) {
			return;
		}
	}

	/**
	 * Handles two sources, and the broadcast bean wins when both are given. A broadcast is skipped
	 * when its info is missing, when it comes from the current room, or while a gift animation
	 * plays. Otherwise the gift resource is resolved, except for gid 20148, which animates with no
	 * resource. When broadcastBean is null, noticsBean must be non-null. A notice is shown only if
	 * its app area check passes and its type is 1. Inside a room, notices for the current room are
	 * filtered out.
	 */
	@Override
	public void showGlobalAnimation(BroadcastBean broadcastBean, PushLiveGlobalNotice noticsBean) {
		if (broadcastBean != null) {
			if (broadcastBean.info == null) {
				return;
			}
			if (broadcastBean.info.roomId == getRealPresent().getRoomId()) {
				return;
			}
			if (isGiftAnimationPlaying()) {
				return;
			}
			if (broadcastBean.info.gid != 20148) {
				// spareGiftKey stays "" until a join response exists, and is then taken from it to
				// sync the gift list.
				String spareGiftKey = "";
				if (getRealPresent().getRespJoinRoom() != null) {
					spareGiftKey = getRealPresent().getRespJoinRoom().giftKey;
				}
				// The gift list is synced for this room, and the gid is looked up as a string. A
				// found gift animates with its own resource, and an unknown gid falls back to a
				// fixed mipmap resource uri.
				ExclusiveLiveGiftResourceListRequestor.INSTANCE.syncBaseAndExclusiveLiveGift(false, getRealPresent().getRoomId() + "", spareGiftKey, 0, (unionRespLiveGift, msg) -> {
					GiftBean giftBean = unionRespLiveGift.findGiftBeanByGid(broadcastBean.info.gid + "");
					if (giftBean != null) {
						GlobalGiftAnimationView.startGlobalGiftAnimation(livePanelContentView, broadcastBean, null, giftBean.getResource());
					} else {
						GlobalGiftAnimationView.startGlobalGiftAnimation(livePanelContentView, broadcastBean, null, "res://mipmap/2131559106");
					}
					return null;
				});
			} else {
				GlobalGiftAnimationView.startGlobalGiftAnimation(livePanelContentView, broadcastBean, null, null);
			}
		} else {
			if (noticsBean.inTheRoom == 1) {
				//在房间
				if (getRealPresent().getRoomId() == noticsBean.getFid()) {
					//过滤本房通知
					return;
				}
				if (noticsBean.checkGlobalNoticAppArea() && noticsBean.getType() == 1) {
					GlobalGiftAnimationView.startGlobalGiftAnimation(livePanelContentView, null, noticsBean, null);
				}
			} else {
				if (noticsBean.checkGlobalNoticAppArea() && noticsBean.getType() == 1) {
					GlobalGiftAnimationView.startGlobalGiftAnimation(livePanelContentView, null, noticsBean, null);
				}
			}
		}
	}

	/**
	 * An entering viewer updates both the top viewer list and the chat area notice.
	 */
	@Override
	public void viewerComing(PushSomeoneEnterRoom pushSomeoneEnterRoom) {
		liveContentTopView.viewerComing(pushSomeoneEnterRoom);
		liveContentCenterView.addViewerComingNotice(pushSomeoneEnterRoom);
	}

	/**
	 * The cast is unchecked and erased, so a presenter that is not a T fails only where a caller
	 * uses it as the concrete type.
	 */
	@SuppressWarnings("unchecked")
	public T getRealPresent() {
		return ((T) getPresenter());
	}

	@Override
	public void receiveTipsMsg(TipsMsg tipsMsg, boolean fullscreen) {
		liveContentCenterView.receiveTipsMsg(tipsMsg, fullscreen);
	}

	@Override
	public void receiveShareSuccess(TipsMsg tipsMsg, boolean fullscreen) {
		liveContentCenterView.receiveSuccessShareMsg(tipsMsg, fullscreen);
	}

	@Override
	public void receiveSystemChatAreaMessage(SystemChatAreaMessage systemChatAreaMessage, boolean fullscreen) {
		liveContentCenterView.receiveSystemChatAreaMessage(systemChatAreaMessage, fullscreen);
	}

	@Override
	public void fillOnlineMember(List<RoomUser> members) {
		liveContentTopView.fillOnlineMember(members);
	}

	@Override
	public void addDisplayView() {
		baseLiveFragment.addDisplayView();
	}

	@Override
	public void removeDisplayView() {
		baseLiveFragment.removeDisplayView();
	}

	@Override
	public boolean isGiftAnimationPlaying() {
		return livePanelView.isGiftAnimationPlaying();
	}

	@Override
	public void viewerExit(PushSomeOneExitRoom pushSomeOneExitRoom) {
		liveContentTopView.viewViewerExit(pushSomeOneExitRoom);
	}

	/**
	 * Every gift adds one liked pop. When the sender is known, their viewer-list entry is
	 * refreshed with level, privilege and guardian. guardian stays -1 unless the room is joined,
	 * the sender's guardian is above 0 and this is not a replay. In that case the join response's
	 * guardian is overwritten as well. The panel then plays the gift.
	 */
	@Override
	public void viewerSendGift(PushSendGift sendGift) {
		showLikedPop(1);
		// 判断是不是要更新guardian
		if (sendGift.fromuser != null) {
			LogUtils.debug("chenhj, levelupdate -> " + sendGift.fromuser.level);
			long guardian = -1l;
			if (getRealPresent().hasSuccessJoinRoom() && sendGift.fromuser.guardian > 0 && !getRealPresent().isVideoReplayLive()) {
				getRealPresent().getRespJoinRoom().guardian = sendGift.fromuser.guardian;
				guardian = sendGift.fromuser.guardian;
			}
			updateUserInViewerList(Integer.valueOf(sendGift.fromuser.realUid), sendGift.fromuser.level, sendGift.fromuser.privilege, guardian);
		}
		livePanelView.someOneSendGift(sendGift);
	}

	/**
	 * Creates the overlay hidden, with the right avatar, only once, so the first call needs a
	 * PkView with a bean. Each call then reattaches the overlay over the remote video frame while
	 * the PkView is visible.
	 */
	protected void initPkAnchorLiveWaitView() {
		if (pkAnchorLiveWaitView == null) {
			pkAnchorLiveWaitView = new LiveWaitView(getContext());
			pkAnchorLiveWaitView.setVisibility(View.GONE);
			pkAnchorLiveWaitView.setLoadBitmap(UiTool.getSrcPic(getPkView().getUiPkBean().getRightAvatarUrl()));
		}
		if (pkView != null && pkView.getVisibility() == View.VISIBLE) {
			addViewToTarget(pkAnchorLiveWaitView, pkView.binding.flPkVideoAnchorRemote);
		}
	}


	@Override
	public void giftChange(PushGiftChange pushGiftChange) {
		liveContentTopView.giftChange(pushGiftChange);
	}

	/**
	 * Needs roomActiveView set. It stores the room id before requesting activities, so the request
	 * is made for this room.
	 */
	@Override
	public void initRoomActivity() {
		roomActiveView.setRoomId(getRealPresent().getRoomId());
		roomActiveView.requestActivities();
	}

	/**
	 * Passes the count through to the content panel, for example 1 for each received gift.
	 */
	@Override
	public void showLikedPop(int likeNum) {
		livePanelContentView.showPop(likeNum);
	}

	@Override
	public void updateZhaiquanCount(int count) {
		liveContentTopView.updateZhaiquanCount(count);
	}

	/**
	 * The two flags are independent. danmu 1 sends the message to the barrage and isshow 1 sends
	 * it to the chat list, so a message can appear in both places or in neither.
	 */
	@Override
	public void receiveChatMessage(TextRoomMessage message, boolean fullscreen) {
		if (message.danmu == 1) {
			livePanelContentView.newBarrageText(message);
		}
		if (message.isshow == 1) {
			liveContentCenterView.receiveChatMessage(message, fullscreen);
		}
	}

	/**
	 * System danmaku skip the flag checks and always go to the barrage.
	 */
	@Override
	public void receiveSystemDanmaku(TextRoomMessage message) {
		livePanelContentView.newBarrageText(message);
	}

	@Override
	public void guirenChange(int guanxinLevel) {
		liveContentTopView.guirenChange(guanxinLevel);
	}

	@Override
	public void delayShowZuojiaEnter() {
		liveContentCenterView.delayShowZuojiaEnter();
	}

	@Override
	public void setFollowButtonVisible(boolean isShow) {
		liveContentTopView.setFollowButtonVisible(isShow);
	}

	/**
	 * Returns the boxed Boolean from the bottom view as the contract declares.
	 */
	@Override
	public Boolean isKeyboardShow() {
		return liveContentBottomView.isKeyboardShow();
	}

	/**
	 * The anchor flag is passed so the presenter can close the room in the way that fits the
	 * current role.
	 */
	@Override
	public void close() {
		getRealPresent().close(getRealPresent().isAnchor());
	}

	/**
	 * The popup is built once with mode 1, but its data and key listener are set on every call.
	 * Key presses inside the popup go to this view's onKeyDown, so volume keys still adjust music
	 * volume while it has focus.
	 */
	@Override
	public void showManagerPopupWindow(int permission, RespRoomUserInfo respData) {
		if (popupWindow == null)
			popupWindow = new RoomManagerPopupWindow(getContext(), 1);
		popupWindow.setOnKeyListener(new ListPopupWindow.OnKeyListener() {
			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) {
				return BaseLiveViewImpl.this.onKeyDown(keyCode, event);
			}
		});
		popupWindow.setData(respData, permission, this);
		popupWindow.show();
	}

	/**
	 * Does nothing if the popup was never created.
	 */
	@Override
	public void dismissManagerPopWinIfExist() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Resets the fragment first and leaves PK mode. It then resets each sub-view that is set, in a
	 * fixed order, and finally clears the global gift and guardian overlays from the content
	 * panel.
	 */
	@Override
	public void reset() {
		baseLiveFragment.onReset();
		removePkView();
		resetView(liveContentTopView);
		resetView(liveContentCenterView);
		resetView(liveContentBottomView);
		resetView(livePanelContentView);
		resetView(livePanelAnchorView);
		resetView(livePanelClearView);
		resetView(livePanelView);
		GlobalGiftAnimationView.clear(livePanelContentView);
		OpenGuardianAnimationView.clear(livePanelContentView);
	}

	/**
	 * Null-tolerant, so reset works before every sub-view has been injected.
	 */
	public void resetView(BaseCustomView view) {
		if (view != null) {
			view.reset();
		}
	}

	@Override
	public void setLiveContentCenterView(LiveContentCenterView liveContentCenterView) {
		this.liveContentCenterView = liveContentCenterView;
	}

	public void setLiveWaitView(LiveWaitView liveWaitView) {
		this.liveWaitView = liveWaitView;
	}

	@Override
	public void setFollowed(boolean isFollowed) {
		liveContentTopView.setFollowed(isFollowed);
	}

	@Override
	public void dismissInformationIfExist() {
		cancelDialog(DialogID.ROOM_INFO_NAME_CARD);
	}

	/**
	 * Builds a new card each time. Its anchor-mode flag is true when the content panel's
	 * mAnchorMode is -1, and the last flag is true for room type 3. In the card's click handler,
	 * when the card user's uid equals position, it shows the guardian info dialog and closes the
	 * guardian list and the card. Otherwise it asks the presenter for the manager popup and closes
	 * the card. A join response must exist.
	 */
	@Override
	public void showRoomUserInformationCard(RespRoomUserInfo respRoomUserInfo, final BaseLiveContract.BaseLiveView liveUserView, boolean savedInstanceState, final int position, final int communityCode, boolean isFromSendGiftSuccess) {
		final RoomUserInformationCarDialog1 roomUserInformationCarDialog = new RoomUserInformationCarDialog1(getContext(), true);
		roomUserInformationCarDialog.setData(respRoomUserInfo, liveUserView, livePanelContentView.mAnchorMode == -1, savedInstanceState, position, communityCode, v -> {
			if (respRoomUserInfo.user.uid == position) {
				liveUserView.showDialog(new BeGuardianInfoDialog(liveUserView, position + ""), DialogID.BE_GUARDIAN_DIALOG);
				liveUserView.cancelDialog(DialogID.GUARDIAN_DIALOG);
				liveUserView.cancelDialog(DialogID.ROOM_INFO_NAME_CARD);
			} else {
				getRealPresent().showManagerPopupWindow(respRoomUserInfo, communityCode);
				cancelDialog(DialogID.ROOM_INFO_NAME_CARD);
			}
		}, false, getRealPresent().getRespJoinRoom().room.roomType == 3);
		showDialog(roomUserInformationCarDialog, DialogID.ROOM_INFO_NAME_CARD);
	}


	/**
	 * Shown only after a successful join, because the room face is read from the join response.
	 */
	@Override
	public void showGuardianList(int fragmentType) {
		if (getRealPresent().hasSuccessJoinRoom()) {
			showDialog(new GuardianListDialog(this, getRealPresent().getRoomId() + "", getRealPresent().getRespJoinRoom().room.face, fragmentType), DialogID.GUARDIAN_DIALOG);
		}
	}

	@Override
	public void setLivePanelClearView(LivePanelClearView livePanelClearView) {
		this.livePanelClearView = livePanelClearView;
	}

	@Override
	public void setLivePanelContentView(LivePanelContentView livePanelContentView) {
		this.livePanelContentView = livePanelContentView;
	}

	@Override
	public void setLivePanelAnchorView(LivePanelAnchorView livePanelAnchorView) {
		this.livePanelAnchorView = livePanelAnchorView;
	}

	@Override
	public void setLivePanelView(LivePanelView livePanelView) {
		this.livePanelView = livePanelView;
	}

	@Override
	public void showKeyboard() {
		liveContentBottomView.showKeyboard();
	}

	/**
	 * The barrage reacts to both show and hide. Top and center views are restored here only on
	 * hide. Their keyboard-shown layout is applied by setViewMode(7).
	 */
	@Override
	public void onKeyboardChange(boolean visible) {
		livePanelContentView.barrageInKeyboardChange(visible);
		if (!visible) {
			liveContentTopView.changeOnKeyboard(false);
			liveContentCenterView.changeOnKeyboard(false);
		}
	}


	@Override
	public void setLiveContentTopView(LiveContentTopView liveContentTopView) {
		this.liveContentTopView = liveContentTopView;
	}

	/**
	 * The fragment is notified before the sub-views, and each sub-view only if set. The gift guide
	 * helper starts last with the room id as a string, the room face and this view.
	 */
	@Override
	public void joinRoomSuccess(RespJoinRoom joinRoom) {
		baseLiveFragment.onJoinRoomSuccess(joinRoom);
		if (liveContentTopView != null)
			liveContentTopView.joinRoomSuccess(joinRoom);
		if (liveContentCenterView != null)
			liveContentCenterView.joinRoomSuccess(joinRoom);
		if (liveContentBottomView != null)
			liveContentBottomView.joinRoomSuccess(joinRoom);
		if (livePanelContentView != null)
			livePanelContentView.joinRoomSuccess(joinRoom);
		if (livePanelClearView != null)
			livePanelClearView.joinRoomSuccess(joinRoom);
		if (livePanelAnchorView != null)
			livePanelAnchorView.joinRoomSuccess(joinRoom);
		if (livePanelView != null)
			livePanelView.joinRoomSuccess(joinRoom);
		SendGiftGuideHelper.INSTANCE.joinRoomSuccess(joinRoom.room.roomId + "", joinRoom.room.face, this);
	}

	@Override
	public LivePanelContentView getLivePanelContentView() {
		return livePanelContentView;
	}

	/**
	 * Clears the exit flag so award effects can play again, and keeps the screen on while the user
	 * is in the room. Then it notifies each sub-view that is set.
	 */
	@Override
	public void onJoinRoom() {
		baseLiveFragment.onJoinRoom();
		isExitRoom = false;
		getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (liveContentTopView != null)
			liveContentTopView.onJoinRoom();
		if (liveContentCenterView != null)
			liveContentCenterView.onJoinRoom();
		if (liveContentBottomView != null)
			liveContentBottomView.onJoinRoom();
		if (livePanelContentView != null)
			livePanelContentView.onJoinRoom();
		if (livePanelClearView != null)
			livePanelClearView.onJoinRoom();
		if (livePanelAnchorView != null)
			livePanelAnchorView.onJoinRoom();
		if (livePanelView != null)
			livePanelView.onJoinRoom();
	}

	/**
	 * Sets the exit flag first so a late award no longer plays, and lets the screen sleep again.
	 * It then notifies the sub-views, resets the gift guide helper and detaches the half and push
	 * web views.
	 */
	@Override
	public void onExitRoom() {
		isExitRoom = true;
		getBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (liveContentTopView != null)
			liveContentTopView.onExitRoom();
		if (liveContentCenterView != null)
			liveContentCenterView.onExitRoom();
		if (liveContentBottomView != null)
			liveContentBottomView.onExitRoom();
		if (livePanelContentView != null)
			livePanelContentView.onExitRoom();
		if (livePanelClearView != null)
			livePanelClearView.onExitRoom();
		if (livePanelAnchorView != null)
			livePanelAnchorView.onExitRoom();
		if (livePanelView != null)
			livePanelView.onExitRoom();
		SendGiftGuideHelper.INSTANCE.reset();
		closeHalfWebView();
		removePushWebview();
	}

	/**
	 * The bottom view always receives the PK type. The PkView gets the type and time slice only
	 * when it exists and timeSlice is above 0, for example 0 after time runs out. Otherwise the
	 * remaining time is only logged.
	 */
	@Override
	public void setPkState(int type, int timeSlice) {
		liveContentBottomView.setPkState(type);
		if (getPkView() != null && timeSlice > 0) {
			if (getPkView() != null)
				getPkView().setState(type, timeSlice);
		} else {
			AgoraEngineHelper.log("setPkState remainingTime:" + timeSlice);
		}
	}

	@Override
	public void goRoomManagerSetting() {
		LiveManagerFragment.start(this, getRealPresent().getRoomId());
	}

	/**
	 * Opens the shared remove-or-gag fragment. The manager_type string selects the remove list,
	 * and the room id is passed as an int.
	 */
	@Override
	public void goRoomRemoveUserManagerSetting() {
		FragmentIntent intent = new FragmentIntent(LiveRemoveGagOrKickFragment.class);
		intent.putInt("roomId", getRealPresent().getRoomId());
		intent.putString("manager_type", "remove_user_manager_type");
		startFragment(intent);
	}

	/**
	 * Same fragment as the remove screen. Only the manager_type value differs.
	 */
	@Override
	public void goRoomGagUserManagerSetting() {
		FragmentIntent intent = new FragmentIntent(LiveRemoveGagOrKickFragment.class);
		intent.putString("manager_type", "gag_user_manager_type");
		intent.putInt("roomId", getRealPresent().getRoomId());
		startFragment(intent);
	}

	@Override
	public void showLoading(String str) {
		mBaseView.showLoading(str);
	}

	/**
	 * Unlike the other loading variants, this one uses the keyed dialog registry under LOADING, so
	 * hideLoading must cancel the same key.
	 */
	@Override
	public void showLoading() {
		showDialog(CustomDialogUtils.showCommonLoadingDialog(getContext()), DialogID.LOADING);
		LogUtils.i("showDialog：" + DialogID.LOADING);
	}

	@Override
	public void hideLoading() {
		cancelDialog(DialogID.LOADING);
		LogUtils.i("cancelDialog：" + DialogID.LOADING);
	}

	@Override
	public void showLoading2() {
		mBaseView.showLoading2();
	}

	@Override
	public void hideLoading2() {
		mBaseView.hideLoading2();
	}

	@Override
	public androidx.lifecycle.Lifecycle getLifecycle() {
		return mBaseView.getLifecycle();
	}

	@Override
	public void updateLoadingDialog2Text(String text) {
		mBaseView.updateLoadingDialog2Text(text);
	}

	/**
	 * An error here only hides the BaseView loading. No error message is shown.
	 */
	@Override
	public void showError() {
		mBaseView.hideLoading();
	}

	@Override
	public void showBtnLoading(TextView btnLoading) {
		mBaseView.showBtnLoading(btnLoading);
	}

	@Override
	public void showBtnLoading() {
		mBaseView.showBtnLoading();
	}

	@Override
	public void dismissBtnDialog() {
		mBaseView.dismissBtnDialog();
	}

	@Override
	public void startFragment(Class<? extends RootFragment> fragment) {
		mBaseView.startFragment(fragment);
	}

	@Override
	public void startFragment(FragmentIntent intent) {
		mBaseView.startFragment(intent);
	}

	@Override
	public void startFragmentForResult(FragmentIntent intent, int requestCode) {
		mBaseView.startFragmentForResult(intent, requestCode);
	}

	@Override
	public void startActivity(Intent intent) {
		mBaseView.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		mBaseView.startActivityForResult(intent, requestCode);
	}

	@Override
	public Context getContext() {
		return mBaseView.getContext();
	}

	@Override
	public BasePresenter getPresenter() {
		return mBaseView.getPresenter();
	}

	/**
	 * The anchor resets the views first, which also removes PK. Every role then dismisses all
	 * dialogs and panels before the host finishes.
	 */
	@Override
	public void finish() {
		if (getRealPresent().isAnchor()) {
			reset();
		}
		dismissAllDialogsIfExist();
		mBaseView.finish();
	}


	@Override
	public String getResString(int id) {
		return mBaseView.getResString(id);
	}

	@Override
	public int getResColor(int id) {
		return mBaseView.getResColor(id);
	}

	/**
	 * Dialogs are tracked by key, so showing or cancelling by a DialogID acts on the entry stored
	 * under that id.
	 */
	@Override
	public void showDialog(YzDialogInterface dialog, int dialogKey) {
		mBaseView.showDialog(dialog, dialogKey);
	}

	@Override
	public void showDialog(YzDialogInterface dialog, int dialogKey, Disposable rxSubscription) {
		mBaseView.showDialog(dialog, dialogKey, rxSubscription);
	}

	@Override
	public void showDialog(YzDialogInterface dialog, int dialogKey, Disposable rxSubscription, DialogInterface.OnDismissListener onDismissListener) {
		mBaseView.showDialog(dialog, dialogKey, rxSubscription, onDismissListener);
	}

	@Override
	public void cancelDialog(int dialogKey) {
		mBaseView.cancelDialog(dialogKey);
	}

	/**
	 * Fills the #NAME# placeholder with the user's nickname. Confirm starts the kick request and
	 * closes the dialog right away, without waiting for the reply. The reply code -20069 opens the
	 * cannot-kick dialog with the purview level. -40007 opens the guardian dialog for this room.
	 * Any other code shows the response's own toast.
	 */
	@Override
	public void showRemoveUserFromRoomDialog(RespRoomUserInfo respData) {
		String desc = getResString(R.string.tips_name_will_being_remove).replace("#NAME#", respData.user.nickname);
		showDialog(CustomDialogUtils.showTextTwoButtonDialog(false, getContext(), getResString(R.string.tips_remove_confirm), desc,
				getResString(R.string.cancel), getResString(R.string.confirm),
				v -> cancelDialog(DialogID.REMOVE_USER_FORM_ROOM),
				v -> {
					getRealPresent().kickOutUser(respData.user.realUid)
							.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<LivePurviewLevel>() {
								@Override
								public void onSuccess(LivePurviewLevel respData) {
									if (respData.code == -20069) {
										showCannotKickOutTheUserDialog(respData.msg, respData.getPurviewLevel());
									} else if (respData.code == -40007) {
										showNotKickGuardianUserDialog(respData.msg, getRealPresent().getRoomId());
									} else {
										respData.toastSuccessOrDetails(getContext());
									}

								}
							}, new ErrorConsumer<Throwable>() {
								// errorDetail is empty, so a failed request shows no message of
								// its own here.
								@Override
								public void errorDetail(String msg) {
								}
							});
					cancelDialog(DialogID.REMOVE_USER_FORM_ROOM);
				},
				getResColor(R.color.blue_text_color),
				getResColor(R.color.blue_text_color),
				-1), DialogID.REMOVE_USER_FORM_ROOM);
	}

	/**
	 * Mode 0 shows the bottom view and chat list, and mode 1 hides both. Mode 2 hides the top's
	 * viewer and broadcast display, and mode 3 shows it. Mode 4 hides only the bottom view, and
	 * mode 5 shows only the bottom view. Mode 7 moves top and center into their keyboard layout.
	 * Mode 6 and any other value change nothing.
	 */
	@Override
	public void setViewMode(int mode) {
		switch (mode) {
			case 0:
				liveContentBottomView.setVisibility(View.VISIBLE);
				liveContentCenterView.live_chat_recyclerview.setVisibility(View.VISIBLE);
				break;
			case 1:
				liveContentBottomView.setVisibility(View.GONE);
				liveContentCenterView.live_chat_recyclerview.setVisibility(View.GONE);
				break;

			case 2:
				liveContentTopView.setViewerAndBroadcastDisplay(false);
				break;

			case 3:
				liveContentTopView.setViewerAndBroadcastDisplay(true);
				break;
			case 4:
				liveContentBottomView.setVisibility(View.GONE);
				break;

			case 5:
				liveContentBottomView.setVisibility(View.VISIBLE);
				break;
			case 7:
				liveContentCenterView.changeOnKeyboard(true);
				liveContentTopView.changeOnKeyboard(true);
				break;
			default:
				break;
		}
	}

	/**
	 * Does nothing without a context. The button closes the dialog and exits the room. Only a
	 * viewer also finishes the screen, and the anchor stays on it.
	 */
	@Override
	public void showSingleButtonDialogAndExit(String msg) {
		if (getContext() == null)
			return;
		showDialog(CustomDialogUtils.showTextSingleButtonDialog(getContext(), ResourceUtils.getString(R.string.tips), msg,
				v -> {
					cancelDialog(DialogID.ROOM_SINGLE_BUTTON_AND_EXIT_DIALOG);
					getRealPresent().exitRoom();
					if (!getRealPresent().isAnchor()) {
						finish();
					}
				}), DialogID.ROOM_SINGLE_BUTTON_AND_EXIT_DIALOG);
	}

	/**
	 * The detail button closes the dialog and opens the VIP screen with the level from the kick
	 * reply.
	 */
	@Override
	public void showCannotKickOutTheUserDialog(String msg, int level) {
		if (getContext() == null) {
			return;
		}
		showDialog(CustomDialogUtils.showTextTwoButtonDialog(false, getContext(), null, msg,
				getResString(R.string.cancel), getResString(R.string.get_detail),
				v -> {
					cancelDialog(DialogID.LIVE_CANNOT_KICK_OUT);
				},
				v -> {
					cancelDialog(DialogID.LIVE_CANNOT_KICK_OUT);
					FragmentIntent intent = new FragmentIntent(NewVipFragment.class);
					intent.putInt("level", level);
					startFragment(intent);
				},
				Color.BLACK,
				getResColor(R.color.firefly_text_color),
				-1), DialogID.LIVE_CANNOT_KICK_OUT);
	}

	/**
	 * Used for the -40007 kick reply. The second button swaps this dialog for the guardian info
	 * dialog of the given room.
	 */
	final void showNotKickGuardianUserDialog(String msg, int roomId) {
		showDialog(CustomDialogUtils.showWithOutTitleTwoBtnDialog(getBaseActivity(),
				v -> {
					cancelDialog(DialogID.GAG_USER_FROM_ROOM);
				},
				v -> {
					cancelDialog(DialogID.GAG_USER_FROM_ROOM);
					showDialog(new BeGuardianInfoDialog(this, roomId + ""), DialogID.BE_GUARDIAN_DIALOG);
				},
				msg,
				ResourceUtils.getString(R.string.cancel),
				ResourceUtils.getString(R.string.know_guardian)), DialogID.GAG_USER_FROM_ROOM);
	}

	@Override
	public BaseActivity getBaseActivity() {
		return mBaseView.getBaseActivity();
	}

	@Override
	public BaseView getBaseViewImplByFragment() {
		return mBaseView;
	}

	@Override
	public void heatChange(HeatRank heatRank) {
		liveContentTopView.updateHeatView(heatRank);
	}

	@Override
	public void hideKeyboard() {
		KeyboardUtil.hideKeyboard(getLiveRootView());
	}

	@Override
	public void setGuirenDialogState(boolean isShow) {
		liveContentTopView.setGuirenDialogState(isShow);
	}

	@Override
	public void setHeatDialogState(boolean isShow) {
		liveContentTopView.setHeatDialogState(isShow);
	}

	@Override
	public void setContentBottomDialogState(boolean isShow) {
		liveContentBottomView.manualDialogsState(isShow);
	}

	@Override
	public void setShareSpreadDialogState(boolean isShow) {
		liveContentBottomView.setShareSpreadDialogState(isShow);
	}

	/**
	 * Applies the state to the guiren, heat and share-spread dialogs. The add-friend gift dialog
	 * is only dismissed on hide and is never reopened on show.
	 */
	@Override
	public void setAllDialogsState(boolean isShow) {
		setGuirenDialogState(isShow);
		setHeatDialogState(isShow);
		setShareSpreadDialogState(isShow);
		if (!isShow && mAddFriendGiftDialog != null && mAddFriendGiftDialog.isShowing()) {
			this.mAddFriendGiftDialog.dismiss();
		}
	}

	/**
	 * Closes every popup source this view knows of: top and bottom dialogs, the info card, the
	 * manager popup, the add-friend dialog, all keyed dialogs, the web views, the gift panel and
	 * the follow guide. It needs top and bottom views set.
	 */
	@Override
	public void dismissAllDialogsIfExist() {
		liveContentTopView.dismissGuirenDialogIfExist();
		liveContentTopView.dismissHeatDialogIfExist();
		liveContentBottomView.dismissAllDialogsOrPopupWins();
		dismissInformationIfExist();
		dismissManagerPopWinIfExist();
		setContentBottomDialogState(false);
		if (mAddFriendGiftDialog != null && mAddFriendGiftDialog.isShowing()) {
			mAddFriendGiftDialog.dismiss();
		}
		cancelAllDialogs();
		removePushWebview();
		closeHalfWebView();
		closeGiftPanel();
		hideFollowGideView();
	}

	@Override
	public void setTimeStampLogoVisibility(int visibility) {
		livePanelView.setTimeStampLogoVisibility(visibility);
	}


	/**
	 * A new intent reuses this screen, so dialogs from the previous room are dismissed first.
	 */
	@Override
	public void resetOnNewIntent() {
		LogUtils.e("resetOnNewIntent------>");
		dismissAllDialogsIfExist();
	}

	/**
	 * 深度优先遍历view中元素是否是BaseCustomView,BaseCustomView进行重新设置预设的Model
	 *
	 * @param view
	 * @param liveView
	 * @param livePresent
	 * @param liveModel
	 */
	private void depthTraversal(View view, BaseLiveContract.BaseLiveView liveView, BaseLiveContract.BaseLivePresent livePresent, BaseLiveContract.BaseLiveModel liveModel) {
		// Descends only into ViewGroups. A BaseCustomView is reset only when it is itself a
		// ViewGroup, and the root view counts too.
		if (view instanceof ViewGroup) {
			if (view instanceof BaseCustomView) {
				((BaseCustomView) view).resetViewPresetModel(liveView, livePresent, liveModel);
			}
			ViewGroup parent = (ViewGroup) view;
			for (int i = 0; i < parent.getChildCount(); i++) {
				depthTraversal(parent.getChildAt(i), liveView, livePresent, liveModel);
			}
		}
	}

	@Override
	public void showWorldSurfaceViewAnimation(boolean force) {
		livePanelView.showWorldSurfaceViewAnimation(force);
	}

	@Override
	public void setSoftKeyboardMode(int mode) {
		baseLiveFragment.setSoftInputMode(mode);
	}

	/**
	 * Causes 1 and 2 use the forced-end layout with the pushed message and a back button that
	 * finishes, and the fragment is reset. Otherwise the anchor gets a summary with the current
	 * user's name, face and stats. The viewer gets a looker view with room info and
	 * recommendations, after the fragment is reset and the gift panel closed.
	 */
	@Override
	public View getEndLiveView(EndLive pushHardEnd) {
		RelativeLayout rl_end_live;
		if (pushHardEnd.cause == 1 || pushHardEnd.cause == 2) {
			View rl_end_live_parent = LayoutInflater.from(getContext()).inflate(R.layout.view_endlive_force_end, null);
			rl_end_live_parent.findViewById(R.id.iv_back).setOnClickListener(v -> finish());
			TextView tv_tips = rl_end_live_parent.findViewById(R.id.tv_main_tips);
			tv_tips.setText(pushHardEnd.msg);
			baseLiveFragment.onReset();
			return rl_end_live_parent;
		} else {
			if (getRealPresent().isAnchor()) {
				OverBroadcastLiveMasterView rl_overbroadcastlive = new OverBroadcastLiveMasterView(getContext());
				rl_overbroadcastlive.setRoomNameAndRoomFace(AccountInfoUtils.getCurrentUser().nickname, AccountInfoUtils.getCurrentUser().face);
				rl_overbroadcastlive.setAddAttention(pushHardEnd.likenum);
				rl_overbroadcastlive.setCircuseeNum(pushHardEnd.looknum);
				rl_overbroadcastlive.setAddDew(pushHardEnd.chipnum);
				rl_overbroadcastlive.setAddZhaiTicket(pushHardEnd.bonds);
				// The label is set only when the presenter's model is an anchor model.
				if (getPresenter().model instanceof AnchorContract.AnchorModel) {
					rl_overbroadcastlive.setLabelName(((AnchorContract.AnchorModel) getPresenter().model).getLabelId());
				}
				rl_overbroadcastlive.setBroadcastLiveDuration(pushHardEnd.times);
				rl_overbroadcastlive.setViewOnClickListener(this::finish);
				rl_end_live = rl_overbroadcastlive;
				// The pushed loading bitmap is used as is, since true skips the blur.
				setViewBackground(rl_overbroadcastlive, pushHardEnd.loadingbitmap, true);
			} else {
				baseLiveFragment.onReset();
				baseLiveFragment.closeGiftPanel();
				OverBroadcastLiveLookerView rl_overbroadcastlive_looker = new OverBroadcastLiveLookerView(getContext());
				rl_overbroadcastlive_looker.setBaseView(this);
				rl_overbroadcastlive_looker.setRoomId(pushHardEnd.roomId);
				rl_overbroadcastlive_looker.setRoomNameAndRoomFace(pushHardEnd.roomId, pushHardEnd.face);
				rl_overbroadcastlive_looker.setConcernAnchorText(pushHardEnd.liked);
				rl_overbroadcastlive_looker.setYzCircuseeNum(pushHardEnd.looknum);
				rl_overbroadcastlive_looker.setLiveDuration(pushHardEnd.times);
				rl_overbroadcastlive_looker.setOnRecommendAnchorClickListener((respJoinRoom, position, params) -> {
					// Recommendation clicks assume this instance is a ViewerView. The item's obj
					// is used as a bitmap only when it is one, and is scaled to 100 by 100 before
					// switching rooms.
					Bitmap bitmap = respJoinRoom.obj instanceof Bitmap ? (Bitmap) respJoinRoom.obj : null;
					((ViewerContract.ViewerView) (BaseLiveViewImpl.this)).setCloseViewVisibility(View.VISIBLE);
					BusinessHelper.getInstance().goNormalRoom(this, respJoinRoom, respJoinRoom.getIntroduce(), ImageUtil.zoomBitmap(bitmap, 100, 100), params, position, false);
				});
				rl_overbroadcastlive_looker.setViewOnClickListener(this::finish);
				rl_end_live = rl_overbroadcastlive_looker;
				Bitmap bitmap = null;
				boolean isBlueBmp = false;
				// The viewer's own loading bitmap and blur flag are used only when this instance
				// is a ViewerView. Otherwise bitmap stays null and the default background is
				// shown.
				if ((BaseLiveViewImpl.this) instanceof ViewerContract.ViewerView) {
					bitmap = ((ViewerContract.ViewerView) (BaseLiveViewImpl.this)).getLoadingBitmap(pushHardEnd.loadingbitmap);
					isBlueBmp = ((ViewerContract.ViewerView) (BaseLiveViewImpl.this)).isLoaingBitmapBlued();
				}
				setViewBackground(rl_overbroadcastlive_looker, bitmap, isBlueBmp);
			}
			// Clickable, with a listener that only logs, so taps on the end view are consumed and
			// do not reach the room views beneath.
			rl_end_live.setClickable(true);
			rl_end_live.setOnClickListener(v -> LogUtils.debug("chenhj, endLiveClick"));
			return rl_end_live;
		}
	}

	/**
	 * A null bitmap gives the default background resource. A flagged bitmap is shown as is. An
	 * unflagged one is blurred with radius 10 first.
	 */
	private void setViewBackground(BaseLiveViewInterface baseViewInterface, Bitmap bitmap, boolean isBlueBmp) {
		if (bitmap != null) {
			if (isBlueBmp) {
				baseViewInterface.getBackgroundView().setImageBitmap(bitmap);
			} else {
				baseViewInterface.getBackgroundView().setImageBitmap(ImageUtil.getBlurBitmap(bitmap, 10));
			}
		} else {
			baseViewInterface.getBackgroundView().setImageResource(R.mipmap.broadcast_live_bg);
		}
	}

	@Override
	public void setAddFriendGiftDialog(Dialog mAddFriendGiftDialog) {
		this.mAddFriendGiftDialog = mAddFriendGiftDialog;
	}

	@Override
	public void updateBezierViewLocation() {
		livePanelContentView.updateBezierViewLocation();
	}

	@Override
	public void showSendGiftHint(View clickView) {
		livePanelContentView.showSendGiftHintView(clickView);
	}

	@Override
	public void dismissSendGiftHint() {
		livePanelContentView.dismissSendGiftHintView();
	}

	@Override
	public void showFollowHint() {
		liveContentTopView.showFollowHint();
	}

	@Override
	public void cancelAllDialogs() {
		mBaseView.cancelAllDialogs();
	}

	public void setAnchorFaceView(AnchorFaceView anchorFaceView) {
		this.anchorFaceView = anchorFaceView;
	}

	@Override
	public LiveContentBottomView getLiveContentBottomView() {
		return liveContentBottomView;
	}

	@Override
	public LiveContentCenterView getLiveContentCenterView() {
		return liveContentCenterView;
	}

	@Override
	public LiveContentTopView getLiveContentTopView() {
		return liveContentTopView;
	}

	@Override
	public void setLiveContentBottomView(LiveContentBottomView liveContentBottomView) {
		this.liveContentBottomView = liveContentBottomView;
	}

	/**
	 * Only a NonVisibleChangeFrameLayout root gets the requested visibility. Any other root type
	 * is left unchanged.
	 */
	@Override
	public void setNonChangeRootViewVisibility(int visibility) {
		if (mLiveRootView instanceof NonVisibleChangeFrameLayout) {
			((NonVisibleChangeFrameLayout) mLiveRootView).setActualVisibility(visibility);
		}
	}

	/**
	 * Volume up and down change the music stream and return true so the key is consumed. Other
	 * keys, or a missing AudioManager, return false so normal handling continues.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		LogUtils.debug("chenhj, onKeyDown " + keyCode);
		AudioManager mAudioManager = (AudioManager) getBaseActivity().getSystemService(Context.AUDIO_SERVICE);
		if (mAudioManager != null) {
			if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				handleSystemMusicVolume(1);
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
				handleSystemMusicVolume(-1);
				return true;
			}
		}
		return false;
	}

	@Override
	public void showPkFirstBlood(String uid) {
		livePanelView.showPkFirstBlood(uid);
	}

	/**
	 * Direction 1 raises and -1 lowers, matching the AudioManager raise and lower constants. No
	 * show-UI flag is passed, so the panel is told the new and maximum levels, for example 7 of
	 * 15, and can show its own indicator.
	 */
	private void handleSystemMusicVolume(int direction) {
		AudioManager mAudioManager = (AudioManager) getBaseActivity().getSystemService(Context.AUDIO_SERVICE);
		if (mAudioManager != null) {
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_PLAY_SOUND);
			livePanelView.onSystemMusicVolumeChange(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC), mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		}
	}

	/**
	 * Opens the gift dialog with type 0, passing showGift where the anchor uid is expected.
	 */
	@Override
	public void openGiftPanel(int showGift) {
		showGiftDialog(0, showGift);
	}

	@Override
	public void showKeyboardAndAtUer(RespRoomUserInfo.User user) {
		liveContentBottomView.showKeyboardAndAtUer(user);
	}

	@Override
	public void showKeyboardAndSwitchDanmakuType(int danmaType) {
		liveContentBottomView.showKeyboardSwitchDanmakuType(danmaType);
	}

	/**
	 * closeGiftPanel is empty in this class, so here only the bottom view reacts by opening the
	 * keyboard with the gem box text.
	 */
	@Override
	public void showKeyBoardFromGemBox(String gemBoxText) {
		closeGiftPanel();
		liveContentBottomView.showKeyBoardFromGemBox(gemBoxText);
	}

	/**
	 * The dialog gets the fragment's child FragmentManager and is registered under its own key so
	 * it can be cancelled by id.
	 */
	@Override
	public void showSendGemBoxDialog(String anchorUid, String anchorName, String anchorFace) {
		SendGemBoxDialog dialog = new SendGemBoxDialog(getContext(), this, getRealPresent().getRoomId(), anchorUid, anchorName, anchorFace);
		dialog.setFragmentManager(getFragment().getChildFragmentManager());
		showDialog(dialog, DialogID.SEND_GEM_BOX_DIALOG);
	}

	@Override
	public boolean isAnchorBigTextMode() {
		return livePanelContentView.isAnchorMode();
	}

	@Override
	public boolean isPureMode() {
		return livePanelView.isPureMode();
	}


	/**
	 * 设置关注引导图的隐藏
	 */
	@Override
	public void hideFollowGideView() {
		liveContentTopView.getAnchorFaceView().hideGuide();
	}


	@Override
	public void showFollowAnchorHint(RespJoinRoom joinRoom, boolean isReEnter) {
		if (isReEnter) {
			liveContentTopView.setShowFollowHint(true);
		}
		liveContentTopView.showFollowAnchorHint(joinRoom);
	}

	@Override
	public void hideFollowHintWhenShowKeyBoard() {
		liveContentTopView.hideFollowAnchorHint();
	}

	@Override
	public boolean isSharePopupViewShowing() {
		return liveContentBottomView.isSharePopupViewShowing();
	}

	/**
	 * The contract's argument order differs from the top view's, so credit is passed before
	 * privilege.
	 */
	@Override
	public void updateUserInViewerList(int uid, int level, Privilege privilege, long credit) {
		liveContentTopView.updateViewerList(uid, level, credit, privilege);
	}

	/**
	 * Goes through the getter, but still needs the top view set.
	 */
	@Override
	public void updateUserGuardPointViewerList(int uid, long point, int status) {
		getLiveContentTopView().updateGuardianPoints(uid, point, status);
	}

	@Override
	public void initRoomId(int roomId) {
		liveContentTopView.setRoomId(roomId);
	}

	@Override
	public void showSingleChatDialog(String msg) {

	}

	@Override
	public void showSingleChatDialogWithData(FragmentIntent intent) {
		if (liveContentBottomView != null)
			liveContentBottomView.showChatMessageDialogWithData(intent);
	}

	@Override
	public void showBarrageCardBean(RespBarrageCardBean respBarrageCardBean) {
		liveContentBottomView.showBarrageCardBean(respBarrageCardBean);
	}

	/**
	 * Sends the link as a plain chat text with zeroed options, and only when the bottom view is
	 * set.
	 */
	@Override
	public void sendLiveChatLinkText(String webUrlJoinGameRoom, long time) {
		if (liveContentBottomView != null)
			liveContentBottomView.send(webUrlJoinGameRoom, 0, 0, 0);

	}

	/**
	 * The top view is expected to show the bitrate on the main thread itself.
	 */
	@Override
	public void showBitrate(int deviceVideoBit) {
		if (liveContentTopView != null)
			liveContentTopView.setVideoBitOnMainThread(deviceVideoBit);
	}

	@Override
	public boolean isDestroy() {
		return baseLiveFragment.isDestroy();
	}

	@Override
	public void onResume() {
		liveContentBottomView.onResume();
	}

	@Override
	public void verifyChangeIcon() {

	}

	/**
	 * Lets setViewBackground fill the background image of either end-of-live view without knowing
	 * its concrete class.
	 */
	public interface BaseLiveViewInterface {
		ImageView getBackgroundView();
	}

	@Override
	public void showGiftsDialogView() {

	}

	@Override
	public void showSharePopupWindow() {
		if (liveContentBottomView != null)
			liveContentBottomView.showSharePopupWindow();
	}

	@Override
	public void showOBSGuidanceDialog(String url) {
		if (liveContentTopView != null)
			liveContentTopView.showOBSGuidanceDialog(url);
	}

	@Override
	public void setCameraMenuVisiable(int visiable) {
		if (liveContentBottomView != null)
			liveContentBottomView.setCameraMenuVisiable(visiable);

	}

	@Override
	public void setObsQuestion(int obsQuestion) {
		if (liveContentTopView != null)
			liveContentTopView.setObsQuestion(obsQuestion);
	}

	@Override
	public void updateGameEntrance(RespGameEntrance respGameEntrance) {
		LogUtils.e("是否打开游戏入口1");
		if (liveContentCenterView != null) {
			liveContentCenterView.updateGameEntrance(respGameEntrance);
		}
		if (liveContentBottomView != null) {
			liveContentBottomView.updateGameEntrance(respGameEntrance.entrance1, respGameEntrance.entranceMsg1);
		}

	}

	/**
	 * The subclass builds the web view for the url and height percent. Any previous half web view
	 * is removed, so only one is attached. The new one is added to the live root filling it.
	 */
	@Override
	public void showHalfScreenWebDialog(Context context, String url, double percent) {
		ViewGroup mLiveRoot = baseLiveFragment.getLiveBinding().liveRoot;
		HalfWebView mRebateWebView = createHalfWebView(url, percent);
		if (mLiveRoot != null) {
			if (mHalfWebView != null)
				mLiveRoot.removeView(mHalfWebView);
		}
		mHalfWebView = mRebateWebView;
		mLiveRoot.addView(mRebateWebView);
		ViewGroup.LayoutParams layoutParams = mRebateWebView.getLayoutParams();
		layoutParams.width = -1;
		layoutParams.height = -1;
		mRebateWebView.setLayoutParams(layoutParams);
	}

	/**
	 * Subclasses supply the half-screen web view. Removal and replacement are handled by
	 * showHalfScreenWebDialog and closeHalfWebView.
	 */
	public abstract HalfWebView createHalfWebView(String url, double percent);


	/**
	 * Detaches from whatever parent the view has and forgets it, so repeated calls do nothing.
	 */
	@Override
	public void closeHalfWebView() {
		if (this.mHalfWebView != null) {
			ViewGroup temp = (ViewGroup) this.mHalfWebView.getParent();
			if (temp != null) {
				temp.removeView(mHalfWebView);
			}
			mHalfWebView = null;
		}
	}

	/**
	 * The dialog is built once, keeping the voiceType of that first call in its constructor. Later
	 * calls only refresh the bitmap, url and voice type, and show it only if it is not already
	 * showing.
	 */
	@Override
	public void showHardDialog(Bitmap bitmap, int voiceType, String picUrl, int volumeType) {

		if (liveRoomDialog == null) {
			liveRoomDialog = new LiveRoomDialog(R.layout.dialog_live_hard, mBaseView, voiceType);
		}
		liveRoomDialog.setDialogBitmap(bitmap, picUrl, voiceType);
		if (!liveRoomDialog.isShowing()) {
			mBaseView.showDialog(liveRoomDialog, DialogID.LIVE_ROOM_DIALOG);
		}
	}

	/**
	 * A push whose url matches the one the user last closed is ignored. Otherwise a new web view
	 * replaces the previous one in the panel's push container, and closing it records its url for
	 * that check.
	 */
	@Override
	public void showLiveRoomWebview(PushHardViewLiveRoom tipsMsg) {
		ViewGroup rl = livePanelView.findViewById(R.id.fl_push_view_container);
		if (!TextUtils.isEmpty(mRoomPushWebViewUrl) && mRoomPushWebViewUrl.equals(tipsMsg.getPictureUrl())) {
			return;
		}
		RoomPushWebView wv = new RoomPushWebView(getContext(), this, tipsMsg, new RoomPushWebView.ClickCloseBtListener() {
			@Override
			public void close() {
				mRoomPushWebViewUrl = tipsMsg.getPictureUrl();
			}
		});
		wv.setId(R.id.roomPushWebview);
		if (rl != null) {
			if (mRoomPushWebView != null) {
				rl.removeView(mRoomPushWebView);
			}
		}
		mRoomPushWebView = wv;
		rl.addView(wv);
	}

	/**
	 * Clearing the url lets the same push appear again after re-entering. The view is asked to
	 * finish, but the field keeps its reference.
	 */
	private void removePushWebview() {
		mRoomPushWebViewUrl = "";
		if (mRoomPushWebView != null) {
			mRoomPushWebView.finishView();
		}
	}

	@Override
	public void refreshReceiveGemBoxList() {
		liveContentCenterView.refreshReceiveGemBoxList();
	}

	@Override
	public void resumeOrPauseSingleDialog(boolean hide, int dialogId) {
		baseLiveFragment.resumeOrPauseSingleDialog(hide, dialogId);
	}

	/**
	 * Empty in this class, so callers such as showKeyBoardFromGemBox close no gift panel here.
	 */
	@Override
	public void closeGiftPanel() {
	}

	/**
	 * Always false here, so the dew award check in showZuojiaEffect never blocks an entry effect
	 * in this class.
	 */
	@Override
	public boolean isShowBigDewAwardAnimation() {
		return false;
	}

	@Override
	public void changeRecommendLiveState(int on, int state, String msg) {
	}

	@Override
	public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {

	}

	@Override
	public void resetViewPresetModel(BaseLiveContract.BaseLiveView liveView, BaseLiveContract.BaseLivePresent livePresent, BaseLiveContract.BaseLiveModel liveModel) {

	}

	@Override
	public void showPlayFailedDialog(String msg) {

	}

	@Override
	public void showChooseStreamingQualityDialog() {

	}

	@Override
	public void showLoading(String str, Disposable rxSubscription) {

	}

	@Override
	public void showLoading(Disposable rxSubscription) {

	}
}
