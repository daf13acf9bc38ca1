/*
 * Drives the broadcaster side of a live room: it joins the room, reacts to streamer callbacks,
 * reports the live start to the server, runs a live-time ticker and reports pause and resume
 * state. A fresh start goes through shareAndGoStartLive, which may share first, and then
 * createToRoom, which calls JoinRoom. A continued live is built from earlier LiveData instead. The
 * first streaming success runs doAfterOnStreamingSuccess, which tells the server and starts a
 * half-second timer on the shared application handler. Pause and resume post ReconnectRunnable
 * reports on a main-looper handler, and exitRoom stops both the reports and the timer; many PK and
 * share contract methods have empty bodies here.
 */
package com.ixnetor.community.ui.biz.live.presenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.eventbus.NetworkEvent;
import com.ixtevo.entity.hotdata.entity.RespLiveConfig;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;
import com.ixtevo.entity.hotdata.entity.SyncCommonInfoEntity;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.permission.manager.PermissionGrantedDialog;
import com.ixtevo.resource.list.requestor.LiveGiftResourceListRequestor;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.share.ShareContentHelper;
import com.ixtevo.share.ShareContentWebpage;
import com.ixtevo.share.ShareManager;
import com.ixtevo.utils.LogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.TimeUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.RespStreamingStarted;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.msg.LiveActivityMsg;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.helper.HandlerRoomBusiness;
import com.ixnetor.community.helper.LocationHelper;
import com.ixnetor.community.helper.StatisticsHelper;
import com.ixnetor.community.helper.live.filter.FilterManager;
import com.ixnetor.community.helper.live.streamer.IStreamer;
import com.ixnetor.community.helper.live.streamer.StreamManager;
import com.ixnetor.community.helper.pk.AgoraEngineHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.ui.biz.live.model.AnchorModelImpl;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * des:主播端核心业务
 */
