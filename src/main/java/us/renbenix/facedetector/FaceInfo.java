/*
 * Gathers one face's geometry in public fields: bounds, eye, nose and mouth centers, lip and chin
 * points, grouped eye and mouth-nose landmark objects, angles, and a pass flag for the face check.
 * createDefault fills a fallback layout in fractions of the image, getFaceRect turns the four
 * bounds into a pixel Rect, and movePosition shifts the eye and mouth groups to new centers. No
 * method here validates the fields, so movePosition needs leftEye, rightEye and mouth to be
 * non-null, or it throws NullPointerException on first use.
 */
package us.renbenix.facedetector;

import android.graphics.PointF;
import android.graphics.Rect;

import us.renbenix.facedetector.landmark.FaceModel;

public class FaceInfo {
    /**
     * 脸左边界
     */
    public float faceLeft;

    public float faceLeftX;
    public float faceLeftY;

    /**
     * 脸上边界
     */
    public float faceTop;

    public float faceTopX;
    public float faceTopY;

    /**
     * 脸右边界
     */
    public float faceRight;

    public float faceRightX;
    public float faceRightY;

    /**
     * 脸底边界
     */
    public float faceBottom;

    public float faceBottomX;
    public float faceBottomY;

    /**
     * 左眼中心X
     */
    public float leftEyeX;

    /**
     * 左眼中心Y
     */
    public float leftEyeY;

    public float leftTopEyeLidx;

    public float leftTopEyeLidy;

    /**
     * 右眼中心X
     */
    public float rightEyeX;

    /**
     * 右眼中心Y
     */
    public float rightEyeY;

    public float rightTopEyeLidx;

    public float rightTopEyeLidy;

    /**
     * 鼻子X
     */
    public float noseX;

    /**
     * 鼻子Y
     */
    public float noseY;

    public float mouthLeftX;

    public float mouthLeftY;

    public float mouthRightX;

    public float mouthRightY;

    public float mouthCenterX;

    public float mouthCenterY;

    public float upperLipTopX;
    public float upperLipTopY;

    public float upperLipBottomX;
    public float upperLipBottomY;

    public float lowerLipTopX;
    public float lowerLipTopY;

    public float lowerLipBottomX;
    public float lowerLipBottomY;

    public float contourChinX;
    public float contourChinY;

    public float[] allFacePoint;

    /**
     * 额头顶部点
     */
    public float headTop;

    /**
     * 鼻根点
     */
    public float nasionX;
    public float nasionY;

    /**
     * 是否通过脸部检测
     */
    private boolean mIsCheckSuccess;

    /**
     * 左眼
     */
    public EyeLandmarks leftEye;

    /**
     * 右眼
     */
    public EyeLandmarks rightEye;

    /**
     * 嘴巴
     */
    public MouthNoseLandmarks mouth;

    /**
     * 鼻子缩放比例
     */
    public float noseScale;

    /**
     * 脸部角度
     */
    public float faceDegree;

    /**
     * 鼻子旋转角度
     */
    public float noseRotation;

    public PointF nosePoint;

    public FaceModel faceLandmarks;

    /**
     * Only this pair of accessors touches mIsCheckSuccess, which starts as false.
     */
    public void setIsCheckSuccess(boolean checkSuccess) {
        mIsCheckSuccess = checkSuccess;
    }

    public boolean getIsCheckSuccess() {
        return mIsCheckSuccess;
    }

    /**
     * 验证脸部点位时的默认值
     */
    public static final float DEFAULT_FACE_WIDTH = 0.56f;

    /**
     * Neither this nor the width constant above is read by createDefault, whose own bounds give a
     * width of 0.56 (0.78 minus 0.22), equal to the width constant.
     */
    public static final float DEFAULT_FACE_HEIGHT = 0.6f;

    /**
     * Subtracted from faceTop in createDefault to place headTop: 0.43 minus 0.1 gives 0.33.
     */
    public static final float EVALUATE_FACE_TOP_TO_HEAD_TOP = 0.1f;

    /**
     * Inset of each default eye from its nearest side bound: left eye x is 0.22 plus 0.1, so 0.32,
     * and right eye x is 0.78 minus 0.1, so 0.68.
     */
    public static final float EVALUATE_EYE_TO_FACE_BOARDER = 0.1f;

