/*
 * Holds twelve nose, lip, mouth-corner and chin points, treated as fractions of an image, and
 * makes a scaled pixel copy of them. convert passes straight to scaled, which may mirror this
 * object in place, multiplies each coordinate by the image size into a new instance, then mirrors
 * again to restore the source. Unlike the eye landmarks, values stay floats with no truncation,
 * and the mirror swaps the left and right nose and mouth points so that labels still match sides
 * after the flip.
 */
package us.renbenix.facedetector;

import android.graphics.PointF;

public class MouthNoseLandmarks implements Converter{

    /**
     * 鼻子上点
     */
    public PointF noseTop = new PointF();

    /**
     * 鼻尖
     */
    public PointF noseTip = new PointF();

    /**
     * 鼻子下点
     */
    public PointF noseBottom = new PointF();

    /**
     * 鼻子左侧
     */
    public PointF noseLeft = new PointF();

    /**
     * 鼻子右侧
     */
    public PointF noseRight = new PointF();

    /**
     * 上嘴唇上点
     */
    public PointF upperLipTop = new PointF();

    /**
     * 上嘴唇下点
     */
    public PointF upperLipBottom = new PointF();

    /**
     * 下嘴唇上点
     */
    public PointF lowerLipTop = new PointF();

    /**
     * 下嘴唇下点
     */
    public PointF lowerLipBottom = new PointF();

    /**
     * 左嘴角
     */
    public PointF mouthLeftCorner = new PointF();

    /**
     * 右嘴角
     */
    public PointF mouthRightCorner = new PointF();

    /**
     * 下巴
     */
    public PointF chinTip = new PointF();


    @Override
    public Object convert(int width, int height, boolean isMirrorHorizontally) {
        // The result is always a MouthNoseLandmarks, so a caller may cast the Object back to this
        // type.
        return scaled(width, height, isMirrorHorizontally);
    }

    @Override
    public void setDefaultValue(int width, int height) {

    }

    @Override
    public String toString() {
        return "鼻子上点：" + noseTop.toString() + "鼻尖：" + noseTip.toString()
                + "鼻子下点：" + noseBottom.toString() + "鼻子左侧：" + noseLeft.toString()
                + "鼻子右侧：" + noseRight.toString() + "上嘴唇上点：" + upperLipTop.toString()
                + "上嘴唇下点：" + upperLipBottom.toString() + "下嘴唇上点：" + lowerLipTop.toString()
                + "下嘴唇下点：" + lowerLipBottom.toString() + "左嘴角：" + mouthLeftCorner.toString()
                + "右嘴角：" + mouthRightCorner.toString() + "下巴：" + chinTip.toString();
    }

