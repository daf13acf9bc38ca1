/*
 * Stand-in for the Twitter Kit entry point (not served): remembers the context it was set up
 * with and holds the kit's logger.
 */
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {
    private static Context context;
    private static final Logger logger = new Logger();

    public static void initialize(Context context) {
        Twitter.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static Logger getLogger() {
        return logger;
    }
}
