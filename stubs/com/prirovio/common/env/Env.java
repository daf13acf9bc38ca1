/*
 * Stand-in for the ByteDance TTSDK environment holder: keeps the SdkContextEnv the app sets up
 * at start and answers the SDK-wide settings from it.
 */
package com.prirovio.common.env;

import android.content.Context;

import com.prirovio.common.applog.IAppLogEngine;

public class Env {
    /** What the app tells the SDK about itself. */
    public interface SdkContextEnv {
        Context getApplicationContext();

        String getAppName();

        String getAppID();

        String getAppRegion();

        Thread.UncaughtExceptionHandler getUncaughtExceptionHandler();

        String getLicenseFileName();

        String getLicenseDir();
    }

    private static final String VERSION = "1.0.0";
    private static final int VERSION_CODE = 1;
    private static final String FLAVOR = "standin";

    private static volatile SdkContextEnv sEnv;

    public static void setupSDKEnv(SdkContextEnv env) {
        sEnv = env;
    }

    public static Context getApplicationContext() {
        SdkContextEnv env = sEnv;
        return env == null ? null : env.getApplicationContext();
    }

    public static String getAppID() {
        SdkContextEnv env = sEnv;
        return env == null ? null : env.getAppID();
    }

    public static String getLicenseDir() {
        SdkContextEnv env = sEnv;
        return env == null ? null : env.getLicenseDir();
    }

    public static String getLicenseFileName() {
        SdkContextEnv env = sEnv;
        return env == null ? null : env.getLicenseFileName();
    }

    /** No analytics client is wired into this SDK. */
    public static IAppLogEngine getAppLogClient() {
        return null;
    }

    public static String getVersion() {
        return VERSION;
    }

    public static int getVersionCode() {
        return VERSION_CODE;
    }

    public static String getFlavor() {
        return FLAVOR;
    }
}
