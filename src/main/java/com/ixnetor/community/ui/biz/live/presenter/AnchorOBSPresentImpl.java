/*
 * Drives an anchor's live room in which the app does not capture video itself: it creates a room
 * whose push URL is shown to the anchor, then plays the room's pull URL back through a
 * PlayerManager that renders into the view's ViewerSurfaceView. setShareTypeAndTitleAndOther
 * should run before initStreamer, because createRoom reads the title and share type. initStreamer
 * must precede JoinRoom, because it builds the player that joinRoomActions and getLiveUrl use.
 * Player callbacks map to view loading states (3 loading, 1 playing, 4 reconnecting), while
 * lifecycle and room-state events pause, stop or restart playback from the remembered playUrl.
 */
package com.ixnetor.community.ui.biz.live.presenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.hotdata.entity.RespLiveConfig;
import com.ixtevo.entity.hotdata.entity.SyncCommonInfoEntity;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.LogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.entity.im.room.LiveStateChange;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.helper.live.player.IPlayer;
import com.ixnetor.community.helper.live.player.PlayerManager;
import com.ixnetor.community.ui.biz.live.model.AnchorModelImpl;
import com.ixnetor.community.ui.biz.live.widget.ViewerSurfaceView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;

public class AnchorOBSPresentImpl extends AnchorBasePresentImpl implements IPlayer.PlayerStateListener {
    public static final String OBS_LIVE_TYPE = "obs_live_type";
    public static final String LIVE_SHARE_TYPE = "live_share_type";
    public static final String LIVE_TITLE = "live_title";
    public static final int LIVE_NOT_SHARE = -1;//不分享
    public static final int LIVE_NORMAL = 1;//第一次直播
    public static final int LIVE_AGAIN = 2;//多次分享
    /**
     * Created in initStreamer; every later player call (enter, start, stop, pause, capture, exit)
     * goes through it.
     */
    private PlayerManager playerManager;
    private ViewerSurfaceView viewerSurfaceView;
    /**
     * Counts reconnects since the last successful play or room join; onPlayerPlaying and
     * joinRoomActions reset it to 0.
     */
    private int mReconnectTimes = 0;
    /**
     * Time in ms of the previous reconnect, or -1 before the first one.
     */
    private long mLastReconnectTime = -1;
    /**
     * Pull URL currently played, reused by onResume and checkAnchorState; exitRoom clears it so
     * nothing restarts after leaving.
     */
    private String playUrl;
    /**
     * True while a one-more request is in flight, so repeated taps send only one request.
     */
    private boolean requestOnceMore;
    /**
     * Passed to shareAndGoStartLive once the room is created; stays LIVE_NOT_SHARE unless
     * setShareTypeAndTitleAndOther changes it.
     */
    public int shareType = LIVE_NOT_SHARE;
    private String mLiveTitle;
    /**
     * When 1, JoinRoomSuccess shows the guidance dialog with the push URL.
     */
    private int mObsLiveType;


    public AnchorOBSPresentImpl(RespLiveConfig.ConfigBean configBean) {
        super(configBean);
    }