    /**
     * Drop of both default eyes below faceTop, giving eye y of 0.43 plus 0.1, so 0.53, for each
     * eye.
     */
    public static final float EVALUATE_EYE_TO_FACE_TOP = 0.1f;


    /**
     * Builds a fallback face in fractions of the image; only the bounds, eye centers and headTop
     * are set, so every other float stays 0 and the landmark objects, nosePoint and allFacePoint
     * stay null.
     */
    public static FaceInfo createDefault() {
        FaceInfo faceInfo = new FaceInfo();
        faceInfo.faceLeft = 0.22f;
        faceInfo.faceRight = 0.78f;
        faceInfo.faceTop = 0.43f;
        faceInfo.faceBottom = 0.8f;
        // The eyes and head top are derived from the bounds, so the bounds must be assigned before
        // these lines.
        faceInfo.leftEyeX = faceInfo.faceLeft + EVALUATE_EYE_TO_FACE_BOARDER;
        faceInfo.leftEyeY = faceInfo.faceTop + EVALUATE_EYE_TO_FACE_TOP;
        faceInfo.rightEyeX = faceInfo.faceRight - EVALUATE_EYE_TO_FACE_BOARDER;
        faceInfo.rightEyeY = faceInfo.faceTop + EVALUATE_EYE_TO_FACE_TOP;
        faceInfo.headTop = faceInfo.faceTop - EVALUATE_FACE_TOP_TO_HEAD_TOP;
        return faceInfo;
    }

    @Override
    public String toString() {
        // faceDegree, the side bound points, eyelids, lips, chin, nasion and allFacePoint are not
        // printed; null landmark groups print as null.
        return "FaceInfoRate{" +
                "headTop=" + headTop +
                ", faceLeft=" + faceLeft +
                ", faceTop=" + faceTop +
                ", faceRight=" + faceRight +
                ", faceBottom=" + faceBottom +
                ", leftEyeX=" + leftEyeX +
                ", leftEyeY=" + leftEyeY +
                ", rightEyeX=" + rightEyeX +
                ", rightEyeY=" + rightEyeY +
                ", noseX=" + noseX +
                ", noseY=" + noseY +
                ", mouthLeftX=" + mouthLeftX +
                ", mouthLeftY=" + mouthLeftY +
                ", mouthRightX=" + mouthRightX +
                ", mouthRightY=" + mouthRightY +
                ", mouthCenterX=" + mouthCenterX +
                ", mouthCenterY=" + mouthCenterY +
                ", mIsCheckSuccess=" + mIsCheckSuccess +
                ", leftEye=" + leftEye +
                ", rightEye=" + rightEye +
                ", mouth=" + mouth +
                ", noseScale=" + noseScale +
                ", noseRotation=" + noseRotation +
                ", nosePoint=" + nosePoint +
                '}';
    }

