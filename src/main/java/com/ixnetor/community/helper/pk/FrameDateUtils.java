/*
 * Flips one camera frame in NV21 layout left to right, in place: each row of the full-size luma
 * plane is reversed byte by byte, then each row of the half-height chroma plane is reversed in
 * two-byte pairs, so every V and U pair stays together and in order.
 */
package com.ixnetor.community.helper.pk;

/**
 * 摄像头帧数据处理
 */
public class FrameDateUtils {

    /**
     * 把一帧 NV21 数据左右镜像（前置摄像头），Y 平面按像素、VU 平面按两字节一组翻转
     */
    public static void mirror(byte[] data, int width, int height) {
        // A buffer shorter than a full frame is left untouched, e.g. 640x480 needs at least 460800
        // bytes.
        if (data == null || data.length < width * height * 3 / 2) {
            return;
        }
        for (int row = 0; row < height; row++) {
            int start = row * width;
            for (int i = 0, j = width - 1; i < j; i++, j--) {
                byte tmp = data[start + i];
                data[start + i] = data[start + j];
                data[start + j] = tmp;
            }
        }
        int uvStart = width * height;
        for (int row = 0; row < height / 2; row++) {
            int start = uvStart + row * width;
            for (int i = 0, j = width - 2; i < j; i += 2, j -= 2) {
                byte v = data[start + i];
                byte u = data[start + i + 1];
                data[start + i] = data[start + j];
                data[start + i + 1] = data[start + j + 1];
                data[start + j] = v;
                data[start + j + 1] = u;
            }
        }
    }
}
