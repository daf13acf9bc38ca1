/*
 * Drives the two video streams of a live PK session, our side and the other side, each on its own
 * PlayerManager and usually reached through one shared instance. Callers must pass both views to
 * setSurfaceView before start, which checks for them and then starts only streams that are idle or
 * whose URL changed. Each player's state callbacks go to one PkPlayerListener, tagged with
 * TYPE_PLAYER_LOCAL or TYPE_PLAYER_REMOTE, so a single listener serves both streams. Mute, resume,
 * stop and exit apply to both players, while stopPlayer and resumePlayer act on one stream by
 * type.
 */
package com.ixnetor.community.helper.pk;

import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.ixtevo.rx.YzException;
import com.ixnetor.common.util.YzExceptionUtils;
import com.ixnetor.community.helper.live.player.IPlayer;
import com.ixnetor.community.helper.live.player.PlayerManager;

/**
 * 直播PK功能,管理2条视频流
 * @className PkPlayerManager.java
 */
public class PkPlayerManager implements PkPlayer {

    /**
     * Tags passed to PkPlayerListener and accepted by stopPlayer and resumePlayer to say which
     * stream an event or call concerns; stopPlayer and resumePlayer ignore any other value.
     */
    public static final int TYPE_PLAYER_LOCAL = 1;//我方视频流
    public static final int TYPE_PLAYER_REMOTE = 2;//对方视频流

    private PlayerManager localPlayerManager;

    private PlayerManager remotePlayerManager;

    /**
     * Created lazily by getManager; the public constructor still allows separate instances, each
     * with its own pair of players.
     */
    private static PkPlayerManager pkPlayerManager;//单例

    /**
     * Last URLs given to start; start compares against them to skip restarting a playing stream,
     * and resumePlayer replays them.
     */
    private String localUrl;
    private String remoteUrl;

    /**
     * Views from the latest setSurfaceView call; start refuses to run while either is null.
     */
    private SurfaceView localSv;
    private SurfaceView remoteSv;

    public PkPlayerManager() {
        localPlayerManager = new PlayerManager("我方PK");
        remotePlayerManager = new PlayerManager("對方PK");
    }

    /**
     * Returns the shared instance, building it on the first call.
     */
    public static PkPlayerManager getManager() {
        if(pkPlayerManager == null)
            pkPlayerManager = new PkPlayerManager();

        return pkPlayerManager;
    }

    /**
     * Single receiver for both streams; while it is null, every forwarded callback is dropped.
     */
    private PkPlayerListener pkPlayerListener;

    public void setPkPlayerListener(PkPlayerListener pkPlayerListener) {
        this.pkPlayerListener = pkPlayerListener;
    }

    @Override
    public void setSurfaceView(SurfaceView localSv, SurfaceView remoteSv) {
        // A player that is already playing keeps its current view and listener; only an idle
        // player is entered with the new view, though both new views are still stored at the end.
        if(!localPlayerManager.isStartPlaying()) {
            localPlayerManager.enter(localSv, new PlayerManager.SamplePlayStateListener() {

                @Override
                public void firstFrameTime(IPlayer player, long time, boolean interval) {
                    // Keeps the base class handling before forwarding with the local tag.
                    super.firstFrameTime(player, time, interval);
                    if (null != pkPlayerListener) {
                        pkPlayerListener.firstFrameTime(TYPE_PLAYER_LOCAL, localPlayerManager, time, interval);
                    }
                }

                @Override
                public void onPlayerLoading(IPlayer iPlayer) {
                    if (null != pkPlayerListener) {
                        pkPlayerListener.onPlayerLoading(TYPE_PLAYER_LOCAL, localPlayerManager);
                    }
                }

                // Buffering, connection, bitrate and capture events are not passed on to the PK
                // listener.
                @Override public void onMediaInfoBufferingStart() {

                }


                @Override public void onMediaInfoBufferingEnd() {

                }

                @Override public void onMediaInfoConnected() {

                }

                @Override
                public void onPlayerPlaying(IPlayer iPlayer) {
                    if (null != pkPlayerListener) {
                        pkPlayerListener.onPlayerPlaying(TYPE_PLAYER_LOCAL, localPlayerManager);
                    }
                }

                @Override
                public void onPlayerError(IPlayer iPlayer, String s, int i) {
                    if (null != pkPlayerListener) {
                        pkPlayerListener.onPlayerError(TYPE_PLAYER_LOCAL, localPlayerManager, s, i);
                    }
                }

                @Override
                public void onPlayerReConnect(IPlayer iPlayer) {
                    if (null != pkPlayerListener) {
                        pkPlayerListener.onPlayerReConnect(TYPE_PLAYER_LOCAL, localPlayerManager);
                    }
                }

                @Override public void onBitrateChange(IPlayer player, int bitrate) {

                }

                @Override public void onImageCapture(Bitmap bitmap, IPlayer player) {

                }
            });
        }

        // Same setup as the local player, but every forwarded event carries TYPE_PLAYER_REMOTE and
        // the remote PlayerManager.
        if(!remotePlayerManager.isStartPlaying()) {
            remotePlayerManager.enter(remoteSv, new PlayerManager.SamplePlayStateListener() {

                @Override
                public void firstFrameTime(IPlayer player, long time, boolean interval) {
                    super.firstFrameTime(player, time, interval);
                    if (null != pkPlayerListener) {
                        pkPlayerListener.firstFrameTime(TYPE_PLAYER_REMOTE, remotePlayerManager, time, interval);
                    }
                }

                @Override
                public void onPlayerLoading(IPlayer iPlayer) {
                    if (null != pkPlayerListener) {
                        pkPlayerListener.onPlayerLoading(TYPE_PLAYER_REMOTE, remotePlayerManager);
                    }
                }

                @Override public void onMediaInfoBufferingStart() {

                }


                @Override public void onMediaInfoBufferingEnd() {

                }

                @Override public void onMediaInfoConnected() {

                }

                @Override
                public void onPlayerPlaying(IPlayer iPlayer) {
                    if (null != pkPlayerListener) {
                        pkPlayerListener.onPlayerPlaying(TYPE_PLAYER_REMOTE, remotePlayerManager);
                    }
                }

                @Override
                public void onPlayerError(IPlayer iPlayer, String s, int i) {
                    if (null != pkPlayerListener) {
                        pkPlayerListener.onPlayerError(TYPE_PLAYER_REMOTE, remotePlayerManager, s, i);
                    }
                }

                @Override
                public void onPlayerReConnect(IPlayer iPlayer) {
                    if (null != pkPlayerListener) {
                        pkPlayerListener.onPlayerReConnect(TYPE_PLAYER_REMOTE, remotePlayerManager);
                    }
                }


                @Override public void onBitrateChange(IPlayer player, int bitrate) {

                }

                @Override public void onImageCapture(Bitmap bitmap, IPlayer player) {

                }
            });
        }

        // Stored after both players are entered, so start's null check passes only after this
        // method has run with non-null views.
        this.localSv = localSv;
        this.remoteSv = remoteSv;
    }

