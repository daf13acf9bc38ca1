package com.ixnetor.community.helper.pk;

import android.view.SurfaceView;

/**
 * 直播PK的双路播放: 我方和对方两条视频流一起播放、停止和静音
 * (PkPlayerManager implements it).
 */
public interface PkPlayer {

    /** Binds the two players to their views; start() needs it first. */
    void setSurfaceView(SurfaceView localSv, SurfaceView remoteSv);

    void start(String localUrl, String remoteUrl);

    void exitRoom();

    void onResume();

    void setMute(boolean isMute);

    void stop();

    void withFragFinish();

    /** True while either stream plays. */
    boolean isPlaying();
}
