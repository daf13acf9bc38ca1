package com.ixnetor.community.util;

import android.content.Context;

import com.ixnetor.common.base.BaseApplication;

import java.io.File;
import java.io.IOException;

/**
 * The app's folders for pictures, videos and downloads, under its external files folder (the
 * internal one when no external storage is mounted). The "no media" folders carry a .nomedia
 * file, so the gallery leaves their content out.
 */
public class FileDirManager {

    public enum PubDirType {
        PUB_DIR_TYPE_PIC_TEMP("pic_temp", false),
        PUB_DIR_TYPE_PIC_NO_MEDIA("pic_nomedia", true),
        PUB_DIR_TYPE_VIDEO("video", false),
        PUB_DIR_TYPE_VIDEO_NO_MEDIA("video_nomedia", true),
        PUB_DIR_NEW_APK("apk", false);

        final String folder;
        final boolean noMedia;

        PubDirType(String folder, boolean noMedia) {
            this.folder = folder;
            this.noMedia = noMedia;
        }
    }

    private static File root;

    /** Sets up the folders at app start. */
    public static void init(Context context) {
        root = rootOf(context);
        for (PubDirType type : PubDirType.values()) {
            getPublicDir(type);
        }
    }

    private static File rootOf(Context context) {
        File external = context.getExternalFilesDir(null);
        return external != null ? external : context.getFilesDir();
    }

    /** The folder of type, created when missing. */
    public static String getPublicDir(PubDirType type) {
        if (root == null) {
            root = rootOf(BaseApplication.getAppContext());
        }
        File dir = new File(root, type.folder);
        if (!dir.exists() && dir.mkdirs() && type.noMedia) {
            try {
                new File(dir, ".nomedia").createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return dir.getAbsolutePath();
    }

    /** The path of relativePath inside the folder of type. */
    public static String getAbsPath(PubDirType type, String relativePath) {
        return getPublicDir(type) + File.separator + relativePath;
    }
}