    /**
     * Returns a new pixel-space copy. With mirroring, this object's points are flipped while
     * scaling and then restored.
     */
    public MouthNoseLandmarks scaled(int imgWidth, int imgHeight, boolean isMirrorHorizontally) {
        // Fresh PointF objects are made below for every point, so the copy shares no points with
        // this object.
        MouthNoseLandmarks mouthNoseLandmarks = new MouthNoseLandmarks();
        // Mirroring first lets the reads below pick up flipped and swapped points; this object
        // stays in that state until the second flip, so it should not be read elsewhere meanwhile.
        if (isMirrorHorizontally) {
            mirrorHorizontally();
        }

        mouthNoseLandmarks.noseTop = new PointF();
        // No cast is applied, so fractions survive: x 0.3337 at width 1000 gives about 333.7,
        // where the eye landmarks would give 333.
        mouthNoseLandmarks.noseTop.x = noseTop.x * imgWidth;
        mouthNoseLandmarks.noseTop.y = noseTop.y * imgHeight;

        mouthNoseLandmarks.noseTip = new PointF();
        mouthNoseLandmarks.noseTip.x = noseTip.x * imgWidth;
        mouthNoseLandmarks.noseTip.y = noseTip.y * imgHeight;

        mouthNoseLandmarks.noseBottom = new PointF();
        mouthNoseLandmarks.noseBottom.x = noseBottom.x * imgWidth;
        mouthNoseLandmarks.noseBottom.y = noseBottom.y * imgHeight;

        mouthNoseLandmarks.noseLeft = new PointF();
        mouthNoseLandmarks.noseLeft.x = noseLeft.x * imgWidth;
        mouthNoseLandmarks.noseLeft.y = noseLeft.y * imgHeight;

        mouthNoseLandmarks.noseRight = new PointF();
        mouthNoseLandmarks.noseRight.x = noseRight.x * imgWidth;
        mouthNoseLandmarks.noseRight.y = noseRight.y * imgHeight;

        mouthNoseLandmarks.upperLipTop = new PointF();
        mouthNoseLandmarks.upperLipTop.x = upperLipTop.x * imgWidth;
        mouthNoseLandmarks.upperLipTop.y = upperLipTop.y * imgHeight;

        mouthNoseLandmarks.upperLipBottom = new PointF();
        mouthNoseLandmarks.upperLipBottom.x = upperLipBottom.x * imgWidth;
        mouthNoseLandmarks.upperLipBottom.y = upperLipBottom.y * imgHeight;

        mouthNoseLandmarks.lowerLipTop = new PointF();
        mouthNoseLandmarks.lowerLipTop.x = lowerLipTop.x * imgWidth;
        mouthNoseLandmarks.lowerLipTop.y = lowerLipTop.y * imgHeight;

        mouthNoseLandmarks.lowerLipBottom = new PointF();
        mouthNoseLandmarks.lowerLipBottom.x = lowerLipBottom.x * imgWidth;
        mouthNoseLandmarks.lowerLipBottom.y = lowerLipBottom.y * imgHeight;

        mouthNoseLandmarks.chinTip = new PointF();
        mouthNoseLandmarks.chinTip.x = chinTip.x * imgWidth;
        mouthNoseLandmarks.chinTip.y = chinTip.y *imgHeight;

        mouthNoseLandmarks.mouthLeftCorner = new PointF();
        mouthNoseLandmarks.mouthLeftCorner.x = mouthLeftCorner.x * imgWidth;
        mouthNoseLandmarks.mouthLeftCorner.y = mouthLeftCorner.y * imgHeight;

        mouthNoseLandmarks.mouthRightCorner = new PointF();
        mouthNoseLandmarks.mouthRightCorner.x = mouthRightCorner.x * imgWidth;
        mouthNoseLandmarks.mouthRightCorner.y = mouthRightCorner.y * imgHeight;

        // The flip is its own inverse, so a second one gives this object its own points back.
        if (isMirrorHorizontally) {
            mirrorHorizontally();
        }
        return mouthNoseLandmarks;
    }

    /**
     * Reflects x about 0.5 for the points on the center line, and for each left and right pair
     * swaps the points while reflecting them.
     */
    private void mirrorHorizontally() {
        noseTop.x = 1 - noseTop.x;
        noseTip.x = 1 - noseTip.x;
        noseBottom.x = 1 - noseBottom.x;

        //左右鼻翼x交换
        {
            // Both coordinates of the left point are saved before it is overwritten, because the
            // right point is built from them. Example: left (0.4, 0.5) and right (0.6, 0.52)
            // become roughly left (0.4, 0.52) and right (0.6, 0.5), so a symmetric pair only
            // trades y.
            float tmp = noseLeft.x;
            float tmpY = noseLeft.y;
            noseLeft.x = 1 - noseRight.x;
            noseLeft.y = noseRight.y;
            noseRight.x = 1 - tmp;
            noseRight.y = tmpY;
        }

        // The lips and chin sit on the center line, so they are only reflected, not swapped.
        upperLipTop.x = 1 - upperLipTop.x;
        upperLipBottom.x = 1 - upperLipBottom.x;
        lowerLipTop.x = 1 - lowerLipTop.x;
        lowerLipBottom.x = 1 - lowerLipBottom.x;

        chinTip.x = 1 - chinTip.x;
        //左右嘴角x交换
        {
            // Same swap as the nose wings; running it twice returns both corners to their starting
            // values, which scaled relies on.
            float tmpX = mouthLeftCorner.x;
            float tmpY = mouthLeftCorner.y;
            mouthLeftCorner.x = 1 - mouthRightCorner.x;
            mouthLeftCorner.y = mouthRightCorner.y;
            mouthRightCorner.x = 1 - tmpX;
            mouthRightCorner.y = tmpY;
        }
    }

}
