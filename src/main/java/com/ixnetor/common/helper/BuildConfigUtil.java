/*
 * Reports build and market flags: isGooglePlay and isChinese read static Boolean overrides that
 * callers may set, falling back to true and false while unset.
 */
package com.ixnetor.common.helper;

public class BuildConfigUtil {
    public static Boolean isSetGooglePlay;

    public static boolean isGooglePlay() {
        return isSetGooglePlay != null ? isSetGooglePlay : true;
    }
    public static Boolean isChinese;

    public static boolean isChinese() {
        return isChinese != null ? isChinese : false;
    }

    public static boolean isDebug(){
        return false;
    }

    public static String getBuildTime() {
        return "2020-06-20 18:32";
    }
}
