/*
 * Stand-in for the ijkplayer media player. It decodes and shows nothing: it keeps the data
 * source, surface, looping flag and play position, and reports to its listeners on the main
 * thread as a player would: prepareAsync gives prepared (or an error without a source), the first
 * start gives the rotation (0) and then rendering start, a seek gives seek complete. No frame is
 * decoded, so video size and duration stay 0 and playback never completes by itself.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnInfoListener onInfoListener;
    private OnErrorListener onErrorListener;
    private String dataSource;
    private Surface surface;
    private boolean looping;
    private boolean prepared;
    private boolean playing;
    private boolean rendered;
    private long position;

    public void setDataSource(String path) {
        dataSource = path;
    }

    public void setDataSource(Context context, Uri uri) {
        // Keeps only the URI's text, whereas ijkplayer uses the context to open file and content
        // URIs.
        dataSource = uri == null ? null : uri.toString();
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    /**
     * Checks only that some source string is set, whereas ijkplayer opens the source and reports
     * an error when it can't be read or decoded.
     */
    public void prepareAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (dataSource == null) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                    }
                    return;
                }
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    @Override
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
                        onInfoListener.onInfo(IjkMediaPlayer.this, MEDIA_INFO_VIDEO_ROTATION_CHANGED, 0);
                        onInfoListener.onInfo(IjkMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    @Override
    public void pause() {
        playing = false;
    }

    public void seekTo(long msec) {
        if (!prepared) {
            return;
        }
        position = Math.max(0, msec);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        });
    }

    /** Back to idle: no source, nothing prepared, pending reports dropped. */
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        dataSource = null;
        prepared = false;
        playing = false;
        rendered = false;
        position = 0;
    }

    public void release() {
        reset();
        surface = null;
        onPreparedListener = null;
        onCompletionListener = null;
        onSeekCompleteListener = null;
        onInfoListener = null;
        onErrorListener = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        // Moves only on seekTo, which turns a negative time into 0, whereas ijkplayer's position
        // advances during playback.
        return position;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }
}
