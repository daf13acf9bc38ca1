/*
 * Wraps a Facepp instance to find faces in camera frames and turn each into a FaceInfo with
 * landmark points, a face box and a roll angle. init must run first: it creates the instance and
 * passes it the configured model when one is set. It then passes a parameter object whose field b
 * holds the computed orientation. detect returns null before init and after release. For each kept
 * face, detect refills one shared 212-float landmark buffer and computes the angle from the raw
 * points. It then maps the points either through a matrix or, when Flags.directRotation is set, by
 * direct axis swaps, and records in Flags.faceDetected whether any face was kept.
 */
package us.renbenix.facedetector.refactor;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.megvii.facepp.sdk.Facepp;

import us.renbenix.facedetector.FaceInfo;
import us.renbenix.prettifyengine.EngineConfig;
import us.renbenix.prettifyengine.utils.Flags;

/**
 * facepp 人脸识别
 */
public class FaceppDetector {
    private Facepp facepp;
    /**
     * Holds 106 points as x,y pairs (212 floats). detectFaces refills it for each face, and
     * rotateLandmarks may replace it with a new array.
     */
    private float[] landmarks = new float[212];
    private RectF faceRect = new RectF();
    /**
     * Mirror flag stored by init and used only by setOrientation; detectFaces uses each frame's
     * own flag instead.
     */
    private boolean mirror = true;

    /**
     * 初始化 Facepp
     *
     * @param context 上下文
     * @param displayOrientation 显示方向
     * @param rotationInfo 旋转信息
     * @param mirror 是否镜像
     */
    public void init(Context context, int displayOrientation, int rotationInfo, boolean mirror) {

        FaceDetector.eventLog.add("DM-init-" + facepp);
        if (null == facepp) {
            facepp = new Facepp();
        }
        // release sets these buffers to null, so init recreates them when the detector is reused.
        if (null == landmarks) {
            landmarks = new float[212];
        }
        if (null == faceRect) {
            faceRect = new RectF();
        }
        int orientation = displayOrientation;

        // Without direct rotation, the orientation combines the camera rotation and the display
        // orientation. For example, mirrored with rotationInfo 90 and display 0 gives (540 - 90) %
        // 360 = 90, and unmirrored with rotationInfo 270 and display 90 gives 360 % 360 = 0. With
        // direct rotation, the display orientation is kept and only adjustAngle changes it.
        if (!Flags.directRotation) {
            if (mirror) {
                if (rotationInfo == 90) {
                    orientation = 540 - (rotationInfo + displayOrientation);
                    orientation %= 360;
                } else {
                    // Other mirrored rotations use the absolute difference; for example,
                    // rotationInfo 270 with display 0 gives 270.
                    orientation = Math.abs(rotationInfo - displayOrientation);
                }

            } else {
                if (rotationInfo == 270) {
                    orientation = 270 + displayOrientation;
                    orientation %= 360;
                } else {
                    orientation = 90 + displayOrientation;
                    orientation %= 360;
                }

            }
        }

        if (EngineConfig.faceppModel != null) {
            facepp.a(context, EngineConfig.faceppModel);
        }

        this.mirror = mirror;
        Facepp.b param = new Facepp.b();
        param.d = 3;
        param.a = 33;
        param.c = 25;
        // adjustAngle returns its input unchanged unless direct rotation is on, so the branch
        // above and this adjustment never both alter the value.
        orientation = adjustAngle(orientation, mirror);
        param.b = orientation;
        facepp.a(param); // megvii

    }

    /**
     * 在 Flags.directRotation 模式下调整传给 Facepp 的角度
     *
     * @param angle 原角度
     * @param mirror 是否镜像
     * @return 调整后的角度
     */
    private int adjustAngle(int angle, boolean mirror) {
        // Examples in direct mode: mirrored, 90 becomes 270 and 0 becomes 360; unmirrored, 90 and
        // 270 stay the same, 0 becomes 360 and 180 stays 180.
        if (!Flags.directRotation) {
            return angle;
        }

        if (mirror) {
            angle = 360 - angle;
        } else {
            if (angle == 0 || angle == 180) {
                angle = 360 - angle;
            }
        }

        return angle;
    }

    /**
     * 设置人脸朝向
     *
     * @param displayOrientation 显示方向
     */
    public void setOrientation(int displayOrientation) {
        // Does nothing before init or after release. Otherwise it changes only field b of the
        // object returned by facepp.a() and passes it back, using the mirror flag saved by init.
        if (null != facepp) {
            Facepp.b param = facepp.a();
            param.b = adjustAngle(displayOrientation, mirror);
            facepp.a(param);
        }
    }

    /**
     * 释放对象
     */
    public void release() {
        // After this, detect returns null and setOrientation does nothing until init runs again.
        FaceDetector.eventLog.add("DM-des-" + facepp);
        if (null != facepp) {
            facepp.b();
            facepp = null;
        }
        landmarks = null;
        faceRect = null;
    }

