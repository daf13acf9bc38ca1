/*
 * Stand-in for the ByteDance TTSDK log helper: writes to the Android log.
 */
package com.prirovio.common.utils;

import android.util.Log;

public class TTVideoLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
