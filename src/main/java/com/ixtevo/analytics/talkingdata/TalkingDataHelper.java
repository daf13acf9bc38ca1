/*
 * Forwards screen events to Firebase Analytics under the caller's event id. The three shorter
 * onEvent overloads fill the missing label or values with null and funnel into the four-argument
 * one. That method builds the parameter bundle and logs it.
 */
package com.ixtevo.analytics.talkingdata;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * The screens' click and flow events (event id, optional label and values), reported to Firebase
 * Analytics as events of that id.
 */
public class TalkingDataHelper {
    /**
     * Created together with the class, so getINSTANCE never returns null and needs no lock.
     */
    private static final TalkingDataHelper INSTANCE = new TalkingDataHelper();

    public static TalkingDataHelper getINSTANCE() {
        return INSTANCE;
    }

    public void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null, null);
    }

    public void onEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label, null);
    }

    public void onEvent(Context context, String eventId, Map<String, ?> values) {
        onEvent(context, eventId, null, values);
    }

    public void onEvent(Context context, String eventId, String label, Map<String, ?> values) {
        // Without a context or an event id, the event is dropped silently.
        if (context == null || eventId == null) {
            return;
        }
        Bundle params = new Bundle();
        // An empty label is left out rather than sent as an empty parameter.
        if (label != null && !label.isEmpty()) {
            params.putString("label", label);
        }
        if (values != null) {
            for (Map.Entry<String, ?> value : values.entrySet()) {
                // Every value is sent as a string through String.valueOf; for example, 3 becomes
                // "3" and a null value becomes "null".
                params.putString(value.getKey(), String.valueOf(value.getValue()));
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventId, params);
    }
}
