/*
 * Bridges Java to the native ttlicense library, which is loaded once when the class initializes.
 * checkAuth registers a settings listener, then runs the native checkLicense for module indices 0
 * through 5. Each check uses the license directory, file name and app id from Env plus the
 * context's package name, and logs its result and time cost; checkAuth itself always returns 0.
 * getLicenseInfo turns the string array from getAuthTokenInfo into a LicenseInfo and depends on
 * the native side returning its fields in a fixed order.
 */
package com.prirovio.ttlicense;

import android.content.Context;

import com.prirovio.common.env.Env;
import com.prirovio.common.globalsettings.GlobalSdkParams;
import com.prirovio.common.globalsettings.GlobalSdkParamsListener;
import com.prirovio.common.utils.TTVideoLog;

import org.json.JSONObject;

public class Auth {

    static {
        // Runs once at class initialization, before any native method below can be called; if the
        // library cannot be found, the UnsatisfiedLinkError propagates from the first use of Auth.
        System.loadLibrary("ttlicense");
    }

    /**
     * license授权结果
     */
    public enum AuthResult {
       FAIL,OK
    }

    /**
     * LICENSE 信息
     */
    public static class LicenseInfo {
        /**
         * Filled only by getLicenseInfo; when no token is available every field keeps its Java
         * default.
         */
        public String appid;
        public String packageName;
        public String startTime;
        public String endTime;
        public boolean expired;
        public boolean test;
        public String licenseVersion;
        public double activeTimeHour;
        public String platform;
        public String[] modules;
    }


    public static int checkAuth(Context context) {
        GlobalSdkParams.getInstance().addListener(new GlobalSdkParamsListener() {
            @Override
            public void onNotify(int type) {
                // On each notification the listener reads sdk_params and then live_push_settings
                // from the current settings, stopping at the first missing object.
                JSONObject params = GlobalSdkParams.getInstance().getSettings();
                if (params != null) {
                    JSONObject sdk_params = params.optJSONObject("sdk_params");
                    if (sdk_params != null) {
                        JSONObject liveSetting = sdk_params.optJSONObject("live_push_settings");
                        if (liveSetting != null) {
                           liveSetting.optInt("live_sdk_license_expired_available");
                        }
                    }
                }
            }
        });
        // Module indices 0 to 5 are checked in order; each native result goes only into the debug
        // log.
        for (int i=0;i<6;++i) {
            long cnt = System.currentTimeMillis();
            int ret = checkLicense(Env.getLicenseDir(), Env.getLicenseFileName(), Env.getAppID(), context.getPackageName(), i);
            // The cost is wall-clock milliseconds measured around the single native call.
            TTVideoLog.d("Auth",String.format("init module:%d val:%d cost:%d",i,ret, System.currentTimeMillis()-cnt));
        }
        return 0;
    }

    /**
     * Always returns a non-null LicenseInfo; when the native token array is null, the strings stay
     * null, the flags false and activeTimeHour 0.0.
     */
    public static LicenseInfo getLicenseInfo() {
        LicenseInfo info = new LicenseInfo();
        String[] arr =  getAuthTokenInfo();
        if (arr != null) {
            info.appid = arr[0];
            info.packageName = arr[1];
            info.startTime = arr[2];
            info.endTime = arr[3];
            info.activeTimeHour = Double.valueOf(arr[4]);
            // Slots 5 and 6 are flags: only the exact string "1" gives true, so "0", "true" or
            // null give false.
            info.expired = "1".equals(arr[5]);
            info.test = "1".equals(arr[6]);
            info.licenseVersion = arr[7];
            info.platform = arr[8];
            // Modules come from a separate native call and are stored as returned, null included.
            info.modules = getAuthTokenModules();
        }
        return info;
    }

    public static void openLicenseLog(boolean flag) {
        openLog(flag);
    }

    private static native int checkLicense(String lisenseDir, String licenseFile, String appId, String packageName, int modelType);
    public static native void setSetting(String jsonSetting);
    public static native String[] getAuthTokenModules();
    public static native void openLog(boolean logEnable);
    public static native String[] getAuthTokenInfo();
}
