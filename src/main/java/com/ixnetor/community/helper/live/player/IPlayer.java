/*
 * Defines a video player bound to a display view of type T. A caller initialises it with a
 * Context, attaches a view, plays a URL, and then controls pause, resume, mute, looping, seeking
 * and release. The player reports loading, errors, reconnects, bitrate, first-frame timing and
 * captured images back through PlayerStateListener.
 */
package com.ixnetor.community.helper.live.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * 播放器的打包
 */
public interface IPlayer<T extends View> {

    String getName();

    void init(Context context);

    /**
     * PlayerManager passes null here when the surface is destroyed, so an implementation must
     * accept a null view.
     */
    void setDisplayView(T surfaceView);

    void play(String liveUrl);

    /**
     * PlayerManager checks this before calling play on a recreated surface, so a playback that has
     * already started is not launched twice.
     */
    boolean isStartPlaying();

    void resume();

    void pause();

    boolean isPlaying();

    void setMute(boolean b);

    void setLooping(boolean looping);

    long getVideoBitrate();
    /**
     * 前台退出直播间时用
     */
    void resetAndExit();

    /**
     * 切换主播时使用
     */
    void stopAndReset();

    void release();

    /**
     * 设置直播流的加载策略
     */
    void setKeyLiveStreaming(int timeout);

    /**
     * 拖动时使用
     */
    void seekTo(long pos);

    long getDuration();

    long getCurrentPosition();

    /**
     * @return 视频高度
     */
    int getVideoHeight();

    /**
     * @return 视频宽度
     */
    int getVideoWidth();

    /**
     * 截取当前画面，结果通过 onImageCapture 回调
     */
    boolean captureCurrentImage();

    /**
     * PlayerManager passes null here on exitRoom, so callbacks must tolerate the listener being
     * cleared.
     */
    void setStateListener(PlayerStateListener stateListener);

    interface PlayerStateListener {
        /**
         * 缓冲中
         */
        void onPlayerLoading(IPlayer player);

        /**
         * 缓冲结束
         */
        void onPlayerPlaying(IPlayer player);

        /**
         * 出现错误时
         *
         * @param player
         * @param error
         * @param errorCode
         */
        void onPlayerError(IPlayer player, String error, int errorCode);

        /**
         * 码率变化时
         *
         * @param player
         * @param time
         */
        void onBitrateChange(IPlayer player, int time);

        /**
         * 开始重连中
         */
        void onPlayerReConnect(IPlayer player);

        /**
         * 图像截图回调
         *
         * @param bitmap
         */
        void onImageCapture(Bitmap bitmap, IPlayer player);

        /**
         * 第一帧播放时，回调
         * 可以用来统计首屏时间
         *
         * @param player
         * @param msElapsedTime
         * @param inPlaying
         */
        void firstFrameTime(IPlayer player, long msElapsedTime, boolean inPlaying);

        /**
         * Unlike onPlayerLoading and onPlayerPlaying, these three callbacks carry no player
         * argument.
         */
        void onMediaInfoConnected();

        void onMediaInfoBufferingStart();

        void onMediaInfoBufferingEnd();
    }
}
