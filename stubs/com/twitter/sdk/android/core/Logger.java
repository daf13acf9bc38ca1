/* Stand-in for the Twitter Kit logger (not served): keeps the log level the app sets. */
package com.twitter.sdk.android.core;

import android.util.Log;

public class Logger {
    private int logLevel = Log.INFO;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