public class AnchorBasePresentImpl extends
        AnchorContract.AnchorPresent<AnchorModelImpl, AnchorContract.AnchorView>
        implements
            IStreamer.StreamerStateListener {

    protected FilterManager mFilterManager;
    /**
     * Never assigned in this class; most methods null-check it, but startStreaming does not, so it
     * must be set before that call.
     */
    protected StreamManager streamer;
    /**
     * Not set in this class; endLiveRealActs hands it to the EndLive event and then clears it.
     */
    protected Bitmap mLoadingBitmap;
    /**
     * Set only by onStreamingSuccess and never reset here; exitRoomAction uses it to choose a full
     * exitRoom over exitRoomWithoutStreaming.
     */
    protected boolean isStreaming;
    /**
     * 开播：是否为继续直播
     */
    protected boolean isContinueLive;
    /**
     * 开播：相关信息配置
     */
    public RespCreateRoom respCreateRoom;
    protected boolean streamerInitSuc;
    protected RespLiveConfig.ConfigBean configBean;
    /**
     * False after each JoinRoom; the first onStreamingSuccess flips it, so the start-of-live work
     * runs once per join, while later successes only set isStreaming.
     */
    private boolean mIsReconnected;
    /**
     * Set by exitRoom and reset by JoinRoom; while true, onPause neither pauses the streamer nor
     * posts a state report.
     */
    private boolean mIsExitRoom;
    /**
     * Delay between retries of a state report: 5 * 1000 = 5000 ms.
     */
    private static long RECONNECT_TIME = 5 * 1000;
    /**
     * Carries only ReconnectRunnable posts, so removeCallbacksAndMessages(null) on it cancels
     * pending state reports without touching the live-time ticker.
     */
    private Handler mReCoonHandler;
    /**
     * The most recently created state report; only it may repost itself.
     */
    private volatile ReconnectRunnable mCurrentReconnect;
    private RespLiveConfig.PkProfile pkProfile;

    /**
     * Fresh start: keeps the live config and creates the share manager; the public respCreateRoom
     * stays null until it is assigned from outside.
     */
    public AnchorBasePresentImpl(RespLiveConfig.ConfigBean configBean) {
        this.configBean = configBean;
        mReCoonHandler = new Handler(Looper.getMainLooper());
        shareManager = new ShareManager();
    }

    /**
     * Continue-live start: delegates to the first constructor with liveData.bitrate as the config,
     * then builds respCreateRoom from the earlier session with livingtype 0, its push url and
     * vdoid, and sets isContinueLive so onInitSuccess skips the beauty filter view.
     */
    public AnchorBasePresentImpl(SyncCommonInfoEntity.LiveData liveData) {
        this(liveData.bitrate);
        isContinueLive = true;
        respCreateRoom = new RespCreateRoom();
        respCreateRoom.livingtype = 0;
        respCreateRoom.url = liveData.url;
        respCreateRoom.vdoid = liveData.vdoid;
    }


    /**
     * Match id of a pending follow-up PK, or null when none is pending; readyPkOnceMore sets it
     * and clearPkOnceMore clears it.
     */
    private String nextPkMatchId;

    @Override
    public void oneMore() {
        // Asks the server for another PK with the inherited pkId and matchId; a success code hides
        // the once-again button, and any other code shows the server's detail toast.
        model.requestOneMore(pkId, matchId)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean oneMoreResult) {
                        if(oneMoreResult.httpRequestSuccess()){
                            view.getPkView().binding.tvOnceAgain.setVisibility(View.GONE);
                        }else{
                            oneMoreResult.toastDetail(getContext());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                    }
                });
    }

    @Override
    public void clearPkOnceMore() {
        AgoraEngineHelper.log("clearPkOnceMore");
        nextPkMatchId = null;
    }

    @Override
    public void readyPkOnceMore(String nextPkMatchId) {
        AgoraEngineHelper.log("readyPkOnceMore");
        this.nextPkMatchId = nextPkMatchId;
    }


    @Override
    public String getNextPkMatchId() {
        return nextPkMatchId;
    }

    @Override
    public void onCreate(Bundle saveInstanceState, Bundle persistentState) {
        super.onCreate(saveInstanceState, persistentState);
        // Registers the listener here, so both success and failure of a third-party share lead to
        // createToRoom.
        shareManager.setThirdShareListener(shareListener);
    }

    @Override
    public void JoinRoom() {
        super.JoinRoom();

        // Starts the gift resource sync; its result is not awaited before the room setup goes on.
        LiveGiftResourceListRequestor.INSTANCE.startSyncFromNetJavaDefault(null);
        //init
        view.setSoftKeyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Resetting both flags re-arms the one-time start-of-live work in onStreamingSuccess and
        // lets onPause post reports again.
        mIsExitRoom = false;
        mIsReconnected = false;

    }

    @Override
    public void joinRoomFail(boolean vid_invalid, RespJoinRoom respJoinRoomMsg) {
        super.joinRoomFail(vid_invalid, respJoinRoomMsg);
        // The dialog needs a live view and context; once the screen is gone, the failure is
        // dropped.
        if (view == null || view.getContext() == null) {
            return;
        }
        // An invalid vid gets the local re-streaming message; any other failure shows the server's
        // msg.
        if (vid_invalid) {
            view.showSingleButtonDialogAndExit(ResourceUtils.getString(R.string.plz_re_streaming));
        } else {
            view.showSingleButtonDialogAndExit(respJoinRoomMsg.msg);
        }

    }

    @Override
    public void JoinRoomSuccess(RespJoinRoom respJoinRoom) {
        super.JoinRoomSuccess(respJoinRoom);
        // The room key comes from the create-room vdoid, so without respCreateRoom the model keeps
        // whatever key it already holds.
        if (respCreateRoom != null && respCreateRoom.vdoid != null) {
            model.setRoomKey(respCreateRoom.vdoid);
        }

    }

    @Override
    public String getRoomKey() {
        return model.getRoomKey();
    }

    @Override
    public void exitRoom() {

        // Order matters: the exit flag stops later onPause calls from posting, nulling
        // mCurrentReconnect stops an in-flight report from reposting when its response arrives,
        // and clearing the handler drops reports already queued.
        mIsExitRoom = true;
        mCurrentReconnect = null;
        mReCoonHandler.removeCallbacksAndMessages(null);
        super.exitRoom();
        // The live-time ticker runs on the shared application handler, so it has to be removed
        // separately.
        BaseApplication.commonHandler.removeCallbacks(liveTimeRunnable);
    }

    @Override
    public void startStreaming() {
        // Requires both streamer and respCreateRoom to be set; neither is null-checked here.
        streamer.start(respCreateRoom.url);
    }

    @Override
    public void onPause() {
        super.onPause();
        // After exitRoom a pause does nothing, so no state-1 report starts for a room that was
        // left.
        if (!mIsExitRoom) {
            if (streamer != null) {
                streamer.onPause();
            }
            // Clearing first keeps at most one queued report, and the new ReconnectRunnable
            // becomes mCurrentReconnect, so an older report whose response is still pending will
            // not repost.
            mReCoonHandler.removeCallbacksAndMessages(null);
            // Only the AnchorPresentImpl type, including its subclasses, reports state 1 on pause.
            if (this instanceof AnchorPresentImpl) {
                mReCoonHandler.post(new ReconnectRunnable(1));
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        if (streamer != null) {
            streamer.onResume();
        }
        // Unlike onPause there is no exit check here; any pending report is replaced by a state-0
        // report.
        mReCoonHandler.removeCallbacksAndMessages(null);
        mReCoonHandler.post(new ReconnectRunnable(0));

    }

    /**
     * 接受小喇叭消息
     */
    @Override
    public void pushActivityInfo(HandlerRoomBusiness.RoomImObserver o, LiveActivityMsg msg) {
        view.getLiveContentCenterView().setLiveActivityView(msg);
    }

    @Override
    public boolean isBeautyFilterOn() {
        return streamer != null && streamer.isBeautyFilterOn();
    }

    @Override
    public boolean setBeautyFilter(boolean on) {
        return false;
    }

    @Override
    public boolean setFlashLight(boolean on) {
        if (streamer != null) {
            return streamer.setFlashLight(on);
        }
        return false;
    }

    @Override
    public void switchCamera() {
        if (streamer != null) {
            streamer.switchCamera();
        }
    }

    @Override
    public boolean isFlashLightOn() {
        return streamer != null && streamer.isFlashLightOn();
    }

    @Override
    public void onInitSuccess() {
        streamerInitSuc = true;
        // The countdown is shown here only if the inherited join-room response has already
        // arrived.
        if (mRespJoinRoom != null) {
            view.viewCountdown();
        }
        if (!isContinueLive) {
            view.initBeautyFilterView();
        }

    }

    @Override
    public void chooseStreamingQuality(int position) {

    }

    @Override
    public void onStreamingSuccess() {
        isStreaming = true;
        if (!mIsReconnected) {
            mIsReconnected = true;
            // runOnUiThread makes the view change happen on the main thread, whatever thread
            // delivers this callback.
            view.getBaseActivity().runOnUiThread(() ->
                   ((AnchorContract.AnchorView) view).setTimeStampLogoVisibility(View.VISIBLE));
            doAfterOnStreamingSuccess();
        }

    }

    @Override
    public void onNetworkSlowly() {
        YzToastUtils.show(R.string.internet_slow);
    }

    @Override
    public void onError(int e) {
        // Every error code is handled the same way: a camera and microphone permission dialog
        // whose confirm and cancel both leave through exitRoomAction.
        PermissionGrantedDialog dialog = PermissionGrantedDialog.newInstances(getContext(),
                ResourceUtils.getString(R.string.permission_camera_and_recordaudio));
        dialog.setConfirmAction(() -> exitRoomAction());
        dialog.setCancelAction(() -> exitRoomAction());
        view.showDialog(dialog, DialogID.PERMISSION_DIALOG);
    }

    @Override
    public void onFrameCaptured(Bitmap b) {
        // The result of captureCurrentImage arrives here and is passed to the inherited image
        // callback.
        imageCaptureCallBack(b);
    }

    @Override
    public void onVideoBitrate(int bitrate) {
        view.showBitrate(bitrate);
    }

    protected void doAfterOnStreamingSuccess() {
        // Reports the live start with room id, livingtype, vdoid, live way and label, so
        // respCreateRoom must be non-null by this point.
        Disposable disposable = HttpUtils.requestLiveSuccess(getRoomId(), respCreateRoom.livingtype, respCreateRoom.vdoid
                , model.getLiveWay(), model.getLabelId())
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespStreamingStarted>() {
                    @Override
                    public void onSuccess(RespStreamingStarted liveStarted) {
                        // Location starts on any parsed response, even one whose code then leads
                        // to the exit dialog.
                        LocationHelper.getInstance().startLocation();
                        if (liveStarted.httpRequestSuccess()) {
                            // The server's livetime goes to the model before the ticker starts,
                            // and each tick then reads model.getTotalLiveTime.
                            model.startLive(liveStarted.livetime);
                            startLiveTimeUpdate();
                            heatChange(liveStarted.hotResult);
                            // An isShowPk of 1 shows the PK button; any other value hides it.
                            showPkButton(liveStarted.isShowPk == 1);
                        } else {
                            view.showSingleButtonDialogAndExit(liveStarted.msg);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        // A transport failure and the error consumer both end the session with the
                        // same streaming-error dialog.
                        view.showSingleButtonDialogAndExit(ResourceUtils.getString(R.string.streaming_error));
                    }
                },
                        new ErrorConsumer<Throwable>() {
                            @Override
                            public void errorDetail(String errorMessage) {
                                view.showSingleButtonDialogAndExit(ResourceUtils.getString(R.string
                                        .streaming_error));
                            }
                        });
        // Kept in manage together with the presenter's other subscriptions.
        manage.add(disposable);
    }

    protected void showPkButton(boolean isShow) {
        view.getLiveContentBottomView().setPkButtonVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    protected void startLiveTimeUpdate() {
        // The first tick comes after 500 ms; liveTimeRunnable keeps the loop going after that.
        BaseApplication.commonHandler.postDelayed(liveTimeRunnable, 500);
    }

    @Override
    public void close(boolean purpose) {
        super.close(purpose);
    }

    /**
     * Used when the live never reached streaming: it closes the screen, logs the user-close
     * analytics event and a failure report with the current stack, then exits the streamer if one
     * exists.
     */
    protected void exitRoomWithoutStreaming() {
        view.finish();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "startstream_close");
        StatisticsHelper.Instance.sendFailure(1, 0,
                "用戶主動返回了"+ LogUtils.getStackInfo(new Exception()));
        if (streamer != null) {
            streamer.exitRoom();
        }
    }

    protected void exitRoomAction() {
        // Both exit paths touch the view, so the choice between them runs inside runOnUiThread.
        view.getBaseActivity().runOnUiThread(() -> {
            if (isStreaming) {
                exitRoom();
            } else {
                exitRoomWithoutStreaming();
            }
        });

    }

    @Override
    public void setStartLiveOnClickListener() {

    }

    @Override
    protected void endLiveRealActs(EndLive onEndLive, boolean isOnPause) {
        if (onEndLive != null) {
            // The bitmap travels on the end-live event into the parent's handling, and the
            // reference is then dropped so a later end does not reuse it.
            onEndLive.loadingbitmap = mLoadingBitmap;
        }
        super.endLiveRealActs(onEndLive, isOnPause);
        mLoadingBitmap = null;
    }

    @Subscribe
    public void onEventNetworkEvent(NetworkEvent event) {
        networkChange(event);
    }
    
    @Override
    public void initStreamer() {
        sLiveState = 2;
        
    }


    @Override
    public void showPkDialog() {

    }



    @Override
    public boolean captureCurrentImage() {
        if (streamer != null) {
            streamer.captureCurrentImage();
        }
        return true;
    }


    @Override
    public void setShareTypeAndTitleAndOther(int type, String msg, int roomType) {

    }

    /**
     * Both outcomes of a third-party share continue into the room; only a success also records
     * share statistics.
     */
    private ShareManager.IThirdSharePlatformListener shareListener = new ShareManager.IThirdSharePlatformListener() {
        @Override
        public void success(int thirdType) {
            statShareSpread();
            createToRoom();
        }

        @Override
        public void fail(String thirdType) {
            createToRoom();
        }
    };

    /**
     * Common end of every start path: closes the verify dialog, hides the verification pager view
     * if it is present, shows the live panel and joins the room.
     */
    public void createToRoom() {
        view.cancelDialog(DialogID.VERIFY_USER_DIALOG);
        if (view.getStartLiveAnchorViewPagerView() != null) { //取消验证悬浮图标
            view.getStartLiveAnchorViewPagerView().setVisibility(View.GONE);
        }
        view.setLivePanelViewVisibility(View.VISIBLE);
        JoinRoom();
    }


    public void shareAndGoStartLive(int shareType, RespCreateRoom respCreateRoom) {
        // A value of -1 means no share was chosen and goes straight to createToRoom. Types 1 and 2
        // are tracked as facebook and twitter; other values skip the analytics event but still try
        // to share.
        if (shareType != -1) {
            String type = "";
            switch (shareType) {
                case 1:
                    type = "facebook";
                    break;
                case 2:
                    type = "twitter";
                    break;
                default:

                    break;
            }
            if (!TextUtils.isEmpty(type)) {
                Map<String, String> param = new HashMap<>();
                param.put("startstream_share_name", type);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "startstream_share", param);
            }
            view.showDialog(CustomDialogUtils.showCommonLoadingDialog(getContext()), DialogID.LOADING);
            UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {

                @Override
                public void onSuccess(RespUserConfig respUserConfig) {
                    view.cancelDialog(DialogID.LOADING);
                    ShareContentWebpage shareContentWebpage = null;
                    if (respUserConfig != null && respUserConfig.liveshare != null) {
                        // There is no break, so the last entry with stype 1 wins: for stypes [1,
                        // 2, 1] the third entry becomes the share content.
                        for (RespUserConfig.LiveshareEntity info : respUserConfig.liveshare) {
                            if (info.stype == 1) {
                                shareContentWebpage = ShareContentHelper.getAnchorShareContent(info);
                            }
                        }
                    }
                    if (shareContentWebpage != null) {
                        // If share returns false, nothing was launched and the room is joined
                        // directly; if it returns true, shareListener calls createToRoom later.
                        if (!shareManager
                                .setThirdShareListener(shareListener)//必须放在分享第一步
                                .share(view.getFragment(),
                                        shareContentWebpage, shareType, AccountInfoUtils.getCurrentUid(), 3)) {
                            createToRoom();
                        }
                    } else {
                        createToRoom();
                    }
                }

                @Override
                public void onFail() {
                    // A config failure never blocks the start; the room is joined without sharing.
                    view.cancelDialog(DialogID.LOADING);
                    createToRoom();
                }
            });
        } else {
            createToRoom();
        }
    }
    
    /**
     * Reports a live state for the room (0 from onResume, 1 from onPause) and reposts itself every
     * RECONNECT_TIME until the server answers code 1. The loop also stops once a newer report is
     * created or the room is exited.
     */
    private class ReconnectRunnable implements Runnable {
        
        private int state;
        
        ReconnectRunnable(int state) {
            this.state = state;
            // Registering in the constructor means an older report is superseded when the new one
            // is created, not when it first runs.
            mCurrentReconnect = this;
        }
        @Override
        public void run() {
            
            // mCurrentReconnect is volatile, so the identity checks in these callbacks see the
            // latest assignment from any thread.
            HttpUtils.requestChangLiveState(getRoomId(), state)
                     .subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                         @Override
                         public void onSuccess(BaseBean baseBean) {
                             // Example: onPause creates report A for state 1, and before A's
                             // response arrives, onResume creates B for state 0. A's reply with
                             // code 0 fails the identity check and stops there, while B retries
                             // every 5000 ms until a reply carries code 1.
                             if(baseBean.code != 1 && mCurrentReconnect == ReconnectRunnable.this) {
                                 mReCoonHandler.postDelayed(ReconnectRunnable.this, RECONNECT_TIME);
                             }
                         }
                         
                         @Override
                         public void onFailed(Throwable e) {
                             super.onFailed(e);
                             if (mCurrentReconnect == ReconnectRunnable.this) {
                                 mReCoonHandler.postDelayed(ReconnectRunnable.this, RECONNECT_TIME);
                             }
                             
                         }
                     });
        }
    }
    
    private Runnable liveTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposting first keeps the 500 ms loop alive; only the removeCallbacks in exitRoom
            // stops it.
            BaseApplication.commonHandler.postDelayed(liveTimeRunnable, 500);
            // mills2MinSecond formats the model's running total before it is shown.
            view.updateLiveTime(TimeUtils.mills2MinSecond(model.getTotalLiveTime()));
        }
    };
    
    private void statShareSpread() {
        // Fire-and-forget share statistic; the response is ignored apart from the parent's failure
        // handling.
        HttpUtils.statRoomShareData(AccountInfoUtils.getIntUid())
                 .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                     @Override
                     public void onSuccess(BaseBean baseBean) {
                     }
    
                     @Override
                     public void onFailed(Throwable e) {
                         super.onFailed(e);
                     }
                 }, new ErrorConsumer<Throwable>() {
                     @Override
                     public void errorDetail(String errorMessage) {
                     }
                 });
    }

    @Override
    public void userStopPk(String macthId, String matchCount){

    }


    @Override
    public void sendLiveChatLinkText(String msg, long userId) {

    }

    @Override
    public void startInPk(String matchId, boolean isInitiators) {
    }

    @Override
    public void cancelMatching() {

    }

    @Override
    public void onPkMatching(int context) {
    }

    @Override
    public long getVideoBitrate() {
        return 0;
    }

    @Override
    public void stopPk(boolean isComplete, boolean isOnPause, boolean isReset, String matchId, String emptyType) {

    }
}
