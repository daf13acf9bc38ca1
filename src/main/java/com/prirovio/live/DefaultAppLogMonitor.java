/*
 * Implements IAppLogEngine by forwarding uploads through reflection to an analytics class found by
 * name. The first onUpload resolves that class and three of its methods into static fields shared
 * by every instance; getDeviceID and getUUID read those fields, so they return an empty string
 * until an upload has run. Pause, resume, observers and config do nothing or return null.
 */
package com.prirovio.live;

import com.prirovio.common.Parameter;
import com.prirovio.common.applog.IAppLogEngine;
import com.prirovio.common.applog.IApplogObserver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 默认的AppLog监控埋点
 */

@Deprecated
public class DefaultAppLogMonitor implements IAppLogEngine {

    /**
     * Assigned after the methods are looked up, even if a method lookup fails, and never cleared,
     * so a failed method lookup is not retried; if the class itself is missing this stays null
     * and each upload looks again.
     */
    private static volatile Class sAppLogClass;
    private static Method sOnEvent;
    private static Method sGetDid;
    private static Method sGetUid;

    private final String TAG = DefaultAppLogMonitor.class.getName();

    public static boolean isValid() {
        try {
            Class<?> appLogEngineClass = Class.forName("com.prirovio.applog.AppLogEngine");
            // Class.forName never returns null, so a class that loads gives false and only a
            // missing one gives true.
            return appLogEngineClass == null;
        } catch (ClassNotFoundException e) {
            return true;
        }
    }

    private void onLogMonitor(String who, JSONObject info) {
        if (sAppLogClass == null) {
            synchronized (DefaultAppLogMonitor.class){
                // Rechecked under the class lock so only one thread runs the lookup, and a thread
                // entering after it succeeded skips it.
                if (sAppLogClass == null) {
                    Class cls = null;
                    try {
                        cls = Class.forName("com.bytedance.applog.AppLog");
                        String AppLogAPI = "onInternalEventV3";
                        sOnEvent = cls.getDeclaredMethod(AppLogAPI, String.class, JSONObject.class, String.class, String.class, String.class);
                        sGetDid = cls.getDeclaredMethod("getDid");
                        sGetUid = cls.getDeclaredMethod("getUserUniqueID");
                        sOnEvent.setAccessible(true);
                        sGetDid.setAccessible(true);
                        sGetUid.setAccessible(true);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    sAppLogClass = cls;
                }
            }
        }

        if (sAppLogClass != null && sOnEvent != null) {
            try {
                String APPID = "YOUR_APP_ID";
                // Writes into the caller's JSONObject, so the key remains after the call; a null
                // info throws here, is caught below and sends nothing.
                info.put("second_appid", APPID);
                sOnEvent.invoke(sAppLogClass, who, info, APPID, APPID, who);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public void onUpload(String who, JSONObject info) {
        onLogMonitor(who, info);
    }

    @Override
    public String getDeviceID() {
        if (sAppLogClass != null && sGetDid != null) {
            try {
                return (String) sGetDid.invoke(sAppLogClass);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    public String getUUID() {
        if (sAppLogClass != null && sGetUid != null) {
            try {
                return (String) sGetUid.invoke(sAppLogClass);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void addDataObserver(IApplogObserver observer) {
    }

    @Override
    public Parameter getConfig() {
        return null;
    }
}
