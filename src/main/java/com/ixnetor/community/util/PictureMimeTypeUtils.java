package com.ixnetor.community.util;

/**
 * Kinds of album media by mime type: 1 picture, 2 video, 3 audio, and for the detail kind 4 GIF.
 */
public class PictureMimeTypeUtils {

    /** 1 for pictures (and anything unknown), 2 for video, 3 for audio. */
    public static int isPictureType(String mimeType) {
        if (mimeType == null) {
            return 1;
        }
        if (mimeType.startsWith("video")) {
            return 2;
        }
        if (mimeType.startsWith("audio")) {
            return 3;
        }
        return 1;
    }

    /** Like isPictureType, with GIF pictures told apart as 4. */
    public static int getDetailType(String mimeType) {
        return isGif(mimeType) ? 4 : isPictureType(mimeType);
    }

    public static boolean isGif(String mimeType) {
        return mimeType != null && mimeType.toLowerCase().contains("gif");
    }
}
