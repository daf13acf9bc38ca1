package com.ixnetor.common.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * The folders of the files the user makes or keeps (pictures, videos, downloaded installers), in
 * the app's external storage when there is one. The NO_MEDIA folders hold a ".nomedia" file, so
 * the gallery doesn't list what is in them.
 */
public class FileDirManager {
    private static File root;

    public enum PubDirType {
        PUB_DIR_TYPE_PIC_TEMP("pic_temp", false),
        PUB_DIR_TYPE_PIC_NO_MEDIA("pic_no_media", true),
        PUB_DIR_TYPE_VIDEO("video", false),
        PUB_DIR_TYPE_VIDEO_NO_MEDIA("video_no_media", true),
        PUB_DIR_NEW_APK("apk", false);

        private final String dir;
        private final boolean noMedia;

        PubDirType(String dir, boolean noMedia) {
            this.dir = dir;
            this.noMedia = noMedia;
        }
    }

    public static void init(Context context) {
        File external = context.getExternalFilesDir(null);
        root = external != null ? external : context.getFilesDir();
    }

    /**
     * The folder's path, made if missing.
     */
    public static String getPublicDir(PubDirType type) {
        if (root == null) {
            init(com.ixnetor.common.base.BaseApplication.getAppContext());
        }
        File dir = new File(root, type.dir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (type.noMedia) {
            File noMedia = new File(dir, ".nomedia");
            try {
                noMedia.createNewFile();
            } catch (IOException ignored) {
                // the folder's files just show in the gallery
            }
        }
        return dir.getAbsolutePath();
    }

    /**
     * The path of name in the folder.
     */
    public static String getAbsPath(PubDirType type, String name) {
        return getPublicDir(type) + File.separator + name;
    }
}
