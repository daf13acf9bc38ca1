package com.ixnetor.community.util;

import android.content.Context;
import android.os.Environment;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.CommonDirType;
import com.ixnetor.common.util.DirManager;

import java.io.File;

/**
 * Folders and files the app keeps: a folder per CommonDirType in the app's files, the HTTP cache
 * in the cache folder, and the shared picture folder.
 */
public class StorageUtils {

    public enum PubDirType {
        COMMON_PICTURE
    }

    /** The folder of type inside the app's files, created when missing. */
    public static File getCommonDir(CommonDirType type) {
        return DirManager.getFilesDir(type.name().toLowerCase());
    }

    /** The file name in the folder of type; the file itself is not created. */
    public static File getCommonFile(CommonDirType type, String name) {
        return new File(getCommonDir(type), name);
    }

    /** The file or folder name in the app's cache folder. */
    public static File getCacheFile(String name) {
        return new File(BaseApplication.getAppContext().getCacheDir(), name);
    }

    /** The shared folder of type: pictures saved here show in the gallery. */
    public static File getPubDir(PubDirType type) {
        Context context = BaseApplication.getAppContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = DirManager.getFilesDir(Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
