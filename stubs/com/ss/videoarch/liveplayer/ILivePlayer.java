/*
 * Stand-in for the ByteDance live player (videoarch) interface.
 */
package com.ss.videoarch.liveplayer;

import android.view.Surface;

import com.ss.videoarch.liveplayer.model.LiveURL;

public interface ILivePlayer {
    void setPlayURLs(LiveURL[] urls);

    void setSurface(Surface surface);

    void play();

    void stop();

    void reset();

    void release();

    boolean isPlaying();

    void setMute(boolean mute);

    void setVolume(float volume);

    int getVideoWidth();

    int getVideoHeight();
}
