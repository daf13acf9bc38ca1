package com.ixnetor.community.helper.video;

import android.hardware.Camera;

/**
 * Facts about the device's cameras for recording.
 */
public class VideoRecoderHelper {

    /** Whether the device has a front-facing camera. */
    public static boolean isSupportFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }
}
