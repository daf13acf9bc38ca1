/*
 * Builds and wraps a LiveCore streaming core. The constructor routes AVLog output to the console,
 * chooses an app-log client, and gives the builder a monitor callback that forwards events to that
 * client. It then logs environment details, verifies the license, applies push settings from the
 * global SDK params, and finally creates the core. pause, resume and release delegate to the core.
 * License fields are fetched lazily and attached to uploaded event params.
 */
package com.prirovio.ttsdk.newapi;

import android.text.TextUtils;
import android.util.Log;

import com.prirovio.common.applog.IAppLogEngine;
import com.prirovio.common.env.Env;
import com.prirovio.common.globalsettings.GlobalSdkParams;
import com.prirovio.live.DefaultAppLogMonitor;
import com.prirovio.ttlicense.Auth;
import com.ss.avframework.engine.MediaEngineFactory;
import com.ss.avframework.livestreamv2.core.LiveCore;
import com.ss.avframework.utils.AVLog;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveCoreEngine extends BaseLiveCoreEngine{

    private static final String TAG = "LiveEngine";

    /**
     * Sends every AVLog record to the console; installed at construction and detached in release.
     */
    AVLog.ILogFilter filter = new AVLog.ILogFilter() {
        public void print(int level, String tag, String msg, Throwable throwable) {
            AVLog.logToConsole(level,tag,msg,throwable);
        }
    };

    private LiveCore mLiveCore;

    private IAppLogEngine mILogMonitor;
    private Auth.LicenseInfo mLicenseInfo;

    public LiveCoreEngine(final LiveCoreBuilder builder) {
        AVLog.setupLogIODevice(filter);

        mILogMonitor = Env.getAppLogClient();
        // The default monitor is used only when Env supplies no client and DefaultAppLogMonitor is
        // valid; its callback forwards params unchanged, without license info or module_id.
        if (mILogMonitor == null && DefaultAppLogMonitor.isValid()) {
            mILogMonitor = new DefaultAppLogMonitor();
            builder.setLogMonitor(new LiveCore.Builder.ILogMonitor() {
                @Override
                public void onLogMonitor(String key, JSONObject params) {
                    mILogMonitor.onUpload(key, params);
                }
            });
        } else {
            builder.setLogMonitor(new LiveCore.Builder.ILogMonitor() {
                @Override
                public void onLogMonitor(String key, JSONObject params) {
                    // The client is checked at call time; when Env had no client and the default
                    // was invalid, events are silently dropped.
                    if (mILogMonitor != null) {
                        try {
                            if (params != null) {
                                // Only non-null params are enriched; a JSONException is printed
                                // and the event is still uploaded.
                                appendLicenseInfo(params);
                                params.put("module_id", 2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mILogMonitor.onUpload(key, params);
                    }
                }
            });
        }

        AVLog.iod(TAG, "TTSDK Version: " + Env.getVersion());
        AVLog.iod(TAG, "TTSDK VersionCode: " + Env.getVersionCode());
        AVLog.iod(TAG, "TTSDK AppId: " + Env.getAppID());
        AVLog.iod(TAG, "TTSDK Flavor: " + Env.getFlavor());
        AVLog.iod(TAG, "TTSDK License: " + Env.getLicenseDir() + "/" + Env.getLicenseFileName());
        AVLog.iod(TAG, "TTSDK AppLog: " + (mILogMonitor == null ? "null" : mILogMonitor));
        if (mILogMonitor != null) {
            AVLog.iod(TAG, "TTSDK UUID: " + mILogMonitor.getUUID());
            AVLog.iod(TAG, "TTSDK DID: " + mILogMonitor.getDeviceID());
        }

        // The license must pass before builder.create; on failure an "auth: error" record is
        // logged and the RuntimeException is rethrown, so construction fails and no core is
        // created.
        try {
            checkLicense();
        } catch (Exception e) {
            JSONObject params = new JSONObject();
            try {
                params.put("auth", "error");
                appendLicenseInfo(params);
                Log.e(TAG, params.toString());
                AVLog.ioe(TAG, "License info " + params.toString());
            } catch (JSONException e1) {
            }
            e.printStackTrace();
            AVLog.ioe(TAG, "License exception.", e);
            throw e;
        }

        // Success logging is best effort; any exception here is ignored.
        try {
            JSONObject params = new JSONObject();
            params.put("auth", "done");
            appendLicenseInfo(params);
            AVLog.ioe(TAG, "License info " + params.toString());
        } catch (Exception ignored) {
        }

        // Must precede builder.create so the push settings reach the core.
        setParams(builder);

        mLiveCore = builder.create();
    }

    private void setParams(LiveCoreBuilder builder) {
        // Reads settings.sdk_params.live_push_settings; a missing level or an empty string
        // (optString's result for an absent key) leaves the builder unchanged.
        JSONObject sdk = GlobalSdkParams.getInstance().getSettings();
        if (sdk != null) {
            JSONObject sdkParams = sdk.optJSONObject("sdk_params");
            if (sdkParams != null) {
                String pushSetting = sdkParams.optString("live_push_settings");
                AVLog.iod(TAG, "TTSDK pushSetting: " + pushSetting);
                if (!TextUtils.isEmpty(pushSetting)) {
                    builder.setupSdkParams(pushSetting);
                }
            }
        }
    }

    /**
     * Caches the first non-null Auth.getLicenseInfo result and retries while it is null, leaving
     * params untouched in that case. The fields are serialized to a string under "license_info"
     * rather than nested; null modules becomes the text "null".
     */
    private void appendLicenseInfo(JSONObject params) {
        JSONObject licenseInfo = new JSONObject();
        if (mLicenseInfo == null) {
            mLicenseInfo = Auth.getLicenseInfo();
        }
        if (mLicenseInfo != null) {
            try {
                licenseInfo.put("appid", mLicenseInfo.appid);
                licenseInfo.put("pkgName", mLicenseInfo.packageName);
                licenseInfo.put("startTime", mLicenseInfo.startTime);
                licenseInfo.put("endTime", mLicenseInfo.endTime);
                licenseInfo.put("expired", mLicenseInfo.expired);
                licenseInfo.put("test", mLicenseInfo.test);
                licenseInfo.put("version", mLicenseInfo.licenseVersion);
                licenseInfo.put("activeHours", mLicenseInfo.activeTimeHour);
                licenseInfo.put("platform", mLicenseInfo.platform);
                licenseInfo.put("modules", mLicenseInfo.modules != null ? mLicenseInfo.modules : "null");
                params.put("license_info", licenseInfo.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    public void release() {
        // Detaches the console log device before releasing the core.
        AVLog.setupLogIODevice(null);
        filter = null;
        if (mLiveCore != null) {
            mLiveCore.release();
        }
    }

    public void pause() {
        // Guarded so pause is a no-op when no core exists.
        if (mLiveCore != null) {
            mLiveCore.pause();
        }
    }

    public void resume() {
        // Guarded so resume is a no-op when no core exists.
        if (mLiveCore != null) {
            mLiveCore.resume();
        }
    }

    public LiveCore getLiveCore() {
        return mLiveCore;
    }

    /**
     * Static, so it can run without an engine instance. Any value other than 1 throws; for
     * example, ret 0 gives "License invalid with ret 0".
     */
    public static Auth.AuthResult checkLicense() throws RuntimeException {
        int ret = MediaEngineFactory.checkLicense(Env.getApplicationContext(), Env.getLicenseDir(), Env.getLicenseFileName(), Env.getAppID());
        AVLog.ioe(TAG, "TTSDK checkLicense ret= " + ret);
        // 1 means the license is valid
        if (ret == 1) {
            return Auth.AuthResult.OK;
        }
        throw new RuntimeException("License invalid with ret " + ret);
    }
}
