/*
 * Stand-in for the ByteDance TTSDK analytics (AppLog) client interface that the SDK reports to.
 */
package com.prirovio.common.applog;

import com.prirovio.common.Parameter;

import org.json.JSONObject;

public interface IAppLogEngine {
    void onUpload(String event, JSONObject params);

    String getDeviceID();

    String getUUID();

    void onPause();

    void onResume();

    void addDataObserver(IApplogObserver observer);

    Parameter getConfig();
}