    /**
     * 只移动眼睛、嘴巴的特征点
     */
    public void movePosition(float leftX, float leftY, float rightX, float rightY,
                             float mouthX, float mouthY) {

        // Each delta is taken before its center is overwritten, and that one delta then moves
        // every point of the group, so the group keeps its shape. Example: leftEyeX moved from
        // 0.32 to 0.35 adds 0.03 to all eight left-eye x values.
        float deltaLeftEyeX = leftX - leftEyeX;
        float deltaLeftEyeY = leftY - leftEyeY;

        leftEyeX = leftX;
        leftEyeY = leftY;

        float deltaRightEyeX = rightX - rightEyeX;
        float deltaRightEyeY = rightY - rightEyeY;

        rightEyeX = rightX;
        rightEyeY = rightY;

        // The mouth delta also moves the five nose points and the chin, because they live in the
        // same MouthNoseLandmarks object as the lips.
        float deltaMouthX = mouthX - mouthCenterX;
        float deltaMouthY = mouthY - mouthCenterY;

        mouthCenterX = mouthX;
        mouthCenterY = mouthY;

        // Raw deltas are added with no scaling, so the group points must be in the same units as
        // the center values passed in.
        leftEye.eyeInnerCorner.x += deltaLeftEyeX;
        leftEye.eyeInnerCorner.y += deltaLeftEyeY;

        leftEye.eyeOuterCorner.x += deltaLeftEyeX;
        leftEye.eyeOuterCorner.y += deltaLeftEyeY;

        leftEye.eyeUpperLine.x += deltaLeftEyeX;
        leftEye.eyeUpperLine.y += deltaLeftEyeY;

        leftEye.eyeLowerLine.x += deltaLeftEyeX;
        leftEye.eyeLowerLine.y += deltaLeftEyeY;

        leftEye.pupil.x += deltaLeftEyeX;
        leftEye.pupil.y += deltaLeftEyeY;

        leftEye.lashInnerCorner.x += deltaLeftEyeX;
        leftEye.lashInnerCorner.y += deltaLeftEyeY;

        leftEye.lashCenter.x += deltaLeftEyeX;
        leftEye.lashCenter.y += deltaLeftEyeY;

        leftEye.lashOuterCorner.x += deltaLeftEyeX;
        leftEye.lashOuterCorner.y += deltaLeftEyeY;

        rightEye.eyeInnerCorner.x += deltaRightEyeX;
        rightEye.eyeInnerCorner.y += deltaRightEyeY;

        rightEye.eyeOuterCorner.x += deltaRightEyeX;
        rightEye.eyeOuterCorner.y += deltaRightEyeY;

        rightEye.eyeUpperLine.x += deltaRightEyeX;
        rightEye.eyeUpperLine.y += deltaRightEyeY;

        rightEye.eyeLowerLine.x += deltaRightEyeX;
        rightEye.eyeLowerLine.y += deltaRightEyeY;

        rightEye.pupil.x += deltaRightEyeX;
        rightEye.pupil.y += deltaRightEyeY;

        rightEye.lashInnerCorner.x += deltaRightEyeX;
        rightEye.lashInnerCorner.y += deltaRightEyeY;

        rightEye.lashCenter.x += deltaRightEyeX;
        rightEye.lashCenter.y += deltaRightEyeY;

        rightEye.lashOuterCorner.x += deltaRightEyeX;
        rightEye.lashOuterCorner.y += deltaRightEyeY;

        // noseX, noseY, nosePoint and this class's own lip and mouth-corner fields are not moved;
        // only the points inside mouth shift.
        mouth.noseTop.x += deltaMouthX;
        mouth.noseTop.y += deltaMouthY;

        mouth.noseTip.x += deltaMouthX;
        mouth.noseTip.y += deltaMouthY;

        mouth.noseBottom.x += deltaMouthX;
        mouth.noseBottom.y += deltaMouthY;

        mouth.noseLeft.x += deltaMouthX;
        mouth.noseLeft.y += deltaMouthY;

        mouth.noseRight.x += deltaMouthX;
        mouth.noseRight.y += deltaMouthY;

        mouth.upperLipTop.x += deltaMouthX;
        mouth.upperLipTop.y += deltaMouthY;

        mouth.upperLipBottom.x += deltaMouthX;
        mouth.upperLipBottom.y += deltaMouthY;

        mouth.lowerLipTop.x += deltaMouthX;
        mouth.lowerLipTop.y += deltaMouthY;

        mouth.lowerLipBottom.x += deltaMouthX;
        mouth.lowerLipBottom.y += deltaMouthY;

        mouth.mouthLeftCorner.x += deltaMouthX;
        mouth.mouthLeftCorner.y += deltaMouthY;

        mouth.mouthRightCorner.x += deltaMouthX;
        mouth.mouthRightCorner.y += deltaMouthY;

        mouth.chinTip.x += deltaMouthX;
        mouth.chinTip.y += deltaMouthY;
    }

    /**
     * Multiplies each fractional bound by the source size and truncates to int, with no clamping,
     * so bounds outside 0 to 1 give coordinates outside the image. Example: faceLeft 0.25 at width
     * 640 gives left 160, and faceBottom 0.75 at height 480 gives bottom 360.
     */
    static public Rect getFaceRect(float srcWidth, float srcHeight, FaceInfo faceInfo) {
        Rect rect = new Rect();
        rect.left = (int) (faceInfo.faceLeft * srcWidth);
        rect.top = (int) (faceInfo.faceTop * srcHeight);
        rect.right = (int) (srcWidth * faceInfo.faceRight);
        rect.bottom = (int) (srcHeight * faceInfo.faceBottom);
        return rect;
    }
}
