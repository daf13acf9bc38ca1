/*
 * Sends a completed-registration event to Facebook's AppEventsLogger, tagged with a method name
 * derived from the app's login type number. The event is dropped when the SDK is not initialized.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

/**
 * Reports app events to Facebook's app analytics, when the Facebook SDK has been set up.
 */
public class FacebookEventHelper {
    private static final FacebookEventHelper INSTANCE = new FacebookEventHelper();

    public static FacebookEventHelper getInstance() {
        return INSTANCE;
    }

    /** A finished registration, by its way (2 WeChat, 4 Google, 5 Twitter, 6 Facebook, 7 phone, 8 LINE). */
    public void logCompletedRegistrationEvent(Context context, int openType) {
        // Nothing is queued here; an event sent before SDK setup is lost.
        if (!FacebookSdk.isInitialized()) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, registrationMethod(openType));
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
    }

    private static String registrationMethod(int openType) {
        switch (openType) {
            case 2:
                return "wechat";
            case 4:
                return "google";
            case 5:
                return "twitter";
            case 6:
                return "facebook";
            case 7:
                return "phone";
            case 8:
                return "line";
            default:
                // Unknown types are sent as their digits, so 3 becomes "3" and stays
                // distinguishable.
                return String.valueOf(openType);
        }
    }
}
