/*
 * Stand-in for the ByteDance TTSDK settings store. The settings come from the vendor's cloud,
 * which this host can't reach: there are none, and listeners are kept but never told of a change.
 */
package com.prirovio.common.globalsettings;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GlobalSdkParams {
    private static final GlobalSdkParams INSTANCE = new GlobalSdkParams();

    private final List<GlobalSdkParamsListener> listeners = new CopyOnWriteArrayList<>();

    public static GlobalSdkParams getInstance() {
        return INSTANCE;
    }

    public void addListener(GlobalSdkParamsListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Null: no settings were ever fetched. */
    public JSONObject getSettings() {
        return null;
    }
}
