package com.ixnetor.community.util;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.ixnetor.common.util.DirManager;
import com.ixnetor.community.helper.picture.YzImagePathCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Cuts a picture out of the camera's video: a preview frame (NV21 bytes) is saved as a JPEG in
 * the cache and its path handed to the callback.
 */
public class VideoDataCutPicUtils {
    private static final VideoDataCutPicUtils INSTANCE = new VideoDataCutPicUtils();

    public static VideoDataCutPicUtils instance() {
        return INSTANCE;
    }

    public void saveBitmapByData(byte[] data, int width, int height, YzImagePathCallback callback) {
        String path = null;
        if (data != null && width > 0 && height > 0) {
            File file = new File(DirManager.getCacheDir("video_cut"), System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
                if (image.compressToJpeg(new Rect(0, 0, width, height), 90, out)) {
                    path = file.getAbsolutePath();
                }
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onImagePath(path);
        }
    }
}
