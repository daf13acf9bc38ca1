package com.ixtevo.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixtevo.Basic;

/** Logs shares (asked for, then done) by channel, and plain screen visits, to Firebase Analytics. */
public class YzLogHelper {
    public static final int ShareMode_Request = 1;
    public static final int ShareMode_Success = 2;

    private static YzLogHelper instance;

    /** The share channels. */
    public enum MODE {
        MODE_WECHAT, MODE_MOMENTS, MODE_FACEBOOK, MODE_TWITTER, MODE_LINE, MODE_WHATSAPP
    }

    public static YzLogHelper getInstance() {
        if (instance == null) {
            instance = new YzLogHelper();
        }
        return instance;
    }

    /** state is ShareMode_Request or ShareMode_Success; mode may be null (copy link). */
    public void logShare(MODE mode, int state, String roomId, int stype) {
        if (Basic.context == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.METHOD, mode == null ? "link" : mode.name());
        params.putString("state", state == ShareMode_Success ? "success" : "request");
        params.putString("room_id", roomId);
        params.putInt("stype", stype);
        FirebaseAnalytics.getInstance(Basic.context).logEvent(FirebaseAnalytics.Event.SHARE, params);
    }

    /** A visit of the screen (extra, if given, says more). */
    public void logNormal(Context context, String extra) {
        if (context == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("extra", extra);
        FirebaseAnalytics.getInstance(context).logEvent("normal", params);
    }
}
