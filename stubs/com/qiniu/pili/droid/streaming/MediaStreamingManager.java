/*
 * Stand-in for the Qiniu PLDroid camera streamer. The camera is a virtual one and nothing is
 * encoded, shown or sent: the manager keeps the settings, profile and state the app sets and
 * reports through the registered callbacks, on the main thread, as a streamer would: resume
 * opens the camera (READY), startStreaming (with a publish address) gives STREAMING and then the
 * stream status at the profile's interval, stopStreaming gives SHUTDOWN, a camera switch gives
 * CAMERA_SWITCHED. A captured frame is blank, as nothing is shown.
 */
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class MediaStreamingManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AVCodecType codecType;
    private GLSurfaceView previewView;
    private StreamingStateChangedListener stateListener;
    private StreamingSessionListener sessionListener;
    private StreamStatusCallback statusCallback;
    private AudioSourceCallback audioSourceCallback;
    private StreamingPreviewCallback previewCallback;
    private SurfaceTextureCallback surfaceTextureCallback;
    private CameraStreamingSetting cameraSetting;
    private MicrophoneStreamingSetting microphoneSetting;
    private StreamingProfile profile;
    private boolean previewMirror;
    private boolean nativeLogging;
    private int textureRotation;
    private boolean lightOn;
    private boolean prepared;
    private boolean resumed;
    private boolean streaming;
    private boolean destroyed;

    private final Runnable statusReport = new Runnable() {
        @Override
        public void run() {
            if (!streaming || statusCallback == null) {
                return;
            }
            StreamingProfile.AVProfile av = profile.getAVProfile();
            statusCallback.notifyStreamStatusChanged(new StreamingProfile.StreamStatus(
                    av == null ? 0 : av.video.bitrate, av == null ? 0 : av.audio.bitrate));
            handler.postDelayed(this, profile.getStreamStatusConfig().intervalSeconds * 1000L);
        }
    };

    public MediaStreamingManager(Context context, GLSurfaceView previewView, AVCodecType codecType) {
        this.previewView = previewView;
        this.codecType = codecType;
    }

    public void setPreviewMirror(boolean mirror) {
        previewMirror = mirror;
    }

    public void setNativeLoggingEnabled(boolean enabled) {
        nativeLogging = enabled;
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
        sessionListener = listener;
    }

    public void setStreamStatusCallback(StreamStatusCallback callback) {
        statusCallback = callback;
    }

    public void setAudioSourceCallback(AudioSourceCallback callback) {
        audioSourceCallback = callback;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        stateListener = listener;
    }

    public void setStreamingPreviewCallback(StreamingPreviewCallback callback) {
        previewCallback = callback;
    }

    public void setSurfaceTextureCallback(SurfaceTextureCallback callback) {
        surfaceTextureCallback = callback;
    }

    /** The watermark setting may be null (no watermark); the stand-in draws none anyway. */
    public synchronized boolean prepare(CameraStreamingSetting cameraSetting, MicrophoneStreamingSetting microphoneSetting,
                                        Object watermarkSetting, StreamingProfile profile) {
        this.cameraSetting = cameraSetting;
        this.microphoneSetting = microphoneSetting;
        this.profile = profile;
        prepared = true;
        report(StreamingState.PREPARING);
        return true;
    }

    public synchronized void setStreamingProfile(StreamingProfile profile) {
        this.profile = profile;
    }

    /** Opens the camera: READY. */
    public synchronized boolean resume() {
        if (!prepared || destroyed) {
            return false;
        }
        if (!resumed) {
            resumed = true;
            report(StreamingState.READY);
        }
        return true;
    }

    /** Closes the camera; a running stream stops with it. */
    public synchronized void pause() {
        stopStreaming();
        resumed = false;
    }

    public synchronized void destroy() {
        pause();
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        previewView = null;
    }

    /** Starts the stream when the camera is open and the profile has a publish address. */
    public synchronized boolean startStreaming() {
        if (!resumed || profile == null || profile.getPublishUrl() == null) {
            return false;
        }
        if (!streaming) {
            streaming = true;
            report(StreamingState.STREAMING);
            handler.postDelayed(statusReport, profile.getStreamStatusConfig().intervalSeconds * 1000L);
        }
        return true;
    }

    public synchronized boolean stopStreaming() {
        if (!streaming) {
            return false;
        }
        streaming = false;
        handler.removeCallbacks(statusReport);
        report(StreamingState.SHUTDOWN);
        return true;
    }

    public synchronized boolean switchCamera() {
        if (!resumed || cameraSetting == null) {
            return false;
        }
        boolean front = cameraSetting.getCameraFacingId() == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        cameraSetting.setCameraId(front ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
        lightOn = false;
        report(StreamingState.CAMERA_SWITCHED);
        return true;
    }

    public synchronized boolean turnLightOn() {
        lightOn = resumed;
        return lightOn;
    }

    public synchronized boolean turnLightOff() {
        lightOn = false;
        return resumed;
    }

    public void setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE filter) {
        if (cameraSetting != null) {
            cameraSetting.setVideoFilterType(filter);
        }
    }

    public void setTextureRotation(int rotation) {
        textureRotation = rotation;
    }

    public void updateFaceBeautySetting(CameraStreamingSetting.FaceBeautySetting setting) {
        if (cameraSetting != null) {
            cameraSetting.setFaceBeautySetting(setting);
        }
    }

    /** A blank frame of the asked size (0 means the encoding size), as nothing is shown. */
    public void captureFrame(int width, int height, final FrameCapturedCallback callback) {
        StreamingProfile.VideoEncodingSize size = profile == null ? null
                : profile.getVideoEncodingSize(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
        final int w = width > 0 ? width : size == null ? 1 : size.width;
        final int h = height > 0 ? height : size == null ? 1 : size.height;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFrameCaptured(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
                }
            }
        });
    }

    private void report(final StreamingState state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                StreamingStateChangedListener listener = stateListener;
                if (listener != null) {
                    listener.onStateChanged(state, null);
                }
            }
        });
    }
}
