/*
 * Stand-in for the Qiniu PLDroid media player. It decodes and shows nothing: it keeps the data
 * source, display, volume, looping and play position, and reports to its listeners on the main
 * thread as a player would: prepareAsync gives prepared (or an error without a source), the first
 * start gives the video-rendering-start info, a capture gives an empty image (there is no frame).
 * No frame is decoded, so video size, bitrate and duration stay 0.
 */
package com.pili.pldroid.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

public class PLMediaPlayer {
    /** Error code reported when prepareAsync finds no data source. */
    private static final int ERROR_NO_SOURCE = -1;
    /** Info code: the first video frame was rendered. */
    private static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AVOptions options;
    private PLOnPreparedListener onPreparedListener;
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnErrorListener onErrorListener;
    private PLOnInfoListener onInfoListener;
    private PLOnImageCapturedListener onImageCapturedListener;
    private PLOnBufferingUpdateListener onBufferingUpdateListener;
    private String dataSource;
    private SurfaceHolder display;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private boolean looping;
    private boolean prepared;
    private boolean playing;
    private boolean rendered;
    private long position;

    public PLMediaPlayer(Context context, AVOptions options) {
        this.options = options;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnImageCapturedListener(PLOnImageCapturedListener listener) {
        onImageCapturedListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    /** Nothing decodes here, so no wake lock is taken. */
    public void setWakeMode(Context context, int mode) {
    }

    public void setDisplay(SurfaceHolder display) {
        this.display = display;
    }

    public void setDataSource(String path) {
        dataSource = path;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void prepareAsync() {
        final long start = System.currentTimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (dataSource == null) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(ERROR_NO_SOURCE);
                    }
                    return;
                }
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared((int) (System.currentTimeMillis() - start));
                }
            }
        });
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        if (!rendered) {
            rendered = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        if (prepared) {
            position = Math.max(0, msec);
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }

    /** There is no frame to capture: the listener gets no bytes. */
    public void captureImage(long delayMs) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (onImageCapturedListener != null) {
                    onImageCapturedListener.onImageCaptured(new byte[0]);
                }
            }
        }, delayMs);
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return position;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public long getVideoBitrate() {
        return 0;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        dataSource = null;
        prepared = false;
        playing = false;
        display = null;
        onPreparedListener = null;
        onVideoSizeChangedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onImageCapturedListener = null;
        onBufferingUpdateListener = null;
    }
}
