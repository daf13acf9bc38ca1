package com.ixnetor.common.util;

import android.hardware.Camera;

/**
 * Whether the camera can be opened, and its preview size.
 */
public class CheckPhoneCameraAuthirityUtils {

    /**
     * The camera's preview size {width, height}, or {0, 0} when it can't be opened (no camera or
     * no permission).
     */
    @SuppressWarnings("deprecation")
    public static int[] getCameraPreSize() {
        int[] size = {0, 0};
        Camera camera = null;
        try {
            camera = Camera.open();
            if (camera != null) {
                Camera.Size preview = camera.getParameters().getPreviewSize();
                if (preview != null) {
                    size[0] = preview.width;
                    size[1] = preview.height;
                }
            }
        } catch (RuntimeException e) {
            return size;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
        return size;
    }
}
