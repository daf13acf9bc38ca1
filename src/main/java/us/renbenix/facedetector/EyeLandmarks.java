/*
 * Holds eight eye and brow landmark points whose coordinates are treated as fractions of an image,
 * and turns them into a new pixel-space copy. convert hands its arguments straight to scaled,
 * which may mirror this object's x values in place, multiplies each coordinate by the image size
 * into a new instance, then mirrors back with the same private flip. Because the source points are
 * changed during the call, the object should not be read or scaled from another thread while
 * scaled runs.
 */
package us.renbenix.facedetector;

import android.graphics.PointF;

public class EyeLandmarks implements Converter{

    /**
     * 内眼角
     */
    public PointF eyeInnerCorner = new PointF();

    /**
     * 外眼角
     */
    public PointF eyeOuterCorner = new PointF();

    /**
     * 上眼线点
     */
    public PointF eyeUpperLine = new PointF();

    /**
     * 下眼线
     */
    public PointF eyeLowerLine = new PointF();

    /**
     * 瞳孔
     */
    public PointF pupil = new PointF();

    /**
     * 眉毛内角
     */
    public PointF lashInnerCorner = new PointF();

    /**
     * 眉毛中点
     */
    public PointF lashCenter = new PointF();

    /**
     * 眉毛外角
     */
    public PointF lashOuterCorner = new PointF();

    @Override
    public Object convert(int width, int height, boolean isMirrorHorizontally) {
        // The result is always an EyeLandmarks instance, so callers of convert can cast it back to
        // this type.
        return scaled(width, height, isMirrorHorizontally);
    }

    @Override
    public void setDefaultValue(int width, int height) {

    }

    @Override
    public String toString() {
        return "内眼角：" + eyeInnerCorner.toString() + "外眼角：" + eyeOuterCorner.toString()
                + "上眼线：" + eyeUpperLine.toString() + "下眼线：" + eyeLowerLine.toString()
                + "瞳孔：" + pupil.toString() + "眉毛内角：" + lashInnerCorner.toString()
                + "眉毛中点：" + lashCenter.toString() + "眉毛外角：" + lashOuterCorner.toString();
    }

    /**
     * Returns a new pixel-space copy. With mirroring, the x values of this object are flipped
     * while scaling and then restored. For example, x 0.3 at width 1000 becomes 0.7 and then 700.
     */
    public EyeLandmarks scaled(int imgWidth, int imgHeight, boolean isMirrorHorizontally) {
        // Each point of the copy is its own PointF, so edits to the returned copy never touch this
        // object's points.
        EyeLandmarks eyeLandmarks = new EyeLandmarks();

        eyeLandmarks.eyeInnerCorner = new PointF();
        // The flip has to happen before any point is read, since the reads below use the x values
        // as they stand at that moment.
        if (isMirrorHorizontally) {
            mirrorHorizontally();
        }

        // The cast truncates toward zero after multiplying, so at width 1000 an x of 0.3337 gives
        // 333, not 334; y uses height the same way.
        eyeLandmarks.eyeInnerCorner.x = (int) (eyeInnerCorner.x * imgWidth);
        eyeLandmarks.eyeInnerCorner.y = (int) (eyeInnerCorner.y * imgHeight);
        eyeLandmarks.eyeOuterCorner = new PointF();
        eyeLandmarks.eyeOuterCorner.x = (int) (eyeOuterCorner.x * imgWidth);
        eyeLandmarks.eyeOuterCorner.y = (int) (eyeOuterCorner.y * imgHeight);
        eyeLandmarks.eyeUpperLine = new PointF();
        eyeLandmarks.eyeUpperLine.x = (int) (eyeUpperLine.x * imgWidth);
        eyeLandmarks.eyeUpperLine.y = (int) (eyeUpperLine.y * imgHeight);
        eyeLandmarks.eyeLowerLine = new PointF();
        eyeLandmarks.eyeLowerLine.x = (int) (eyeLowerLine.x * imgWidth);
        eyeLandmarks.eyeLowerLine.y = (int) (eyeLowerLine.y * imgHeight);
        eyeLandmarks.pupil = new PointF();
        eyeLandmarks.pupil.x = (int) (pupil.x * imgWidth);
        eyeLandmarks.pupil.y = (int) (pupil.y * imgHeight);
        eyeLandmarks.lashInnerCorner = new PointF();
        eyeLandmarks.lashInnerCorner.x = (int) (lashInnerCorner.x * imgWidth);
        eyeLandmarks.lashInnerCorner.y = (int) (lashInnerCorner.y * imgHeight);
        eyeLandmarks.lashCenter = new PointF();
        eyeLandmarks.lashCenter.x = (int) (lashCenter.x * imgWidth);
        eyeLandmarks.lashCenter.y = (int) (lashCenter.y * imgHeight);
        eyeLandmarks.lashOuterCorner = new PointF();
        eyeLandmarks.lashOuterCorner.x = (int) (lashOuterCorner.x * imgWidth);
        eyeLandmarks.lashOuterCorner.y = (int) (lashOuterCorner.y * imgHeight);

        // Put the source x values back so this object keeps its original points.
        if (isMirrorHorizontally) {
            mirrorHorizontally();
        }

        return eyeLandmarks;
    }

    /**
     * Replaces each of the eight x values with 1 minus itself, a reflection about 0.5; y values
     * are kept and no points trade places, and doing it twice gives the starting values back up to
     * float rounding.
     */
    private void mirrorHorizontally() {
        eyeInnerCorner.x = 1 - eyeInnerCorner.x;
        eyeOuterCorner.x = 1 - eyeOuterCorner.x;
        eyeUpperLine.x = 1 - eyeUpperLine.x;
        eyeLowerLine.x = 1 - eyeLowerLine.x;
        pupil.x = 1 - pupil.x;
        lashInnerCorner.x = 1 - lashInnerCorner.x;
        lashCenter.x = 1 - lashCenter.x;
        lashOuterCorner.x = 1 - lashOuterCorner.x;
    }
}
