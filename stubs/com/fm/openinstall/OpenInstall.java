/*
 * Stand-in for the OpenInstall install-attribution SDK. Its attribution cloud is not reachable
 * from this host: the install query answers with no data (no channel, no parameters), and the
 * reports are counted locally and sent nowhere.
 */
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

import java.util.HashMap;
import java.util.Map;

public class OpenInstall {
    private static Context appContext;
    private static int registerCount;
    private static final Map<String, Long> effectPoints = new HashMap<>();

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Answers on the main thread, as a query that found no attribution data. */
    public static void getInstall(final AppInstallAdapter adapter) {
        if (adapter == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.onInstall(new AppData("", ""));
            }
        });
    }

    public static synchronized void reportRegister() {
        registerCount++;
    }

    public static synchronized void reportEffectPoint(String pointId, long value) {
        Long total = effectPoints.get(pointId);
        effectPoints.put(pointId, (total == null ? 0L : total) + value);
    }
}
