/*
 * Stand-in for the Facebook SDK's app event logger. Facebook's servers can't be reached from this
 * host, so the events it is given go nowhere.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
    }
}
