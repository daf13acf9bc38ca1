package com.ixnetor.common.util;

/**
 * URLs of the app's own files.
 */
public class AndroidUrlUtils {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    /**
     * The URL of a file in the app's assets ("expression/x.png").
     */
    public static String getAssetFileUrl(String path) {
        return ASSET_PREFIX + (path.startsWith("/") ? path.substring(1) : path);
    }
}