    /**
     * 人脸识别
     *
     * @param frame 抽象数据封装
     * @return 人脸集合
     */
    public FaceInfo[] detect(FrameData<byte[]> frame) {
        if (null == facepp) {
            return null;
        }

        return detectFaces(frame);
    }

    /**
     * 检测人脸并换算脸点坐标
     *
     * @param frame 抽象数据封装
     * @return 人脸集合
     */
    private FaceInfo[] detectFaces(FrameData<byte[]> frame) {
        byte[] imageData = frame.data;
        int width = frame.width;
        int height = frame.height;
        int degree = frame.rotation;
        boolean mirror = frame.mirror;

        if (null == facepp) {
            Flags.faceDetected = false;
            return null;
        }

        Facepp.a[] faces = facepp.a(imageData, width, height, 2);

        // Every path that keeps no face sets Flags.faceDetected to false before returning null.
        if (null == faces) {
            Flags.faceDetected = false;
            return null;
        }

        int len = faces.length;
        if (len <= 0) {
            Flags.faceDetected = false;
            return null;
        }

        int count = 0;
        // Sized for every reported face; count tracks how many slots are filled, because faces
        // below the threshold are skipped.
        FaceInfo[] faceModels = new FaceInfo[len];
        for (int i = 0; i < len; i++) {

            Facepp.a face = faces[i];
            if (face.c < 0.5) { // 置信度<0.5, 丢弃这些脸
                continue;
            }

            // 获取脸点
            facepp.a(face, 106);
            PointF[] points = face.h;
            // Point j/2 supplies the x for even j and the y for odd j, so the buffer reads x0, y0,
            // x1, y1 and so on. points must hold at least 106 entries.
            for (int j = 0; j < landmarks.length; j++) {
                PointF p = points[j / 2];
                if (j % 2 == 0) {
                    landmarks[j] = p.x;
                } else {
                    landmarks[j] = p.y;
                }
            }

            // The angle is taken before any mapping, so it uses the detector's own coordinates.
            float angle = computeAngle(landmarks, mirror, degree);

            faceRect.set(face.g.left, face.g.top, face.g.right, face.g.bottom);

            // The matrix path passes height before width to the factory, while the direct path
            // passes width first.
            if (!Flags.directRotation) {
                Matrix tmpMatrix = buildMatrix(mirror, degree, width, height);
                // mapPoints overwrites the shared buffer in place.
                tmpMatrix.mapPoints(landmarks);
                tmpMatrix.mapRect(faceRect);
                faceModels[count] = FaceInfoFactory.create(angle, faceRect, landmarks, height, width);
            } else {
                rotateLandmarks(mirror, degree, width, height);
                // rotateLandmarks replaces the landmarks field, so the factory receives the
                // rotated array.
                faceModels[count] = FaceInfoFactory.create(angle, faceRect, landmarks, width, height);
            }

            count++;
        }

        if (count == 0) {
            Flags.faceDetected = false;
            return null;
        }

        Flags.faceDetected = true;
        // When no face was dropped, the full array is returned. Otherwise the first count entries
        // are copied into an array of exactly that size; for example, three faces with one dropped
        // give a two-element result.
        if (count == len) {
            return faceModels;
        }

        FaceInfo[] result = new FaceInfo[count];
        System.arraycopy(faceModels, 0, result, 0, count);

        return result;
    }

    /**
     * 将旋转角度构造成矩阵
     *
     * @param mirror 是否镜像
     * @param degrees 旋转角度
     * @param width 图像宽度
     * @param height 图像高度
     */
    private Matrix buildMatrix(boolean mirror, int degrees, int width, int height) {
        // A forward matrix is built for the rotation and mirror flag, inverted, then rotated 90
        // degrees and flipped in x. Example for 90 unmirrored with width 640: the forward map is
        // (x, y) to (640 - x, y), which is its own inverse, and the rotate-and-flip swaps the
        // axes, so (100, 50) becomes (50, 540). For 90 mirrored the result just swaps x and y. For
        // 0 unmirrored, or any other degree value, the returned matrix stays identity.
        Matrix matrix = new Matrix();
        Matrix invertMatrix = new Matrix();
        switch (degrees) {
            case 0:
                if (mirror) {
                    matrix.postRotate(90);
                    matrix.postTranslate(height, 0);
                    matrix.invert(invertMatrix);
                    invertMatrix.postRotate(90);
                    invertMatrix.postScale(-1, 1);
                }
                break;
            case 90:
                if (!mirror) {
                    matrix.postScale(-1, 1);
                    matrix.postTranslate(width, 0);
                }
                matrix.invert(invertMatrix);
                invertMatrix.postRotate(90);
                invertMatrix.postScale(-1, 1);
                break;
            case 180:
                if (mirror) {
                    matrix.postRotate(-90);
                    matrix.postTranslate(0, width);
                } else {
                    matrix.postRotate(90);
                    matrix.postScale(1, -1);
                    matrix.postTranslate(height, width);
                }
                matrix.invert(invertMatrix);
                invertMatrix.postRotate(90);
                invertMatrix.postScale(-1, 1);
                break;
            case 270:
                if (mirror) {
                    matrix.postScale(-1, -1);
                    matrix.postTranslate(width, height);
                } else {
                    matrix.postScale(1, -1);
                    matrix.postTranslate(0, height);
                }
                matrix.invert(invertMatrix);
                invertMatrix.postRotate(90);
                invertMatrix.postScale(-1, 1);
                break;
        }
        return invertMatrix;
    }

