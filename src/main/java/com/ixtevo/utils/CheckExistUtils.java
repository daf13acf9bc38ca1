/*
 * Checks by package name whether an app is installed, passing the check on to SystemTool.
 */
package com.ixtevo.utils;

import android.content.Context;

/** Whether another app (WeChat, ...) is installed. */
public class CheckExistUtils {
    public static final String WECHAT_PAGENMAE = "com.tencent.mm";

    public static boolean isAvilible(Context context, String packageName) {
        return SystemTool.isAppInstalled(context, packageName);
    }
}
