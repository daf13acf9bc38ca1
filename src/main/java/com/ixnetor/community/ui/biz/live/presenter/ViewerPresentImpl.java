/*
 * Drives a viewer's live room: it joins and leaves rooms as the vertical pager settles, plays one
 * stream per room, and during a PK swaps that stream for a two-surface PK player, going back to
 * the single stream when the PK ends. Player callbacks (loading, playing, error, reconnect,
 * buffering) feed loading states and error dialogs back to the view. Flags such as
 * mJoinRoomSuccessful, mGetUrlFromNet and mSwitchUrlError let those callbacks tell a first load
 * from a reconnect or a deliberate URL switch. IM pushes and bus events update live state, manager
 * rights, guardian points and muting. Newcomer guides and the gift tip are limited by
 * shared-preference records, and resetOnNewIntent clears per-room flags on each page change.
 */
package com.ixnetor.community.ui.biz.live.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.CommonConfig;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.eventbus.NetworkEvent;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxException;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_newer_tips.NewerTipsUtils;
import com.ixnetor.community.entity.base.BaseRoomResponse;
import com.ixnetor.community.entity.biz.LiveGiftTips;
import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.entity.eventbus.CallComingEvent;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.entity.im.pk.PushPkDestroy;
import com.ixnetor.community.entity.im.pk.PushPkFinish;
import com.ixnetor.community.entity.im.pk.PushPkStart;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.LiveStateChange;
import com.ixnetor.community.entity.im.room.PushEmptyEffectEnter;
import com.ixnetor.community.entity.im.room.msg.LiveActivityMsg;
import com.ixnetor.community.entity.im.room.msg.LiveManagerMessage;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.entity.net.guardian.RespBeGuardian;
import com.ixnetor.community.entity.net.pk.RespPkRoomInfo;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.RespSendLike;
import com.ixnetor.community.helper.HandlerRoomBusiness;
import com.ixnetor.community.helper.RoomImSender;
import com.ixnetor.community.helper.RoomVideoBackPlayHelper;
import com.ixnetor.community.helper.live.player.IPlayer;
import com.ixnetor.community.helper.live.player.PlayerManager;
import com.ixnetor.community.helper.live.room.RoomSlideHelper;
import com.ixnetor.community.helper.pk.AgoraEngineHelper;
import com.ixnetor.community.helper.pk.PkPlayerListener;
import com.ixnetor.community.helper.pk.PkPlayerManager;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract;
import com.ixnetor.community.ui.biz.live.widget.AnchorFaceView;
import com.ixnetor.community.ui.widget.RoomVerticalPagerAdapter;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class ViewerPresentImpl extends ViewerContract.ViewerPresent<ViewerContract.ViewerModel, ViewerContract.ViewerView> implements IPlayer.PlayerStateListener, RoomVerticalPagerAdapter.VerticalPageSelectedListener {

    /**
     * Shared-preference keys: the gift-tip and share-tip keys hold a JSON LiveGiftTips record,
     * while the live-guide and care-guide keys hold one-shot booleans.
     */
    public static final String KEY_GIFT_TIPS = "key_gift_tips";
    public static final String KEY_LIVE_GUIDE = "key_live_guide";
    public static final String KEY_CARE_GUIDE = "key_care_guide";
    public static final String KEY_SHARE_TIPS = "key_share_tips";

    /**
     * Stream URL of the current room, stored by getLiveUrl. It is cleared on exit and reset, and
     * reused by resume, retry and network-change restarts.
     */
    private String playUrl;
    private PlayerManager playerManager;
    private RoomVideoBackPlayHelper roomVideoBackPlayHelper;
    /**
     * Time of the previous reconnect callback, -1 until one happens. Together with mReconnectTimes
     * it detects more than five reconnects with the last one less than 20 s earlier.
     */
    private long mLastReconnectTime = -1;
    /**
     * Set once JoinRoomSuccess has stopped the player for a room whose liveState is 1, so a
     * repeated reply does not stop it again until resetOnNewIntent.
     */
    private boolean mIsPlayerStopped = false;
    /**
     * Raised by each network event; the next player error then restarts the stream instead of
     * showing the error dialog, and clears the flag.
     */
    private boolean mChangeNetMode = false;
    private int mReconnectTimes = 0;
    private boolean mJoinRoomSuccessful = false;
    //解决多个RoomEnd消息出现
    private boolean mHasShownEndLive = false;
    /**
     * Set when getLiveUrl stops a player that is already playing; onPlayerError drops the next
     * error and clears the flag.
     */
    private boolean mSwitchUrlError = false;
    /**
     * Records an error that arrived before getLiveUrl ran. getLiveUrl then shows the error dialog
     * unless the room's liveState is 1.
     */
    private boolean mFirstPlayError = false;
    /**
     * False until getLiveUrl runs; until then errors only set mFirstPlayError.
     */
    private boolean mGetUrlFromNet = false;
    /**
     * Argument of the last exitRoom, replayed by slideJoinRoom as the joinRoom argument.
     */
    private boolean mIsExecExitTrue = false;
    private PkPlayerManager pkPlayerManager;
    /**
     * Captured when the care-guide layout inflates, so hideCareAboutGuide and close can remove the
     * guide.
     */
    private Controller careAboutAnchorController;
    /**
     * Delay in ms after a join or a PK sync before the pager is allowed to scroll again.
     */
    private static final long SCROLL_ENABLE_MILI = 3000;
    /**
     * Last selected pager position, passed together with the new one to setOnLoadingBitmap. It
     * starts at 20000.
     */
    private int prePos = 20000;
    /**
     * Emits a single value one minute after each subscription, delivered on the main thread.
     * startGiftLiveTimer subscribes to it to run checkShowGiftTips.
     */
    private ObservableWrapper<String> giftTipsTimer = ObservableWrapper.just("").delay(1, TimeUnit.MINUTES).observeOn(AndroidSchedulers.mainThread());
    /**
     * Handles for the one-minute tip timer and the 3 s auto-hide; cancleGiftLiveTimer disposes
     * both.
     */
    private Disposable giftTipsTimerDisposable;
    private Disposable giftTipsDismissDisposable;

    /**
     * The runnables are built once and kept as fields, so removeCallbacks on the common handler
     * can cancel earlier posts of the same instance.
     */
    public ViewerPresentImpl() {
        syncPkInfoRunnable = () -> syncPkInfo();
        setScrollableRunnable = new Runnable() {
            @Override
            public void run() {
                setCanPagerScrollable();
            }
        };
        pkPlayerManager = new PkPlayerManager();
        playerManager = new PlayerManager("单独直播");
        roomVideoBackPlayHelper = new RoomVideoBackPlayHelper();
    }

    @Override
    public PkPlayerManager getPkPlayerManager() {
        return pkPlayerManager;
    }

    @Override
    public PlayerManager getPlayerManager() {
        return playerManager;
    }

    @Override
    public RoomVideoBackPlayHelper getRoomVideoBackPlayHelper() {
        return roomVideoBackPlayHelper;
    }

    @Override
    public void enterEffectWithoutMotoring(HandlerRoomBusiness.RoomImObserver observer, PushEmptyEffectEnter pushEmptyEffectEnter) {
        super.enterEffectWithoutMotoring(observer, pushEmptyEffectEnter);
    }

    @Subscribe
    public void onEvent(RespBeGuardian beGuardian) {
        // A guardian update is applied only when it targets this room and the room is not a
        // replay. The join response is updated too, so later reads see the new guardian value.
        if (getRoomId() == beGuardian.forAnchor) {
            if (!isVideoReplayLive()) {
                getRespJoinRoom().guardian = beGuardian.guardian;
                view.getLiveContentBottomView().updateGuardianPoints(beGuardian.guardian);
                view.getLiveContentTopView().updateGuardianPoints(AccountInfoUtils.getIntUid(), beGuardian.guardian, getRespJoinRoom().guardTotal);
            }
        }
    }

    @Override
    public void checkPkEnd() {
        syncPkInfo();
    }

    @Override
    public void slideExitRoom() {
        // Guards against leaving twice when the pager moves away from a room that was already
        // left.
        if (!hasExitedRoom()) {
            exitRoom(false);
        }
    }

    @Override
    public void pushPkStart(HandlerRoomBusiness.RoomImObserver observer, PushPkStart contractor) {
        // The push content is ignored; once a room is joined, PK state is re-read from the server
        // through syncPkInfo.
        if (mRespJoinRoom != null && mRespJoinRoom.room != null) {
            syncPkInfo();
        }
    }

    @Override
    public void pkFinish() {
        super.pkFinish();
        // syncPkInfoRunnable re-reads PK state 2 s later. A non-successful reply stops the PK and
        // resumes the single stream.
        BaseApplication.commonHandler.postDelayed(syncPkInfoRunnable, 2000);
    }

    @Override
    public void pushPkFinish(HandlerRoomBusiness.RoomImObserver observer, PushPkFinish pushPkFinish) {
        super.pushPkFinish(observer, pushPkFinish);
        if (mRespJoinRoom != null && mRespJoinRoom.room != null) {
            // Only pkState 1 switches to the finish screen, using this room's and the opponent
            // pkId's points and top three.
            if (pkState == 1) {
                switchPkViewToPkFinish(
                        pushPkFinish.getPkUser(mRespJoinRoom.room.roomId + "").point,
                        pushPkFinish.getPkUser(pkId).point,
                        pushPkFinish.getCountdown(),
                        pushPkFinish.getTopThree(mRespJoinRoom.room.roomId + ""),
                        pushPkFinish.getTopThree(pkId),
                        pushPkFinish.content,
                        false);

            } else {
                LogUtils.e("pk推送过来的pkfinish消息出错，当前没有进入PK状态");
            }
        }
    }

    /**
     * Stops the single-room stream and hides its surface so that only the PK surfaces show;
     * resumeLivePlayer undoes both.
     */
    private void stopLivePlayer() {
        AgoraEngineHelper.log("stopLivePlayer");
        if (playerManager != null) {
            playerManager.stop();
        }
        view.getDisplayView().setVisibility(View.GONE);
    }

    @Override
    public void pushPkDestroy(HandlerRoomBusiness.RoomImObserver observer, PushPkDestroy pushPkDestroy) {
        super.pushPkDestroy(observer, pushPkDestroy);
        AgoraEngineHelper.log("服务器告诉我PK流程结束");
    }

    @Override
    public void startPk(UiPkBean pkBean, String pkContent, String controlInfo) {
        AgoraEngineHelper.log("startPk");
        // The single stream stops before the base class builds PK state and the PK players start.
        // The PK view is reset only for a bean in state 1.
        stopLivePlayer();
        if (view.getPkView() != null && pkBean.getState() == 1) {
            view.getPkView().reset();
        }
        super.startPk(pkBean, pkContent, controlInfo);
        startPkPlayer(pkBean.localPlayerUrl, pkBean.remotePlayerUrl);
    }

    /**
     * Asks the server for this room's PK info. On success with a positive remaining time, it
     * stores the status in pkState, locks the pager and schedules it to unlock after
     * SCROLL_ENABLE_MILI, then starts the PK from the reply. A remaining time of zero or less
     * throws RxException instead. A failed reply or request stops the PK without a toast and
     * resumes the single stream.
     */
    private void syncPkInfo() {
        if (mRespJoinRoom == null || mRespJoinRoom.room == null) {
            return;
        }
        AgoraEngineHelper.log("syncPkInfo");
        model.requestPkRoomInfo(mRespJoinRoom.room.roomId + "").subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespPkRoomInfo>() {
            @Override
            public void onSuccess(RespPkRoomInfo pkRoomInfo) {
                if (pkRoomInfo.httpRequestSuccess()) {
                    if (CommonConfig.DEBUG_MODE) {
                        AgoraEngineHelper.log("同步正在PK的房间json：" + pkRoomInfo.json);
                    }
                    if (pkRoomInfo.data.remaintime <= 0) {
                        YzToastUtils.debugApp("获取到的接口倒计时为负数");
                        throw new RxException("获取到的接口倒计时为负数");
                    }
                    pkState = pkRoomInfo.data.status;
                    view.setPagerScrollable(false);
                    // Removing first keeps a single pending unlock, so repeated syncs restart the
                    // 3 s wait rather than stacking posts.
                    BaseApplication.commonHandler.removeCallbacks(setScrollableRunnable);
                    BaseApplication.commonHandler.postDelayed(setScrollableRunnable, SCROLL_ENABLE_MILI);
                    ViewerPresentImpl.this.startPk(UiPkBean.buildJoinRoomUiBean(pkRoomInfo, mRespJoinRoom), null, null);
                } else {
                    ViewerPresentImpl.this.stopPk(false, false, false);
                    pkRoomInfo.getDetail(ViewerPresentImpl.this.getContext());
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                super.onFailed(ex);
                ViewerPresentImpl.this.stopPk(false, false, false);
                LogUtils.debug("同步pk房间信息发送错误", ex);
            }
        });
    }

    /**
     * Maps the opponent's live state onto PK player 2: state 1 stops it, while 0 and any other
     * value resume it.
     */
    private void changeRemotePlayer(int status) {
        switch (status) {
            case 1:
                pkPlayerManager.stopPlayer(2);
                break;
            case 0:
            default:
                pkPlayerManager.resumePlayer(2);
                break;
        }
    }

    @Override
    public void stopPk(boolean isMatchSuccess, boolean isErrorStop, boolean needToast) {
        AgoraEngineHelper.log("stopPk");
        // The single stream is restored before the PK view is removed and the base class clears PK
        // state.
        resumeLivePlayer();
        view.removePkView();
        super.stopPk(isMatchSuccess, isErrorStop, needToast);
    }

    @Override
    public void slideJoinRoom() {
        // Rejoins with the flag saved by the last exitRoom.
        joinRoom(mIsExecExitTrue);
    }

    @Override
    public void joinRoom(boolean isExecExitTrue) {
        super.joinRoom(isExecExitTrue);
        LogUtils.debug("chenhj, viewer -> joinRoom : " + isExecExitTrue);
        // The display surface may have been removed by onHiddenChanged or a call event; it is
        // re-added before joinRoomActions binds the player to it.
        if (!view.isAddedDisplayView()) {
            view.addDisplayView();
        }
        joinRoomActions();
    }

    /**
     * Highlights the anchor avatar with a rounded rectangle and inflates the tip layout beside it,
     * shifting the tip image by the avatar width minus 10 dp. Because alwaysShow(true) is set, the
     * once-only rule rests on checkCareAboutGuide's preference flag. Clicking the highlight
     * removes the guide.
     */
    private void showCareAboutGuide() {
        AnchorFaceView anchorFaceView = view.getLiveContentTopView().getAnchorFaceView();
        HighlightOptions options = new HighlightOptions.Builder()
                .setRelativeGuide(new RelativeGuide(R.layout.tips_live_viewer_care_anchor, 0) {
                    @Override
                    protected void onLayoutInflated(View view, Controller controller) {
                        super.onLayoutInflated(view, controller);
                        careAboutAnchorController = controller;
                        ImageView tipsImageView = view.findViewById(R.id.img_tips_care_anchor);
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tipsImageView.getLayoutParams();
                        params.setMarginStart(anchorFaceView.getWidth() - DensityUtil.dip2px(10));
                        tipsImageView.setLayoutParams(params);
                        TextView careTextView = view.findViewById(R.id.tv_tips_care_anchor);
                        careTextView.setText(StringUtils.formatHttp(ViewerPresentImpl.this.getContext(), R.string.tv_tips_care_anchor));
                        TextView liveAnchorInfoTextView = view.findViewById(R.id.tv_tips_live_anchor_info);
                        liveAnchorInfoTextView.setText(StringUtils.formatHttp(ViewerPresentImpl.this.getContext(), R.string.tv_tips_live_anchor_info));
                    }
                })
                .setOnClickListener(v -> hideCareAboutGuide())
                .build();
        GuidePage guidePage = GuidePage.newInstance()
                .addHighLightWithOptions(anchorFaceView, HighLight.Shape.ROUND_RECTANGLE, 100, 12, options);
        NewbieGuide.with(view.getFragment())
                .setLabel("live_care_about_guide")
                .alwaysShow(true)
                .addGuidePage(guidePage)
                .show();
    }


    private void hideCareAboutGuide() {
        if (careAboutAnchorController != null) {
            careAboutAnchorController.remove();
        }
    }

    //runs a timer to show the gift tips
    private void startGiftLiveTimer() {
        // Cancelling first leaves one pending timer; this also disposes a running 3 s auto-hide.
        cancleGiftLiveTimer();
        giftTipsTimerDisposable = giftTipsTimer.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                checkShowGiftTips();
            }
        });
    }

    //shows the live guide once to newly registered users
    private boolean checkLiveGuide() {
        // Returns false right after showing the guide, which makes close stop there. The flag is
        // written straight after, so the next close passes. It returns true when the join has not
        // succeeded, the guide was already seen, or isRegister() is false.
        boolean liveGuide = YzSharedPreferenceHelper.buildUserDefault(getContext()).getBoolean(KEY_LIVE_GUIDE);
        if (mJoinRoomSuccessful && !liveGuide && NewerTipsUtils.getInstance().isRegister()) {
            view.showLiveGuide();
            YzSharedPreferenceHelper.buildUserDefault(getContext()).write(KEY_LIVE_GUIDE, true);
            return false;
        }
        return true;
    }

    @Override
    public void cancleGiftLiveTimer() {
        if (giftTipsTimerDisposable != null)
            giftTipsTimerDisposable.dispose();
        if (giftTipsDismissDisposable != null)
            giftTipsDismissDisposable.dispose();
    }

    @Override
    public void exitRoom(boolean isExecInitTrue) {
        // The flag is saved for slideJoinRoom. Players are released and the gift timers and care
        // guide are cancelled, so none of them fire over the next room.
        super.exitRoom(isExecInitTrue);
        LogUtils.debug("chenhj, viewer -> exitRoom : " + isExecInitTrue);
        mIsExecExitTrue = isExecInitTrue;
        exitRoomActions();
        cancleGiftLiveTimer();
        hideCareAboutGuide();
    }

    private class SetScrollableTask extends TimerTask {

        @Override
        public void run() {
            setCanPagerScrollable();
        }
    }

    /**
     * 初始化数据
     */
    private void joinRoomActions() {
        // Clearing the join flag makes JoinRoomSuccess treat the next reply as a first join and
        // load the stream URL.
        mReconnectTimes = 0;
        mJoinRoomSuccessful = false;
        initLocalAnchorMsg();
        // Unlocks the pager 3 s after joining even if the stream never plays; onPlayerPlaying may
        // unlock it sooner.
        BaseApplication.commonHandler.removeCallbacks(setScrollableRunnable);
        BaseApplication.commonHandler.postDelayed(setScrollableRunnable, SCROLL_ENABLE_MILI);
        // Binds the player to the display surface with this presenter as its state listener, then
        // shows loading state 0 with the model's loading bitmap.
        playerManager.enter((SurfaceView) view.getDisplayView(), this);
        view.showLoadingViewState(0, view.getLoadingBitmap(model.getLoadingBitmap()));
        if (roomVideoBackPlayHelper != null) {
            roomVideoBackPlayHelper.setViewsWhenJoinRoom(
                    view.getLiveContentTopView(),
                    view.getLiveContentCenterView(),
                    view.getLiveContentBottomView());
        }
    }

    /**
     * 离开房间
     */
    private void exitRoomActions() {
        // Clearing playUrl keeps onResume from restarting the old stream. Zeroing
        // mLlastLikeTimeMillis lets the first like in the next room reach the server.
        mJoinRoomSuccessful = false;
        playUrl = null;
        BaseApplication.commonHandler.removeCallbacks(setScrollableRunnable);
        playerManager.exitRoom();
        mLlastLikeTimeMillis = 0;
        pkPlayerManager.exitRoom();
    }

    private void resumeLivePlayer() {
        AgoraEngineHelper.log("resumeLivePlayer");
        //结束pk的时候要停止后面两个视频拉流
        pkPlayerManager.stop();
        pkPlayerManager.exitRoom();
        // The single surface is shown again and restarted with the saved playUrl, which is still
        // set while the room is joined.
        view.getDisplayView().setVisibility(View.VISIBLE);
        if (playerManager != null) {
            playerManager.start(playUrl);
        }
    }

    /**
     * Hides the loading view, binds the left and right PK surfaces and starts both streams. The
     * listener set afterwards routes callbacks by index: 1 for the local anchor and 2 for the
     * remote one.
     */
    public void startPkPlayer(String localPlayerUrl, String remotePlayerUrl) {
        view.showLoadingViewState(1, null);
        AgoraEngineHelper.log("startPkPlayer：" + localPlayerUrl + " rightUrl:" + remotePlayerUrl);
        view.initPkPlayerView();
        pkPlayerManager.setSurfaceView(view.getPkViewLeftSv(), view.getPkViewRightSv());
        pkPlayerManager.start(localPlayerUrl, remotePlayerUrl);
        pkPlayerManager.setPkPlayerListener(new PkPlayerListener() {
            @Override
            public void onPlayerLoading(int i, PlayerManager playerManager) {
                switch (i) {
                    case 1:
                        // While a side is loading, a live state of 1 on that side shows that state
                        // instead of the waiting view; any other state shows the waiting view.
                        if (view.getPkView() != null && view.getPkView().getUiPkBean() != null && view.getPkView().getUiPkBean().getLocalLiveState() == 1) {
                            view.pkLocalAnchorLiveStateChange(view.getPkView().getUiPkBean().getLocalLiveState());
                        } else {
                            view.pkLocalAnchorLoadingWaitView(true);
                        }
                        break;
                    case 2:
                        if (view.getPkView() != null && view.getPkView().getUiPkBean() != null && view.getPkView().getUiPkBean().getRemoteLiveState() == 1) {
                            view.pkAnchorLiveStateChange(view.getPkView().getUiPkBean().getRemoteLiveState());
                        } else {
                            view.pkRemoteAnchorLoadingWaitView(true);
                        }
                        break;
                }
            }

            @Override
            public void onPlayerPlaying(int i, PlayerManager playerManager) {
                switch (i) {
                    case 1:
                        view.pkLocalAnchorLoadingWaitView(false);
                        break;
                    case 2:
                        view.pkRemoteAnchorLoadingWaitView(false);
                        break;

                }
            }

            @Override
            public void onPlayerError(int playerType, PlayerManager playerManager, String reason, int code) {
                LogUtils.debug("pk播放器发生错误 playerType :" + playerType + ";reason:" + reason + ";code:" + code);
            }

            @Override
            public void firstFrameTime(int i, PlayerManager playerManager, long loadTime, boolean isRealVideo) {
                // On a side's first frame, its surface is sized from the player and its waiting
                // view is hidden.
                view.initPkSurfaceViewWidthAndHeight(i, playerManager);
                switch (i) {
                    case 1:
                        view.pkLocalAnchorLoadingWaitView(false);
                        break;
                    case 2:
                        view.pkRemoteAnchorLoadingWaitView(false);
                        break;

                }
            }

            @Override
            public void onPlayerReConnect(int playerType, PlayerManager playerManager) {
                LogUtils.debug("pk播放器进行重连:playerType:" + playerType);
            }
        });
    }

    @Override
    public void pkAnchorLiveStateChange(LiveStateChange liveStateChange) {
        super.pkAnchorLiveStateChange(liveStateChange);
        // After a successful join, the opponent's state is recorded on the PK bean and PK player 2
        // is stopped or resumed to match.
        if (hasSuccessJoinRoom()) {
            if (view.getPkView() != null && view.getPkView().getUiPkBean() != null) {
                view.getPkView().getUiPkBean().setRemoteLiveState(liveStateChange.status);
            }
            changeRemotePlayer(liveStateChange.status);
        }
    }

    /**
     * Same mapping as changeRemotePlayer, applied to PK player 1: state 1 stops it and any other
     * value resumes it.
     */
    private void changeLocalPlayer(int status) {
        switch (status) {
            case 1:
                pkPlayerManager.stopPlayer(1);
                break;
            case 0:
            default:
                pkPlayerManager.resumePlayer(1);
                break;
        }
    }

    @Override
    public void JoinRoomSuccess(RespJoinRoom t) {
        // Only a first join, and not a reconnect where mJoinRoomSuccessful is still true, picks
        // the streaming key by room type and starts the pulled URL. Room type 3 gets key 0 and any
        // other type gets key 1.
        if (!mJoinRoomSuccessful) {//如果不是重连回调，需要执行获取流地址方法，决定播放与否
            if (t.room.roomType == 3) {
                playerManager.setKeyLiveStreaming(0);
            } else {
                playerManager.setKeyLiveStreaming(1);
            }
            getLiveUrl(t.pullFlowUrl);
        } else {
            LogUtils.i("重连进入包房，不重新加载视频");
        }
        super.JoinRoomSuccess(t);
        if (roomVideoBackPlayHelper != null && t != null && t.room != null) {
            roomVideoBackPlayHelper.joinRoomSuccess(t.room.roomType, getPlayerManager());
        }
        mJoinRoomSuccessful = true;
        // liveState 1 unlocks the pager at once, updates the anchor view and stops the stream;
        // mIsPlayerStopped keeps a repeated reply from stopping it again.
        if (t.room.liveState == 1) {
            setCanPagerScrollable();
            view.anchorStateChange(t.room.liveState);
            if (!mIsPlayerStopped) {
                playerManager.stop();
                mIsPlayerStopped = true;
            }
        }
        if (NewerTipsUtils.getInstance().isRegister()) {
            checkCareAboutGuide();
            // task 5 shows the gift tip at once; any other value arms the one-minute timer.
            if (task == 5)
                checkShowGiftTips();
            else
                startGiftLiveTimer();
        }
        // A pkinfo of 1 in the join reply means the room must sync PK state right away.
        if (t.pkinfo == 1) {
            syncPkInfo();
        }
    }

    public void checkCareAboutGuide() {
        // The flag is written before the guide is shown, so the guide appears at most once while
        // the preference holds, even if it is dismissed early.
        boolean careAnchor = YzSharedPreferenceHelper.buildUserDefault(getContext()).getBoolean(KEY_CARE_GUIDE);
        if (!careAnchor && NewerTipsUtils.getInstance().isRegister()) {
            YzSharedPreferenceHelper.buildUserDefault(getContext()).write(KEY_CARE_GUIDE, true);
            showCareAboutGuide();
        }
    }

    private void checkLiveShareTips() {
        String liveTipsJson = YzSharedPreferenceHelper.buildUserDefault(getContext()).getString(KEY_SHARE_TIPS);
        if (!TextUtils.isEmpty(liveTipsJson)) {
            LiveGiftTips liveGiftTips = JsonUtils.getBean(LiveGiftTips.class, liveTipsJson);
            if (liveGiftTips.getShowNums() < 3) {
                if (liveGiftTips.getLiveId() == null || !liveGiftTips.getLiveId().contains(getRoomId())) {
                    if (liveGiftTips.getLiveId() == null) {
                        liveGiftTips.setLiveId(new ArrayList<>());
                    }
                    liveGiftTips.getLiveId().add(getRoomId());
                    liveGiftTips.setShowNums(liveGiftTips.getShowNums() + 1);
                    view.getLiveContentTopView().getAnchorFaceView().hideGuide();
                    view.getLiveContentBottomView().showShareTips();
                }
            }
            YzSharedPreferenceHelper.buildUserDefault(getContext()).write(KEY_SHARE_TIPS, JsonUtils.formatToJson(liveGiftTips));
        } else {
            LiveGiftTips liveGiftTips = new LiveGiftTips();
            List<Integer> idList = new ArrayList<>();
            idList.add(getRoomId());
            liveGiftTips.setShowNums(1);
            liveGiftTips.setLiveId(idList);
            view.getLiveContentBottomView().showShareTips();
            YzSharedPreferenceHelper.buildUserDefault(getContext()).write(KEY_SHARE_TIPS, JsonUtils.formatToJson(liveGiftTips));
        }
    }


    /**
     * liveState 1 stops the stream and 0 restarts it with playUrl; any other value only updates
     * the view.
     */
    private void checkAnchorState(int liveState) {
        view.anchorStateChange(liveState);
        if (liveState == 1)
            playerManager.stop();
        if (liveState == 0) {
            playerManager.start(playUrl);
        }
    }

    @Override
    public String getRoomKey() {
        return model.getRoomKey();
    }

    @Override
    public void liveStateChange(LiveStateChange liveStateChange) {
        // Outside a PK (pkState -1), the state goes to the join response and the single player.
        // During a PK it goes to the PK bean and view instead, and PK player 1 is stopped or
        // resumed.
        if (hasSuccessJoinRoom()) {
            if (pkState == -1) {
                mRespJoinRoom.room.liveState = liveStateChange.state;
                checkAnchorState(liveStateChange.state);
            } else {
                if (view.getPkView() != null && view.getPkView().getUiPkBean() != null) {
                    view.getPkView().getUiPkBean().setLocalLiveState(liveStateChange.state);
                }
                view.pkLocalAnchorLiveStateChange(liveStateChange.state);

                changeLocalPlayer(liveStateChange.state);
            }
        }
    }

    /**
     * Time the last like went to the HTTP API; 0 after leaving a room.
     */
    private long mLlastLikeTimeMillis;

    @Override
    public void like() {
        // Every like goes over IM, but the HTTP like is sent at most once every 20 s. With the
        // last HTTP like at t=0, likes at 5 s and 19 s go over IM only, and one at 21 s also
        // reaches the server. Nothing is sent before a room is joined.
        if(mRespJoinRoom != null && mRespJoinRoom.room != null) {
            RoomImSender.sendLike(getRoomId());
            long curTimeMillis = System.currentTimeMillis();
            if (curTimeMillis - mLlastLikeTimeMillis > 20 * 1000) {
                mLlastLikeTimeMillis = curTimeMillis;
                HttpUtils.sendLike(mRespJoinRoom.room.roomId).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSendLike>() {
                    @Override
                    public void onSuccess(RespSendLike t) {
                        // do nothing
                    }

                    @Override
                    public void onFailed(Throwable ex) {
                        super.onFailed(ex);
                    }
                });
            }
        }
    }


    @Override
    public void youBeAManager(BaseRoomResponse response) {
        super.youBeAManager(response);
        // After a successful join, this sets isControl to 1 and shows the server's message as a
        // tip; cancellation sets it back to 0 without a tip.
        if (hasSuccessJoinRoom()) {
            mRespJoinRoom.room.isControl = 1;
            view.receiveTipsMsg(TipsMsg.buildNormalTips(response.msg), false);
        }
    }

    @Override
    public void youCanceledBeManager(BaseRoomResponse response) {
        if (hasSuccessJoinRoom()) {
            mRespJoinRoom.room.isControl = 0;
        }
    }

    //ctr us to exit room
    @Override
    public void kickYouOut(LiveManagerMessage message) {
        view.showExitRoomDialog(message.getContent());
    }

    @Override
    public void joinRoomFail(boolean success, RespJoinRoom t) {
        super.joinRoomFail(success, t);
        // When success is false, code -20036 turns the reply into an end-of-live screen, but only
        // once because of mHasShownEndLive; other codes show an exit dialog with the reply's
        // message. When success is true, a two-button stream-error dialog appears.
        if (success == false) {
            if (t.code == -20036) {
                if (!mHasShownEndLive)
                    makeEndLive(t.result.transToEndLive(getRoomId()), true);
            } else {
                view.showExitRoomDialog(t.msg);
            }
        } else {
            if (view != null && view.getContext() != null) {
                view.showDialog(CustomDialogUtils.showTextTwoButtonDialog(view.getContext(), ResourceUtils.getString(R.string.play_vedio_streaming_error), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.cancelDialog(DialogID.LIVE_NETWORD_ERROR_EXIT);
                        view.finish();
                        exitRoom();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.cancelDialog(DialogID.LIVE_NETWORD_ERROR_EXIT);
                        // The retry path resets the view and the per-room flags and exits before
                        // calling JoinRoom, so the new join starts from clean state.
                        view.reset();
                        resetOnNewIntent();
                        exitRoom();
                        JoinRoom();
                    }
                }), DialogID.LIVE_NETWORD_ERROR_EXIT);
            }
        }
    }

    /**
     * Listens only on the GlobalGiftAnimationView bus tag and plays the global animation with no
     * callback.
     */
    @Subscribe(tags = @Tag("GlobalGiftAnimationView"))
    public void onEventMainThread(BroadcastBean broadcastBean) {
        view.showGlobalAnimation(broadcastBean, null);
    }


    @Override
    public void onPlayerLoading(IPlayer player) {
        LogUtils.debug("QiniuPlayer: onPlayerLoading -> " + mReconnectTimes);
        // Shows loading state 3 once the join has succeeded and state 0 before that.
        if (mJoinRoomSuccessful) {
            view.showLoadingViewState(3, view.getLoadingBitmap(model.getLoadingBitmap()));
        } else {
            view.showLoadingViewState(0, view.getLoadingBitmap(model.getLoadingBitmap()));
        }
    }

    @Override
    public void onPlayerPlaying(IPlayer player) {
        LogUtils.debug("QiniuPlayer: onPlayerPlaying ->   " + player.getName() + "    " + mReconnectTimes);
        // Playback clears the reconnect count. The pager is unlocked here only when no PK view
        // exists, so a playing stream does not unlock it during a PK.
        mReconnectTimes = 0;
        if (view.getPkView() == null) {
            setCanPagerScrollable();
        }
        view.showLoadingViewState(1, view.getLoadingBitmap(this.model.getLoadingBitmap()));
        view.setTimeStampLogoVisibility(View.VISIBLE);
        if (roomVideoBackPlayHelper != null) {
            roomVideoBackPlayHelper.onPlayerPlaying();
        }
    }

    /**
     * 激活pager滑动，需要等pk界面去了 才能激活
     */
    private void setCanPagerScrollable() {
        // Enables scrolling only when the model allows list scrolling and the keyboard is hidden;
        // it never disables scrolling.
        if (model.canListScroll() && !view.isKeyboardShow()) {
            view.setPagerScrollable(true);
        }
    }

    private Runnable syncPkInfoRunnable;
    private Runnable setScrollableRunnable;

    @Override
    public void onPlayerError(IPlayer player, String reason, int code) {
        LogUtils.debug("QiniuPlayer:" + reason + " code -> " + code);
        // Errors are filtered in order: the first error after a deliberate URL switch is dropped,
        // errors before getLiveUrl are only recorded, and errors while liveState is 1 are ignored.
        // After a network change the stream is restarted once; otherwise the retry dialog appears
        // if the room has not been left.
        if (mSwitchUrlError) {
            mSwitchUrlError = false;
            return;
        }
        if (mGetUrlFromNet == false) {
            mFirstPlayError = true;
            return;
        }
        if (mRespJoinRoom != null && mRespJoinRoom.room != null && mRespJoinRoom.room.liveState == 1) {
            return;
        }
        if (mChangeNetMode) {
            mChangeNetMode = false;
            playerManager.stop();
            playerManager.start(playUrl);
        } else {
            if (!hasExitedRoom())
                showErrorDialog();
        }
    }

    @Override
    public void firstFrameTime(IPlayer player, long timeInterval, boolean isReal) {
        LogUtils.debug("yaoshi ------->firstFrameTime:" + timeInterval);
    }

    @Override
    public void onPlayerReConnect(IPlayer player) {
        LogUtils.debug("QiniuPlayer:onPlayerReConnect");
        // Counts reconnects until playback or buffering end clears the count. With reconnects at
        // 0, 5, 9, 12, 15 and 18 s, the sixth comes 3 s after the fifth and raises the toast. On
        // exactly the third reconnect in a type-3 room, loading state 2 shows and the replay
        // helper is told.
        mReconnectTimes++;
        long now = System.currentTimeMillis();
        if (mReconnectTimes > 5 && now - mLastReconnectTime < 20000) {
            YzToastUtils.show(R.string.live_network_unstable);
        }
        mLastReconnectTime = now;
        if (mReconnectTimes == 3 && mRespJoinRoom != null && mRespJoinRoom.room != null && mRespJoinRoom.room.roomType == 3) {
            view.showLoadingViewState(2, view.getLoadingBitmap(model.getLoadingBitmap()));
            if (roomVideoBackPlayHelper != null) {
                roomVideoBackPlayHelper.onPlayerReConnect3Time();
            }
        }
    }

    @Override
    public void onImageCapture(Bitmap bitmap, IPlayer player) {
        imageCaptureCallBack(bitmap);
    }

    @Override
    public void onBitrateChange(IPlayer player, int bitrate) {
        view.showBitrate(bitrate);
    }

    @Override
    public void onMediaInfoBufferingStart() {
        // Only type-3 rooms react here. State 5 shows while there have been fewer than three
        // reconnects, so the state-2 view shown from the third reconnect stays in place.
        if (hasSuccessJoinRoom() && mRespJoinRoom.room.roomType == 3) {
            if (mReconnectTimes < 3) {
                view.showLoadingViewState(5, null);
            }
        }
    }

    @Override
    public void onMediaInfoBufferingEnd() {
        if (hasSuccessJoinRoom() && mRespJoinRoom.room.roomType == 3) {
            // In a type-3 room, buffering end clears the reconnect count and shows state 1.
            mReconnectTimes = 0;
            view.showLoadingViewState(1, view.getLoadingBitmap(model.getLoadingBitmap()));
        }
    }

    @Override
    public void onMediaInfoConnected() {
        if (hasSuccessJoinRoom() && mRespJoinRoom.room.roomType == 3) {
            view.showLoadingViewState(1, view.getLoadingBitmap(model.getLoadingBitmap()));
            roomVideoBackPlayHelper.onMediaInfoConnected();
        }
    }

    private void showErrorDialog() {
        // The left button dismisses the dialog and finishes the view; the right button restarts
        // the stream from playUrl and dismisses it. Both dialogs use the same id as the
        // join-failure dialog.
        view.showDialog(CustomDialogUtils.showTextTwoButtonDialog(view.getContext(), ResourceUtils.getString(R.string.play_vedio_streaming_error), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.cancelDialog(DialogID.LIVE_NETWORD_ERROR_EXIT);
                view.finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerManager.stop();
                playerManager.start(playUrl);
                view.cancelDialog(DialogID.LIVE_NETWORD_ERROR_EXIT);
            }
        }), DialogID.LIVE_NETWORD_ERROR_EXIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerManager != null) {
            playerManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerManager != null) {
            playerManager.onResume();
            // Restarts the stream if the player is not playing and a URL is known. playUrl is null
            // after an exit or reset, so a room that was left stays silent.
            if (!playerManager.isStartPlaying()) {
                if (!TextUtils.isEmpty(playUrl)) {
                    playerManager.start(playUrl);
                }
            }
        }
        hasExitedRoom();
        if (!mHidden) {
            hasExitedRoom();
        }
    }


    @Override
    public void resetViewPresentModelInViews(BaseLiveContract.BaseLiveView view, BaseLiveContract.BaseLivePresent present, BaseLiveContract.BaseLiveModel model) {
        super.resetViewPresentModelInViews(view, present, model);
    }

    @Override
    public void onVerticalPageSelected(int position) {
        // The pager is locked, the old room is left, and every per-room state is cleared before
        // the slide helper moves. The new join waits for onVerticalPageSelectedIDLE.
        LogUtils.debug("chenhj, VerticalViewPager -> onVerticalPageSelected:" + position + " ListPos:" + model.getLivePositionInList());
        view.setPagerScrollable(false);
        slideExitRoom();
        resetOnNewIntent();
        view.reset();
        if (roomVideoBackPlayHelper != null) {
            roomVideoBackPlayHelper.reset();
        }
        RoomSlideHelper.getInstance().onPageSelected(position);
        view.setOnLoadingBitmap(prePos, position);
        prePos = position;
    }

    @Override
    public void onVerticalPageSelectedIDLE(int position) {
        LogUtils.debug("chenhj, VerticalViewPager -> onVerticalPageSelectedIDLE:" + position + " ListPos:" + model.getLivePositionInList());
        // Once scrolling settles, the neighbouring anchors' avatars are preloaded if the list can
        // scroll, and otherwise the pager stays locked; then the room is joined.
        if (model.canListScroll()) {
            view.preloadOffscreenAnchorAvatar(model.getPreAnchorFaceUrl(), model.getNextAnchorFaceUrl());
        } else {
            view.setPagerScrollable(false);
        }
        slideJoinRoom();
    }

    @Override
    public void resetOnNewIntent() {
        // Returns every per-room flag to its field initial value before the base reset.
        mLastReconnectTime = -1;
        mIsPlayerStopped = false;
        mChangeNetMode = false;
        mReconnectTimes = 0;
        mJoinRoomSuccessful = false;
        mHasShownEndLive = false;
        playUrl = null;
        mSwitchUrlError = false;
        mFirstPlayError = false;
        mGetUrlFromNet = false;
        super.resetOnNewIntent();
    }

    private void initLocalAnchorMsg() {
        if (model.getRoomEntity() != null) {
            view.initLocalAnchorMsg(model.getRoomEntity());
        }
    }

    @Override
    public void makeEndLive(EndLive endLive, boolean endPlayer) {
        // The pager is unlocked first so the viewer can slide away from the ended room.
        setCanPagerScrollable();
        super.makeEndLive(endLive, endPlayer);
    }

    @Override
    protected void endLiveRealActs(EndLive endLive, boolean endPlayer) {
        // Only the first end-live message is acted on; in a scrollable list the ended anchor is
        // then removed from the slide helper.
        if (!mHasShownEndLive) {
            mHasShownEndLive = true;
            super.endLiveRealActs(endLive, endPlayer);
            if (model.canListScroll())
                RoomSlideHelper.getInstance().deleteEndLiveAnchor();
        }
    }

    @Subscribe
    public void onEventNetworkEvent(NetworkEvent event) {
        // mChangeNetMode is set after the base handling, so the next player error restarts the
        // stream instead of opening the dialog.
        networkChange(event);
        mChangeNetMode = true;
    }

    @Subscribe
    public void onCallComingEvent(CallComingEvent event) {
        if (playerManager == null) return;
        // Type 0 mutes and type 1 unmutes. Type 2 unmutes, finishes the view and removes the
        // display surface. Other types are ignored.
        switch (event.type) {
            case 0://来电
                playerManager.setMute(true);
                break;
            case 1:
                playerManager.setMute(false);
                break;
            case 2:
                playerManager.setMute(false);
                view.finish();
                view.removeDisplayView();
                view.setNonChangeRootViewVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.debug("chenhj, onHiddenChanged -> " + hidden);
        // When the fragment is hidden after the room was left, the display surface and root view
        // are removed; joinRoom re-adds the surface later.
        if (hidden) {
            if (hasExitedRoom()) {
                LogUtils.debug("chenhj, onHiddenChanged -> removeDisplayView");
                view.removeDisplayView();
                view.setNonChangeRootViewVisibility(View.GONE);
            }
        }
    }

    @Override
    public void withFinish() {
        playerManager.withFragFinish();
    }

    //check showGiftTips: shown at most 3 times and not twice on the same day
    @Override
    public void checkShowGiftTips() {
        // Nothing happens unless the fragment is visible. A stored record dated today is left
        // unchanged. An older record is shown again only when its count is under 3 and it has no
        // live id list; it is then stamped with now and written back. For example, count 2 from
        // yesterday shows and becomes count 3, and from then on it is blocked. A missing record
        // means a first show, stored with count 1.
        if (!view.getFragment().isVisible()) return;
        String liveTipsJson = YzSharedPreferenceHelper.buildUserDefault(getContext()).getString(KEY_GIFT_TIPS);
        if (!TextUtils.isEmpty(liveTipsJson)) {
            LiveGiftTips liveGiftTips = JsonUtils.getBean(LiveGiftTips.class, liveTipsJson);
            if (!DateUtils.isToday(liveGiftTips.getTime())) {
                if (liveGiftTips.getShowNums() < 3 && liveGiftTips.getLiveId() == null) {
                    liveGiftTips.setShowNums(liveGiftTips.getShowNums() + 1);
                    liveGiftTips.setTime(System.currentTimeMillis());
                    view.getLiveContentTopView().getAnchorFaceView().hideGuide();
                    // Each show hides the avatar guide, cancels the pending one-minute timer, and
                    // arms a 3 s auto-hide on the main thread.
                    cancleGiftLiveTimer();
                    view.getLiveContentBottomView().showGiftTips();
                    giftTipsDismissDisposable = ObservableWrapper.just("").delay(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> view.getLiveContentBottomView().hideGiftTips());
                }
                YzSharedPreferenceHelper.buildUserDefault(getContext()).write(KEY_GIFT_TIPS, JsonUtils.formatToJson(liveGiftTips));
            }
        } else {
            LiveGiftTips liveGiftTips = new LiveGiftTips();
            liveGiftTips.setShowNums(1);
            liveGiftTips.setTime(System.currentTimeMillis());
            cancleGiftLiveTimer();
            view.getLiveContentBottomView().showGiftTips();
            //3s dismiss
            giftTipsDismissDisposable = ObservableWrapper.just("").delay(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> view.getLiveContentBottomView().hideGiftTips());
            YzSharedPreferenceHelper.buildUserDefault(getContext()).write(KEY_GIFT_TIPS, JsonUtils.formatToJson(liveGiftTips));
        }
    }

    @Override
    public void forceToOffline() {
        // Players are released only when getLiveState is not 0, before the base class goes
        // offline.
        if (getLiveState() != 0) {
            exitRoomActions();
        }
        super.forceToOffline();
    }

    @Override
    public void pushActivityInfo(HandlerRoomBusiness.RoomImObserver observer, LiveActivityMsg liveActivityMsg) {
        view.getLiveContentCenterView().setLiveActivityView(liveActivityMsg);
    }

    @Override
    public void close(boolean executeInit) {
        // A care guide that is showing consumes the close. A close that then shows the live guide
        // stops as well, and only a later close reaches the base class.
        if (careAboutAnchorController != null && careAboutAnchorController.isShowing()) {
            careAboutAnchorController.remove();
            return;
        }
        if (!checkLiveGuide()) return;
        super.close(executeInit);
    }

    @Subscribe
    public void onFollowEvent(FollowEvent followEvent) {
        setFollow(followEvent);
    }

    @Override
    public boolean captureCurrentImage() {
        if (playerManager != null) {
            // Returns false when there is no player; captured bitmaps come back through
            // onImageCapture, which passes them to imageCaptureCallBack.
            return playerManager.captureCurrentImage();
        }
        return false;
    }

    @Override
    public long getVideoBitrate() {
        if (playerManager != null) {
            // Divides the player bitrate by 1024, so 2,048,000 becomes 2000; returns 0 when there
            // is no player.
            return playerManager.getVideoBitrate() / 1024;
        }
        return 0;
    }

    @Override
    public void sendLiveChatLinkText(String chatMessage, long giftEntityId) {
        super.sendLiveChatLinkText(chatMessage, giftEntityId);
    }

    /**
     * Marks the URL as fetched. If the player is already playing, it is stopped and the resulting
     * error is flagged so that onPlayerError drops it, then the new URL starts. If an error
     * arrived before this call, the error dialog shows now unless liveState is 1. playUrl is
     * stored last.
     */
    public void getLiveUrl(String playerUrl) {
        LogUtils.i("首次进入本包房，加载视频");
        mGetUrlFromNet = true;
        if (playerManager.isStartPlaying()) {
            playerManager.stop();
            mSwitchUrlError = true;
        }
        playerManager.start(playerUrl);
        if (mFirstPlayError) {
            if (mRespJoinRoom == null || mRespJoinRoom.room == null || mRespJoinRoom.room.liveState != 1) {
                showErrorDialog();
            }
        }
        playUrl = playerUrl;
    }

    @Override
    public boolean isLoading() {
        return false;
    }
}
