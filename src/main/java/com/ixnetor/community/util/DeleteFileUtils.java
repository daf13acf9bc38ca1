package com.ixnetor.community.util;

import java.io.File;

/**
 * Removes temporary files the app made, such as cropped or compressed pictures.
 */
public class DeleteFileUtils {

    /** Deletes the file at path if it is a file; a null or empty path does nothing. */
    public static boolean deleteTempFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
