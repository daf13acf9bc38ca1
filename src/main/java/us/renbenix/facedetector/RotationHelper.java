package us.renbenix.facedetector;

import us.renbenix.prettifyengine.utils.Flags;

/**
 * Calculates orientation angles based on
 * the displays current rotation and the camera's physical orientation in the device.
 */
public class RotationHelper {
    /**
     * Always one of 0, 90, 180 or 270 once set through setRotation.
     */
    private int rotation = 0;
    /**
     * 相机硬件的角度
     */
    private int deviceOrientation;

    public int getRotation() {
        return rotation;
    }

    /**
     * 设置角度，归一化为0、90、180或270
     * @param rotation
     */
    public void setRotation(int rotation) {
        this.rotation = normalizeRotation(rotation);
    }

    /**
     * Sets the angle of the device's sensor.
     *
     * @param orientation sensor orientation of the camera
     */
    public void setDeviceOrientation(int orientation) {
        // Stored as given with no normalization; computeDisplayRotation only tests it for exactly
        // 90 or 270.
        deviceOrientation = orientation;
    }

    /**
     * Compute rotation needed to take the image to the same orientation as the device display.
     * 注意获取senor角度与手机角度,由setRotation方法传入
     *
     * @param isCameraFacingFront Set to true if the camera is front-facing.
     * @return Rotation value to normalize orientation of an image shown on the display.
     */
    public int computeDisplayRotation(boolean isCameraFacingFront) {
        // with the flag set the normalized rotation is used as is
        if (Flags.useRawRotation) {
            return rotation;
        }
        //此rotation为相对于手机屏幕的角度
        //deviceOrientation传入的值为相对于自然角度的角度90 ,270
        if (isCameraFacingFront) {
            // Front camera at 90: rotation 0 gives (540 - 90) % 360 = 90, and rotation 90 gives 0.
            // The result is never negative because rotation is at most 270.
            if (deviceOrientation == 90) {
                return (540 - (rotation + deviceOrientation)) % 360;
            } else {
                // Any other front sensor angle uses the absolute difference, e.g. 270 and 90 give
                // 180.
                return Math.abs(deviceOrientation - rotation);
            }
        } else {
            if (deviceOrientation == 270) {
                return (rotation + 270) % 360;
            } else {
                return (rotation + 90) % 360;
            }
        }
    }


    /**
     * 将方向值转化为0、90、180或270
     *
     * @param angle
     */
    public int normalizeRotation(int angle) {
        // Anything below 0 or above 360 matches no range and falls back to 0. For example, 100
        // gives 90, 44 gives 0 and 315 gives 0.
        int ret = 0;
        if ((angle >= 315 && angle <= 360) || (angle >= 0 && angle < 45)) {
            ret = 0;
        } else if (angle >= 45 && angle < 135) {
            ret = 90;
        } else if (angle >= 135 && angle < 225) {
            ret = 180;
        } else if (angle >= 225 && angle < 315) {
            ret = 270;
        }
        return ret;
    }
}
