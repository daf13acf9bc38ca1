package com.ixnetor.common.util;

import android.os.SystemClock;

/**
 * Tells a repeated tap from the first one, so a double tap doesn't run an action twice.
 */
public class ClickUtil {
    private static long lastClickTime;
    private static long lastClickTimeInOneSecond;

    /**
     * True when the previous tap was less than half a second ago.
     */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public static boolean isFastDoubleClickInOneSecond() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTimeInOneSecond < 1000;
        lastClickTimeInOneSecond = now;
        return fast;
    }
}
