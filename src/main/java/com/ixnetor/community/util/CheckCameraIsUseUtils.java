/*
 * Both public methods go through setFlash. setFlash returns false instead of throwing whenever the
 * flash can't be switched: the camera is null, cameraId is not the back-facing constant, the mode
 * isn't supported, or the camera throws a RuntimeException.
 */
package com.ixnetor.community.util;

import android.hardware.Camera;

/**
 * Switches the camera's flash light used as a torch. The light can only be on for the back camera.
 */
public class CheckCameraIsUseUtils {

    public static boolean openShinningLight(Camera camera, int cameraId) {
        return setFlash(camera, cameraId, Camera.Parameters.FLASH_MODE_TORCH);
    }

    public static boolean closeShinningLight(Camera camera, int cameraId) {
        return setFlash(camera, cameraId, Camera.Parameters.FLASH_MODE_OFF);
    }

    private static boolean setFlash(Camera camera, int cameraId, String mode) {
        if (camera == null || cameraId != Camera.CameraInfo.CAMERA_FACING_BACK) {
            return false;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // getSupportedFlashModes returns null on cameras without a flash, so null is checked
            // before contains is called.
            if (parameters.getSupportedFlashModes() == null || !parameters.getSupportedFlashModes().contains(mode)) {
                return false;
            }
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
