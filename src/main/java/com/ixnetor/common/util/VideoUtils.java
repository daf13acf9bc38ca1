package com.ixnetor.common.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * Video helpers.
 */
public class VideoUtils {

    /**
     * Saves the video's first frame as a JPEG beside the other temporary pictures and returns its
     * path, or null when the video can't be read.
     */
    public static String getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            String dir = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
            String name = new File(videoPath).getName() + "_thumb.jpg";
            return ImageUtil.saveBitmap2file(Bitmap.CompressFormat.JPEG, frame, name, dir, 80)
                    ? dir + File.separator + name : null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
    }
}
