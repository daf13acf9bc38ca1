/*
 * Wraps one IPlayer bound to a SurfaceView and starts playback only when three conditions hold
 * together: the surface exists, the host screen is not paused, and a URL is set. start records the
 * URL, and surfaceCreated tries again, so start and surface creation may happen in either order.
 * Between enter and exitRoom, a call-state listener mutes the player during phone calls. Lifecycle
 * steps are also forwarded to an optional VideoBackPlayListener.
 */
package com.ixnetor.community.helper.live.player;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.community.helper.RoomVideoBackPlayHelper;

public class PlayerManager implements SurfaceHolder.Callback {


    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;// 监听surface的生命周期

    /**
     * Created and initialised in the constructor and never reassigned afterwards.
     */
    private IPlayer<SurfaceView> player;
    private String name;// 用于打印，区分每个播放器
    /**
     * Set by onPause and cleared by onResume; while it is true, start and surfaceCreated skip
     * playback.
     */
    private boolean hostPause;

    /*
     *
     * 监听surfaceHolder的生命周期
     */
    private boolean surfaceHolderValid;

    /**
     * Kept so surfaceCreated can start a deferred play; exitRoom sets it to null, which blocks any
     * later automatic start.
     */
    private String playUrl;//播放url
    private RoomVideoBackPlayHelper.VideoBackPlayListener videoBackPlayListener;
    private TelephonyManager telephonyManager;
    /**
     * Mutes while ringing or off-hook and unmutes on idle; other states are ignored. Unmuting on
     * idle sets mute to false even if the caller muted earlier through setMute.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING://响铃
                    LogUtils.i("CALL_STATE_RINGING响铃");
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://接通
                    LogUtils.i("CALL_STATE_OFFHOOK接通");
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE://挂断
                    LogUtils.i("CALL_STATE_IDLE挂断");
                    if (player != null) {
                        player.setMute(false);
                    }
                    break;
            }
        }
    };


    public PlayerManager(String name) {
        this.name = name;
        LogUtils.debug("mlopez, PlayerManager -> PlayerManager");
        // Initialised with the application context, not with a screen context.
        player = new QiniuPlayer2_1(name); // 接入 七牛
        player.init(BaseApplication.getAppContext());
        telephonyManager = (TelephonyManager) BaseApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    // 从于父界面的生命周期
    // 界面创建时
    public void enter(SurfaceView surfaceView, IPlayer.PlayerStateListener listener) {
        log("enter");
        player.setStateListener(listener);
        this.surfaceView = surfaceView;
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // 注册来电状态监听
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void onPause() {
        LogUtils.debug("mlopez, PlayerManager -> onPause");
        // Only sets the flag; the player keeps running until pause or stop is called.
        hostPause = true;
        if (videoBackPlayListener != null) videoBackPlayListener.onBackPlayPause();
    }

    public void start(String playUrl) {
        log("start：" + playUrl);
        this.playUrl = playUrl;
        // If the surface is not ready yet, the URL is only stored, and surfaceCreated starts
        // playback later.
        if (isValidLive()) {
            player.play(playUrl);
            if (videoBackPlayListener != null) {
                videoBackPlayListener.onBackPlayStart();
            }
        }
    }

    private boolean isValidLive() {
        log("surfaceHolderValid:" + surfaceHolderValid);
        log("hostPause:" + hostPause);
        log("playUrl:" + playUrl);
        return surfaceHolderValid && !hostPause && playUrl != null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        log("surfaceCreated->");
        surfaceHolderValid = true;
        // Rebinds the player to the view each time the surface is recreated.
        player.setDisplayView(surfaceView);
        boolean startPlaying = player.isStartPlaying();
        log("isStartPlaying:" + startPlaying);
        // Example: start plays, the surface is destroyed and then recreated; isStartPlaying is
        // still true, so play is not called again.
        if (isValidLive() && !startPlaying) {
            player.play(playUrl);
            if (videoBackPlayListener != null) {
                videoBackPlayListener.onBackPlayStart();
            }
        }
    }

    private void log(String s) {
        LogUtils.i("playerManager  " + name + " " + s);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        log("surfaceChanged->");
    }

    public void stop() {
        LogUtils.debug("mlopez, PlayerManager -> stop");
        // Unlike exitRoom, this keeps the URL, the listeners and the surface callback registered.
        if (player != null) player.stopAndReset();
        if (videoBackPlayListener != null) {
            videoBackPlayListener.onBackPlayStop();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        log("surfaceDestroyed->");
        surfaceHolderValid = false;
        // Detaches the view because the surface can no longer be drawn to after this callback.
        player.setDisplayView(null);
    }

    public void onResume() {
        LogUtils.debug("mlopez, PlayerManager -> onResume");
        // Clearing the flag does not restart playback by itself; a later start or surfaceCreated
        // does that.
        hostPause = false;
        if (videoBackPlayListener != null) videoBackPlayListener.onBackPlayResume();
    }

    /**
     * 退出房间
     */
    public void exitRoom() {
        log("exitRoom:");
        // Cleared first, so a surfaceCreated that arrives during teardown fails isValidLive and
        // cannot restart playback.
        playUrl = null;
        if (player.isStartPlaying()) {
            long startTime = System.currentTimeMillis();
            player.resetAndExit();
            LogUtils.debug("mlopez, resetAndExit CostTime -> " + (System.currentTimeMillis() - startTime));
        }
        // Detaches the state listener, the surface callback and the call-state listener, so this
        // manager stops receiving events after exiting.
        if (player != null) player.setStateListener(null);
        if (surfaceHolder != null) surfaceHolder.removeCallback(this);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        if (videoBackPlayListener != null)
            videoBackPlayListener.onBackPlayExitRoom();
    }

    public void seekTo(long pos) {
        player.seekTo(pos);
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public boolean isPlaying() {
        return player.isStartPlaying();
    }

    public boolean isStartPlaying() {
        return player.isStartPlaying();
    }

    public void setMute(boolean b) {
        player.setMute(b);
    }

    /**
     * The isPlaying guards skip pause on a player that is not playing and resume on one that
     * already is.
     */
    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null && !player.isPlaying()) {
            player.resume();
        }
    }

    public void setLooping(boolean looping) {
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setKeyLiveStreaming(int timeout) {
        if (player != null) {
            player.setKeyLiveStreaming(timeout);
        }
    }


    /**
     * Detaches the display view only; it does not stop playback or unregister any callbacks.
     */
    public void withFragFinish() {
        if (player != null) {
            player.setDisplayView(null);
        }
    }

    /**
     * @return 获取视频宽度
     */
    public int getVideoWidth() {
        return player == null ? 0 : player.getVideoWidth();
    }

    /**
     * @return 获取视频高度
     */
    public int getVideoHeight() {
        return player == null ? 0 : player.getVideoHeight();
    }

    public boolean captureCurrentImage() {
        return player == null ? false : player.captureCurrentImage();
    }

    public long getVideoBitrate() {
        return player == null ? 0 : player.getVideoBitrate();
    }

    public void setOnVideoBackPlayListener(RoomVideoBackPlayHelper.VideoBackPlayListener listener) {
        this.videoBackPlayListener = listener;
    }


    /**
     * Supplies an empty firstFrameTime, so subclasses only implement the remaining callbacks.
     */
    public static abstract class SamplePlayStateListener implements IPlayer.PlayerStateListener {
        @Override
        public void firstFrameTime(IPlayer player, long msElapsedTime, boolean inPlaying) {
        }
    }

}
