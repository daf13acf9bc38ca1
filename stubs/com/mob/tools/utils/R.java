/*
 * Stand-in for the MobTools resource helper: the ShareSDK cache folder.
 */
package com.mob.tools.utils;

import android.content.Context;

import java.io.File;

public class R {
    /** The cache folder (made if missing), or its sub-folder of that name. */
    public static String getCachePath(Context context, String category) {
        File dir = new File(context.getCacheDir(), "ShareSDK");
        if (category != null) {
            dir = new File(dir, category);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
