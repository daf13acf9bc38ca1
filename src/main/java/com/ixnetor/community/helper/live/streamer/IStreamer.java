/*
 * Contract for a camera streaming backend tied to the View type it previews into. Callers init it
 * with the view, configure encoding, and start streaming to a URL. They drive it through pause,
 * resume and release, and toggle camera, flash and beauty filter. Results come back through
 * StreamerStateListener and OnFrameAvailableListener.
 */
package com.ixnetor.community.helper.live.streamer;

import android.graphics.Bitmap;
import android.view.View;

import com.ixnetor.community.helper.live.filter.IBeautyFilter;

import javax.microedition.khronos.egl.EGLContext;

/**
 * 多媒体处理接口
 */

public interface IStreamer<T extends View>{
    /**
     * Values accepted by setStreamingQuality.
     */
    int STREAMING_QUALITY_HEIGHT = 1;
    int STREAMING_QUALITY_SUPER = 2;
    int STREAMING_QUALITY_ADJUST = 3;

    public void init(T parent);

    public void onResume();

    public void onResumeAndStartStream();

    public void onPause();

    public void stopStream();

    public void stopAndRelease();

    public void setBeautyFiler(IBeautyFilter filter);

    public void setUseBeautyFilter(boolean useQiniuBeauty);

    public boolean switchCamera();

    public boolean setFlashLight(boolean bool);

    public void setStreamingListener(StreamerStateListener listener);

    public void setOnFrameAvailableListener(OnFrameAvailableListener listener);

    /**
     * The URL argument can be null; StreamManager passes null here and supplies the URL later
     * through startStreaming.
     */
    void setConfig(int fps, int videoBitrate, int autoBitrateMode, int videoBitrateMax, int videoBitrateMin, int resolution, int codecMode, String streamUrl);

    void startStreaming(String url);

    void setStreamingQuality(int streamingQuality);

    void setWaitToRelease(boolean isWaitToRelease);

    /**
     * Returns nothing. The only Bitmap-carrying callback in this interface is
     * StreamerStateListener.onFrameCaptured.
     */
    void captureCurrentImage();

    int getVideoWidth();

    int getVideoHeight();

    public interface StreamerStateListener {
        void onFrameCaptured(Bitmap bitmap);
        void onInitSuccess();
        void onStreamingSuccess();
        void onVideoBitrate(int videoBitrate);
        void onNetworkSlowly();
        void onError(int status);
    }

    public interface OnFrameAvailableListener {
        /**
         * Each frame arrives as a byte array with its size, the EGL context it came from, its
         * dimensions and its row stride.
         */
        void onFrameAvailable(byte[] data, int size, EGLContext eglContext, int width, int height, int stride);
    }
}
