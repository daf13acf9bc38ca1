/*
 * screenOn makes a new bright wake lock on each call with a timeout, so the lock frees itself.
 * isScreenLocked reports whether the keyguard is showing.
 */
package com.ixnetor.community.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import com.ixnetor.common.base.BaseApplication;

/**
 * Turns the screen on for an incoming call or message.
 */
public class WakeAndLockUtils {
    private static final long SCREEN_ON_MS = 10000L;

    /** Lights the screen for ten seconds. */
    public void screenOn() {
        PowerManager powerManager = (PowerManager) BaseApplication.getAppContext().getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            return;
        }
        // ACQUIRE_CAUSES_WAKEUP turns the screen on now instead of only keeping it on.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "community:screenOn");
        // The timed acquire releases the lock by itself, since no reference to it is kept to
        // release it by hand.
        wakeLock.acquire(SCREEN_ON_MS);
    }

    public static boolean isScreenLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }
}
