/*
 * Wraps the OpenInstall SDK: it passes the Application to the SDK, fetches install attribution
 * asynchronously and hands it to an OpenInstallCallback as InstallData, and reports effect points
 * and registrations. Also formats timestamps and returns the build's invite code.
 */
package com.ixnetor.open.install;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.model.AppData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OpenInstallUtils {

    public static void init(Application context) {
        OpenInstall.init(context);
    }

    public static void getInstallData(final OpenInstallCallback callback) {
        OpenInstall.getInstall(new com.fm.openinstall.listener.AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                // Only the channel and the raw data field of the SDK result are kept.
                callback.onResult(new InstallData(appData.getChannel(), appData.data));
            }
        });
    }

    /**
     * Same as the static form, with the result delivered on the given handler's thread.
     */
    public void getInstallData(final OpenInstallCallback callback, final Handler handler) {
        // Re-posts the static form's result so the callback runs on the handler's thread, not the
        // SDK's.
        getInstallData(installData -> handler.post(() -> callback.onResult(installData)));
    }

    private static final String POINT_ID_OPEN_APP = "open_app";

    public static void reportEffectPointOpenApp() {
        try {
            // Reports one occurrence of the open-app point; any exception is printed and swallowed
            // so callers are never interrupted.
            OpenInstall.reportEffectPoint(POINT_ID_OPEN_APP, 1L);
        } catch (Exception pE) {
            pE.printStackTrace();
        }
    }



    // 上报注册数据, 可以根据自己定义
    public static void reportRegister() {
        Log.d("OpenInstallUtils", "OpenInstallUtils reportRegister()");
        OpenInstall.reportRegister();
    }

    public static String formatDateTime(long time, String pattern) {
        // A new formatter per call, using the default locale and time zone; an invalid pattern
        // throws IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date = new Date(time);
        return format.format(date);
    }

    public static String getOpeninstallInviteCode() {
        return BuildConfig.INVITE_CODE;
    }

}