    @Override
    public void start(String localUrl, String remoteUrl) {
        // Raises the error through YzExceptionUtils when either view is missing; the return leaves
        // both players untouched if that helper returns normally.
        if(localSv == null || remoteSv == null) {
            YzExceptionUtils.throwException(new YzException("请先调用setSurfaceView(SurfaceView local, SurfaceView remote)方法设置视图"));
            return;
        }
        // Restart rule, e.g. with the local stream playing URL A: start(A, B) leaves it alone,
        // start(C, B) restarts it on C; an idle player always starts.
        if(!localPlayerManager.isStartPlaying() || !localUrl.equals(this.localUrl)) {
            localPlayerManager.start(localUrl);
        }
        if(!remotePlayerManager.isStartPlaying() || !remoteUrl.equals(this.remoteUrl)) {
            remotePlayerManager.start(remoteUrl);
        }
        // Saved after starting, so the next start compares against these and resumePlayer can
        // replay them.
        this.localUrl = localUrl;
        this.remoteUrl = remoteUrl;
    }

    @Override
    public void exitRoom() {
        if(localPlayerManager != null) {
            localPlayerManager.exitRoom();
        }
        if(remotePlayerManager != null) {
            remotePlayerManager.exitRoom();
        }
    }

    @Override
    public void onResume() {
        localPlayerManager.onResume();
        remotePlayerManager.onResume();
    }

    @Override
    public void setMute(boolean isMute) {
        localPlayerManager.setMute(isMute);
        remotePlayerManager.setMute(isMute);
    }

    @Override
    public void stop() {
        if(localPlayerManager != null) {
            localPlayerManager.stop();
        }
        if(remotePlayerManager != null) {
            remotePlayerManager.stop();
        }
    }

    @Override
    public void withFragFinish() {
        localPlayerManager.withFragFinish();
        remotePlayerManager.withFragFinish();
    }

    @Override
    public boolean isPlaying() {
        // True while either stream is playing, so it stays true when only one side has been
        // stopped with stopPlayer.
        return localPlayerManager.isStartPlaying() || remotePlayerManager.isStartPlaying();
    }

    public void stopPlayer(int playerType) {
        switch (playerType) {
            case TYPE_PLAYER_LOCAL :
                if(localPlayerManager != null) {
                    localPlayerManager.stop();
                }
                break;
            case TYPE_PLAYER_REMOTE:
                if(remotePlayerManager != null) {
                    remotePlayerManager.stop();
                }
                break;
        }
    }

    /**
     * Restarts one stream on the URL last given to start; it only calls start and does not pass a
     * view again.
     */
    public void resumePlayer(int playerType) {
        switch (playerType) {
            case TYPE_PLAYER_LOCAL :
                if(localPlayerManager != null) {
                    localPlayerManager.start(localUrl);
                }
                break;
            case TYPE_PLAYER_REMOTE:
                if(remotePlayerManager != null) {
                    remotePlayerManager.start(remoteUrl);
                }
                break;
        }
    }

    /**
     * Exposes the underlying player directly; start calls made on it do not update the URLs stored
     * here.
     */
    public PlayerManager getLocalPlayerManager() {
        return localPlayerManager;
    }

    public PlayerManager getRemotePlayerManager() {
        return remotePlayerManager;
    }
}
