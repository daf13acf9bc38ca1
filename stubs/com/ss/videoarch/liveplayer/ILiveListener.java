/*
 * Stand-in for the ByteDance live player (videoarch) listener.
 */
package com.ss.videoarch.liveplayer;

import com.ss.videoarch.liveplayer.log.LiveError;

public interface ILiveListener {
    void onPrepared();

    void onFirstFrame(boolean isFirstFrame);

    void onVideoSizeChanged(int width, int height);

    void onStallStart();

    void onStallEnd();

    void onCompletion();

    void onError(LiveError error);

    void onLiveStateResponse(int state);

    void onSeiUpdate(String sei);

    void onCacheFileCompletion();
}