    /**
     * Each case rebuilds the buffer as (x, y) pairs. With mirroring, 270 gives (y, height - x),
     * 180 gives (width - x, height - y) and 90 gives (width - y, x); without mirroring, 270 and 90
     * swap those two formulas. Example: mirrored 270 with height 480 turns (100, 50) into (50,
     * 380). Case 0 and any other value leave the buffer untouched. Reading i + 1 and i - 1 depends
     * on the array length being even.
     */
    private void rotateLandmarks(boolean mirror, int strategy, int width, int height) {
        if (mirror) {
            switch (strategy) {
                case 270:
                    float[] arr = new float[landmarks.length];
                    for (int i = 0; i < landmarks.length; i++) {
                        if (i % 2 == 0) {
                            arr[i] = landmarks[i + 1];
                        } else {
                            arr[i] = height - landmarks[i - 1];
                        }
                    }

                    landmarks = arr;
                    break;
                case 180:
                    arr = new float[landmarks.length];
                    for (int i = 0; i < landmarks.length; i++) {
                        if (i % 2 == 0) {
                            arr[i] = width - landmarks[i];
                        } else {
                            arr[i] = height - landmarks[i];
                        }
                    }
                    landmarks = arr;
                    break;
                case 90:
                    arr = new float[landmarks.length];
                    for (int i = 0; i < landmarks.length; i++) {
                        if (i % 2 == 0) {
                            arr[i] = width - landmarks[i + 1];
                        } else {
                            arr[i] = landmarks[i - 1];
                        }
                    }

                    landmarks = arr;
                    break;
                case 0:
                    break;
                default:
            }
        } else {
            switch (strategy) {
                case 270:
                    float[] arr = new float[landmarks.length];
                    for (int i = 0; i < landmarks.length; i++) {
                        if (i % 2 == 0) {
                            arr[i] = width - landmarks[i + 1];
                        } else {
                            arr[i] = landmarks[i - 1];
                        }
                    }

                    landmarks = arr;
                    break;
                case 180:
                    arr = new float[landmarks.length];
                    for (int i = 0; i < landmarks.length; i++) {
                        if (i % 2 == 0) {
                            arr[i] = width - landmarks[i];
                        } else {
                            arr[i] = height - landmarks[i];
                        }
                    }
                    landmarks = arr;
                    break;
                case 90:
                    arr = new float[landmarks.length];
                    for (int i = 0; i < landmarks.length; i++) {
                        if (i % 2 == 0) {
                            arr[i] = landmarks[i + 1];
                        } else {
                            arr[i] = height - landmarks[i - 1];
                        }
                    }

                    landmarks = arr;
                    break;
                case 0:
                    break;
                default:
            }
        }
    }

    /**
     * Uses points 77 and 74 of the buffer; atan gives a slope angle between -90 and 90 degrees.
     * Default-mode example: a slope angle of 10 with degrees 90 gives |360 - 100| = 260 when
     * mirrored and |360 - 80| = 280 otherwise. When both points share an x, the result stays 0
     * whatever the degrees.
     */
    private float computeAngle(float[] marks, boolean mirror, int degrees) {
        float leftMarkX = marks[77 * 2] * 1.0f;
        float leftMarkY = marks[77 * 2 + 1] * 1.0f;
        float rightMarkX = marks[74 * 2] * 1.0f;
        float rightMarkY = marks[74 * 2 + 1] * 1.0f;

        float tan;
        float angle = 0;
        if (!Flags.directRotation) {
            tan = rightMarkX - leftMarkX;
            if (0 != tan) {
                tan = (rightMarkY - leftMarkY) / tan;
                angle = (float) Math.toDegrees(Math.atan(tan));
                if (mirror) {
                    angle = Math.abs(360 - (angle + degrees));
                } else {
                    angle = Math.abs(360 - (degrees - angle));
                }
            }
        } else {
            // Direct mode measures the slope from the other point and still adds the rotation when
            // the x values match. For example, a slope angle of 10 with degrees 90 gives (10 + 90
            // + 180) % 360 = 280 unmirrored, while mirrored gives 100 with no wrap.
            tan = leftMarkX - rightMarkX;

            if (0 != tan) {
                angle = (float) Math.toDegrees(Math.atan((leftMarkY - rightMarkY) / tan));
            }

            if (mirror) {
                angle += degrees;
            } else {
                if (degrees == 0 || degrees == 180) {
                    angle = angle + degrees;
                } else {
                    angle = (angle + degrees + 180) % 360;
                }
            }
        }

        return angle;
    }
}
