package com.ixnetor.common.util;

import android.os.Handler;

/**
 * Runs an action after a pause in the user's input: each new call replaces the one waiting.
 */
public class HandlerDelayUtil {

    public static void setDelayRunnable(Handler handler, Runnable runnable, long delayMillis) {
        if (handler == null) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(runnable, delayMillis);
    }

    public static void release(Handler handler) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