    public AnchorOBSPresentImpl(SyncCommonInfoEntity.LiveData liveData) {
        super(liveData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void initStreamer() {
        super.initStreamer();
        // A continued live keeps its existing room, so only a fresh start creates one.
        if (!isContinueLive) createRoom();
        playerManager = new PlayerManager("OBS播放器");
        // The cast holds only with a view whose getDisplayView returns a ViewerSurfaceView, as
        // AnchorOBSViewImpl does.
        viewerSurfaceView = (ViewerSurfaceView) view.getDisplayView();
        viewerSurfaceView.setManager(playerManager);
    }


    private void createRoom() {
        model.setLiveWay(1);
        BusinessHelper.getInstance().createNormalRoom(mLiveTitle, 1).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespCreateRoom>() {

            @Override
            public void onSuccess(RespCreateRoom resp) {
                // A response that is not successful does nothing here: no toast, no share and no
                // navigation.
                if (resp.httpRequestSuccess()) {
                    LogUtils.debug("luobo push url:" + resp.url);
                    model.setRoomKey(resp.vdoid);
                    // Kept so JoinRoomSuccess can later read the push url and vdoid.
                    respCreateRoom = resp;
                    LogUtils.debug("luobo view.getStartLiveAnchorViewPagerView():" + view.getStartLiveAnchorViewPagerView());
                    shareAndGoStartLive(shareType, resp);
                }

            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                // Both the failure callback and the error consumer show the same network error
                // toast.
                YzToastUtils.showNetWorkError();
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String msg) {
                YzToastUtils.showNetWorkError();
            }
        });
    }

    @Override
    public void JoinRoom() {
        super.JoinRoom();
        view.addDisplayView();
        joinRoomActions();
    }

    @Override
    public void JoinRoomSuccess(RespJoinRoom respJoinRoom) {
        super.JoinRoomSuccess(respJoinRoom);
        LogUtils.debug("luobo pull url:" + respJoinRoom.pullFlowUrl);
        // Playback starts from the joined room's pull URL, while the push URL from room creation
        // goes to the top view and, for obs live type 1, to the guidance dialog.
        doAfterOnStreamingSuccess();
        getLiveUrl(respJoinRoom.pullFlowUrl);
        LogUtils.debug("yaoshi ---->pushUrl:" + respCreateRoom.url);
        if (respCreateRoom != null && respCreateRoom.vdoid != null) {
            model.setRoomKey(respCreateRoom.vdoid);
        }
        if (view != null && view.getLiveContentTopView() != null) {
            view.getLiveContentTopView().setmPushUrl(respCreateRoom.url);
        }
        if (mObsLiveType == 1) {
            view.showOBSGuidanceDialog(respCreateRoom.url);
        }
    }

    @Override
    public void onStreamingSuccess() {

    }

    @Override
    public void oneMore() {
        if (requestOnceMore) return;
        requestOnceMore = true;
        ((AnchorModelImpl) model).requestOneMore(pkId, matchId).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {

            @Override
            public void onSuccess(BaseBean resp) {
                if (resp.httpRequestSuccess()) {
                    // On success the once-again button is hidden; otherwise the response's own
                    // message is toasted.
                    view.getPkView().binding.tvOnceAgain.setVisibility(View.GONE);
                } else {
                    resp.toastDetail(getContext());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Cleared on completion so the anchor can ask again.
                requestOnceMore = false;
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
            }
        });
    }

    private void joinRoomActions() {
        // Entering the room starts the reconnect count from zero.
        mReconnectTimes = 0;
        playerManager.enter((SurfaceView) view.getDisplayView(), this);
    }

    public void getLiveUrl(String url) {
        // The old stream is stopped before the new URL starts, so switching URLs does not run two
        // streams.
        if (playerManager.isStartPlaying()) {
            playerManager.stop();
        }
        playerManager.start(url);
        playUrl = url;
    }

    @Override
    public void onPlayerLoading(IPlayer player) {
        LogUtils.debug("luobo onPlayerLoading");
        view.showLoadingViewState(3);
    }

    @Override
    public void onPlayerPlaying(IPlayer player) {
        LogUtils.debug("luobo  onPlayerPlaying");
        // A successful play resets the counter, so the network warning only follows a run of
        // reconnects without recovery.
        mReconnectTimes = 0;
        view.setTimeStampLogoVisibility(View.VISIBLE);
        view.showLoadingViewState(1);
    }

    @Override
    public void onPlayerError(IPlayer player, String msg, int type) {
        LogUtils.debug("luobo  onPlayerError reason:" + msg + ", code:" + type);
    }

    @Override
    public void firstFrameTime(IPlayer player,long time,boolean isFirst){
        LogUtils.debug("luobo  firstFrameTime");
    }

    @Override
    public void onPlayerReConnect(IPlayer player) {
        LogUtils.debug("luobo  onPlayerReConnect");
        LogUtils.debug("QiniuPlayer:onPlayerReConnect");
        view.showLoadingViewState(4);
        // Example: reconnects at 0, 4, 8, 12, 16 and 20 s bring the count to 6 on the last one, 4
        // s after the previous, so the unstable-network toast shows; it repeats on each further
        // reconnect less than 20 s after the previous one until playback resumes.
        mReconnectTimes++;
        long currenTime = System.currentTimeMillis();
        if (mReconnectTimes > 5 && currenTime - mLastReconnectTime < 20000) {
            YzToastUtils.show(R.string.live_network_unstable);
        }
        mLastReconnectTime = currenTime;
    }

    @Override
    public void onImageCapture(Bitmap bitmap, IPlayer player) {
        imageCaptureCallBack(bitmap);
    }

    @Override
    protected void showPkButton(boolean isPk) {

    }

    @Override
    public void onBitrateChange(IPlayer player, int value) {
        LogUtils.debug("luobo  onBitrateChange bit:" + value);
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
            // Restarts only when the player is idle and a URL is known; after exitRoom playUrl is
            // null, so resuming does nothing.
            if (!playerManager.isStartPlaying() && !TextUtils.isEmpty(playUrl)) {
                playerManager.start(playUrl);
            }
        }
    }

    @Override
    public boolean captureCurrentImage() {
        if (playerManager != null) {
            return playerManager.captureCurrentImage();
        }
        return false;
    }

    @Override
    public void onInitSuccess() {

    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onMediaInfoBufferingStart() {

    }

    @Override
    public void onMediaInfoBufferingEnd() {

    }

    @Override
    public void onMediaInfoConnected() {

    }


    @Override
    public void liveStateChange(LiveStateChange stateChange) {
        if (hasSuccessJoinRoom()) {
            // Ignored until the room is joined, because the new state is stored on mRespJoinRoom.
            mRespJoinRoom.room.liveState = stateChange.state;
            checkAnchorState(stateChange.state);
        }
    }

    private void checkAnchorState(int state) {
        // State 1 stops playback and state 0 restarts the remembered pull URL; any other value
        // only updates the stored state.
        if (state == 1) {
            playerManager.stop();
        }
        if (state == 0) {
            playerManager.start(playUrl);
        }

    }

    @Override
    public void exitRoom() {
        super.exitRoom();
        playUrl = null;
        playerManager.exitRoom();
    }


    @Override
    public void close(boolean isAnchor) {
        // Closes as the anchor whatever flag the caller passes.
        super.close(true);
    }


    /**
     * Receives broadcast gift events on the GlobalGiftAnimationView bus tag and plays them as a
     * global animation.
     */
    @Subscribe(tags = {@Tag("GlobalGiftAnimationView")})
    public void onEventMainThread(BroadcastBean bc) {
        view.showGlobalAnimation(bc, null);
    }

    @Override
    public void setShareTypeAndTitleAndOther(int shareType, String liveTitle, int obsLiveType) {
        this.shareType = shareType;
        mLiveTitle = liveTitle;
        mObsLiveType = obsLiveType;
    }
}
