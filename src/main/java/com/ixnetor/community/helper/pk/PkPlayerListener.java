/*
 * Each callback names the player type and its PlayerManager, so one listener can tell the two
 * streams apart through loading, playing, reconnecting, errors with reason and code, and
 * first-frame load time.
 */
package com.ixnetor.community.helper.pk;

import com.ixnetor.community.helper.live.player.PlayerManager;

/**
 * PK时两路播放器（本地主播 1、对方主播 2）的状态回调
 */
public interface PkPlayerListener {
    void onPlayerLoading(int playerType, PlayerManager playerManager);

    void onPlayerPlaying(int playerType, PlayerManager playerManager);

    void onPlayerError(int playerType, PlayerManager playerManager, String reason, int code);

    void firstFrameTime(int playerType, PlayerManager playerManager, long loadTime, boolean isRealVideo);

    void onPlayerReConnect(int playerType, PlayerManager playerManager);
}
