package com.ixnetor.common.util;

import android.text.TextUtils;

import java.io.File;

/**
 * Removes the temporary files a page made (a cropped face, a compressed picture).
 */
public class DeleteFileUtils {

    public static boolean deleteTempFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
