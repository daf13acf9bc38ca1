/*
 * Stand-in for the Qiniu PLDroid streamer camera settings. The stand-in camera is a virtual one
 * with a front and a back lens.
 */
package com.qiniu.pili.droid.streaming;

import android.hardware.Camera;

public class CameraStreamingSetting {
    public enum CAMERA_FACING_ID {CAMERA_FACING_BACK, CAMERA_FACING_FRONT}

    public enum PREVIEW_SIZE_RATIO {RATIO_16_9}

    public enum PREVIEW_SIZE_LEVEL {MEDIUM}

    public enum VIDEO_FILTER_TYPE {VIDEO_FILTER_NONE, VIDEO_FILTER_BEAUTY}

    /** Strengths (0..1) of the built-in face beauty filter. */
    public static class FaceBeautySetting {
        public float beautyLevel;
        public float whiten;
        public float redden;

        public FaceBeautySetting(float beautyLevel, float whiten, float redden) {
            this.beautyLevel = beautyLevel;
            this.whiten = whiten;
            this.redden = redden;
        }
    }

    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private PREVIEW_SIZE_RATIO previewSizeRatio = PREVIEW_SIZE_RATIO.RATIO_16_9;
    private PREVIEW_SIZE_LEVEL previewSizeLevel = PREVIEW_SIZE_LEVEL.MEDIUM;
    private String focusMode;
    private boolean continuousFocus;
    private boolean recordingHint;
    private int resetTouchFocusDelayMs;
    private boolean builtInFaceBeauty;
    private FaceBeautySetting faceBeautySetting;
    private VIDEO_FILTER_TYPE videoFilter = VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE;

    /** The virtual camera has both lenses. */
    public static boolean hasCameraFacing(CAMERA_FACING_ID facing) {
        // Always true in this stub, whatever cameras the device has; the library's hasCameraFacing
        // checks whether the device really has a camera facing that way.
        return true;
    }

    public CameraStreamingSetting setCameraId(int cameraId) {
        this.cameraId = cameraId;
        return this;
    }

    public CAMERA_FACING_ID getCameraFacingId() {
        return cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? CAMERA_FACING_ID.CAMERA_FACING_FRONT : CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

    public CameraStreamingSetting setCameraPrvSizeRatio(PREVIEW_SIZE_RATIO ratio) {
        previewSizeRatio = ratio;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeLevel(PREVIEW_SIZE_LEVEL level) {
        previewSizeLevel = level;
        return this;
    }

    public CameraStreamingSetting setFocusMode(String focusMode) {
        this.focusMode = focusMode;
        return this;
    }

    public CameraStreamingSetting setContinuousFocusModeEnabled(boolean enabled) {
        continuousFocus = enabled;
        return this;
    }

    public CameraStreamingSetting setRecordingHint(boolean hint) {
        recordingHint = hint;
        return this;
    }

    public CameraStreamingSetting setResetTouchFocusDelayInMs(int delayMs) {
        resetTouchFocusDelayMs = delayMs;
        return this;
    }

    public CameraStreamingSetting setBuiltInFaceBeautyEnabled(boolean enabled) {
        builtInFaceBeauty = enabled;
        return this;
    }

    public CameraStreamingSetting setFaceBeautySetting(FaceBeautySetting setting) {
        faceBeautySetting = setting;
        return this;
    }

    public FaceBeautySetting getFaceBeautySetting() {
        return faceBeautySetting;
    }

    public CameraStreamingSetting setVideoFilter(VIDEO_FILTER_TYPE filter) {
        videoFilter = filter;
        return this;
    }

    void setVideoFilterType(VIDEO_FILTER_TYPE filter) {
        videoFilter = filter;
    }
}
