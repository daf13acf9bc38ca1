/*
 * Stand-in for the ByteDance live stream player (videoarch). It decodes and shows nothing: it
 * keeps the URLs, surface, mute and volume the app sets, and on play reports to its listener, on
 * the main thread, prepared and then the first frame, as a player that started would. No frame
 * is decoded, so the video size stays 0. Without a URL, play reports an error.
 */
package com.ss.videoarch.liveplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.ss.videoarch.liveplayer.log.LiveError;
import com.ss.videoarch.liveplayer.model.LiveURL;

public class VideoLiveManager implements ILivePlayer {
    /** Error code reported when play is called with no stream address. */
    private static final int ERROR_NO_URL = -100;

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Collects the player settings. Only the listener matters here: retry, DNS, network client,
     * project key, player type and SEI checks concern the network and decoding, which the
     * stand-in does not do.
     */
    public static class Builder {
        private ILiveListener listener;

        Builder(Context context) {
        }

        public Builder setRetryTimeout(int retryTimeout) {
            return this;
        }

        public Builder setProjectKey(String projectKey) {
            return this;
        }

        public Builder setNetworkClient(INetworkClient networkClient) {
            return this;
        }

        public Builder setForceHttpDns(boolean force) {
            return this;
        }

        public Builder setForceTTNetHttpDns(boolean force) {
            return this;
        }

        public Builder setPlayerType(int playerType) {
            return this;
        }

        public Builder setListener(ILiveListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSeiCheckTimeOut(long timeout) {
            return this;
        }

        public VideoLiveManager build() {
            return new VideoLiveManager(listener);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ILiveListener listener;
    private LiveURL[] urls;
    private Surface surface;
    private boolean playing;
    private boolean mute;
    private float volume = 1f;

    private VideoLiveManager(ILiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPlayURLs(LiveURL[] urls) {
        this.urls = urls;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void play() {
        if (playing) {
            return;
        }
        if (urls == null || urls.length == 0) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(new LiveError(ERROR_NO_URL, null));
                    }
                }
            });
            return;
        }
        playing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && playing) {
                    listener.onPrepared();
                    listener.onFirstFrame(true);
                }
            }
        });
    }

    @Override
    public void stop() {
        playing = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** Stops and forgets the stream addresses. */
    @Override
    public void reset() {
        stop();
        urls = null;
    }

    @Override
    public void release() {
        reset();
        surface = null;
        listener = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }
}
