/*
 * Stand-in for the beauty SDK's camera description: preview size, screen and camera orientation,
 * and which lens.
 */
package us.renbenix.prettifyengine.entity;

public class CameraInfo {
    public int previewWidth;
    public int previewHeight;
    public int screenOri;
    public int cameraOri;
    public boolean isFront;

    public CameraInfo(int previewWidth, int previewHeight, int screenOri, int cameraOri, boolean isFront) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.screenOri = screenOri;
        this.cameraOri = cameraOri;
        this.isFront = isFront;
    }
}
