/*
 * Stand-in for the ByteDance TTVideoEngine video player. It decodes and shows nothing: it keeps
 * the URL, surface, looping, mute, volume, options and play position the app sets, and on play
 * reports to its listener, on the main thread, as a player would: prepare, prepared, render
 * start and the playback state. No frame is decoded, so the video size and duration stay 0.
 */
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.ss.ttvideoengine.utils.Error;

import java.util.HashMap;
import java.util.Map;

public class TTVideoEngine {
    private static final int PLAYBACK_STATE_STOPPED = 0;
    private static final int PLAYBACK_STATE_PLAYING = 1;
    private static final int PLAYBACK_STATE_PAUSED = 2;

    private static final Map<Integer, Object> globalOptions = new HashMap<>();
    private static boolean dataLoaderStarted;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Integer> options = new HashMap<>();
    private VideoEngineListener listener;
    private String url;
    private Surface surface;
    private boolean looping;
    private boolean mute;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private int playbackState = PLAYBACK_STATE_STOPPED;
    private boolean started;
    private boolean released;
    private int position;

    public TTVideoEngine(Context context, int type) {
    }

    public static synchronized void setStringValue(int key, String value) {
        globalOptions.put(key, value);
    }

    public static synchronized void setIntValue(int key, int value) {
        globalOptions.put(key, value);
    }

    public static synchronized void startDataLoader(Context context) {
        dataLoaderStarted = true;
    }

    public void setIntOption(int key, int value) {
        options.put(key, value);
    }

    public void setListener(VideoEngineListener listener) {
        this.listener = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setDirectUrlUseDataLoader(String url, String cacheKey) {
        this.url = url;
        this.position = 0;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public Surface getSurface() {
        return surface;
    }

    public void setIsMute(boolean mute) {
        this.mute = mute;
    }

    public void setVolume(float left, float right) {
        this.leftVolume = left;
        this.rightVolume = right;
    }

    /** Starts playing the URL set last; without one (or after release) it reports an error. */
    public void play() {
        if (released || url == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(new Error(-1, released ? "engine released" : "no url set"));
                    }
                }
            });
            return;
        }
        final boolean fresh = !started;
        started = true;
        setPlaybackState(PLAYBACK_STATE_PLAYING, new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fresh) {
                    listener.onPrepare(TTVideoEngine.this);
                    listener.onPrepared(TTVideoEngine.this);
                    listener.onRenderStart(TTVideoEngine.this);
                }
                listener.onPlaybackStateChanged(TTVideoEngine.this, PLAYBACK_STATE_PLAYING);
            }
        });
    }

    /** Resumes after pause; same as play. */
    public void start() {
        play();
    }

    public void pause() {
        if (started) {
            setPlaybackState(PLAYBACK_STATE_PAUSED, null);
        }
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        started = false;
        position = 0;
        setPlaybackState(PLAYBACK_STATE_STOPPED, null);
    }

    public void release() {
        stop();
        released = true;
        listener = null;
        surface = null;
    }

    public boolean isStarted() {
        return started;
    }

    /** Moves the play position (clamped at 0) and reports success, as there is no media to seek in. */
    public void seekTo(int msec, final SeekCompletionListener seekListener) {
        position = Math.max(0, msec);
        if (seekListener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    seekListener.onCompletion(!released);
                }
            });
        }
    }

    public long getCurrentPlaybackTime() {
        return position;
    }

    /** 0: no media was decoded, so its length is unknown. */
    public int getDuration() {
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    private void setPlaybackState(final int state, Runnable report) {
        if (report != null) {
            playbackState = state;
            post(report);
            return;
        }
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlaybackStateChanged(TTVideoEngine.this, state);
                }
            }
        });
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }
}
