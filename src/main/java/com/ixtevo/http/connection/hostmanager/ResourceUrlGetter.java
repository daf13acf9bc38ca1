/*
 * Turns resource paths such as images and videos into full URLs. A path gets the current host's
 * CDN plus "/comm" as a prefix unless it is empty or already contains "://".
 */
package com.ixtevo.http.connection.hostmanager;

import android.text.TextUtils;

public class ResourceUrlGetter {

    /**
     * 资源类的url，如图片视频等
     */
    public static String getResourceUrl(String resUrl){
        return getSrcPic(resUrl);
    }

    /** A video's path as a URL on the resource host, as a picture's; full URLs stay. */
    public static String getVideoUrlPic(String videoPath) {
        return getSrcPic(videoPath);
    }

    public static String getSrcPic(String picpath) {
        return getPicUrlPrefix(picpath) + picpath;
    }

    private static String getPicUrlPrefix(String picpath) {
        if (TextUtils.isEmpty(picpath) || hasPrefix(picpath)) {
            return "";
        }
        return getPicUrlPrefix();
    }

    public static boolean hasPrefix(String p) {
        return p.contains("://");
    }

    public static String getPicUrlPrefix() {
        return HostManager.getInstance().get().getPhoto();
    }

}
