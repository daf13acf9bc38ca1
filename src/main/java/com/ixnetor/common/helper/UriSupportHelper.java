package com.ixnetor.common.helper;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * A content:// URI another app (camera, cropper) may write a file of ours through; the app's
 * FileProvider ("<package>.fileprovider", paths in xml/file_paths_common) serves it.
 */
public class UriSupportHelper {

    public static Uri getUriForFile(Context context, String path) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }
}
