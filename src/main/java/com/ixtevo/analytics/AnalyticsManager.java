package com.ixtevo.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.UUID;

/**
 * The app's user analytics: a device id for this installation (driverId, also sent with every
 * request), the user it is attributed to, and the register and login events, reported to
 * Firebase Analytics.
 */
public class AnalyticsManager {
    private static final String PREF_NAME = "analytics";
    private static final String KEY_DRIVER_ID = "driver_id";
    private static AnalyticsManager instance;

    private Context context;
    private String driverId;
    private String uid;
    private boolean debug;

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    /** Reads (or makes, on the first start) this installation's device id. */
    public void init(Context context, boolean debug) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.debug = debug;
        SharedPreferences preferences = this.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        driverId = preferences.getString(KEY_DRIVER_ID, null);
        if (driverId == null) {
            driverId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_DRIVER_ID, driverId).apply();
        }
    }

    public String getDriverId() {
        return driverId;
    }

    public void setUid(String uid) {
        this.uid = uid;
        if (context != null) {
            FirebaseAnalytics.getInstance(context).setUserId(uid);
        }
    }

    public void logRegister() {
        log("sign_up");
    }

    public void logLogin() {
        log("login");
    }

    private void log(String event) {
        if (context == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("user_id", uid);
        params.putString("driver_id", driverId);
        params.putBoolean("debug", debug);
        FirebaseAnalytics.getInstance(context).logEvent(event, params);
    }
}
