package com.ixnetor.common.util;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Durations and amounts as display text.
 */
public class UnitUtils {

    /**
     * A player position or length in milliseconds as "mm:ss", or "h:mm:ss" from an hour up.
     */
    public static String playerDurationToTime(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        int hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Seconds as "HH:mm:ss".
     */
    public static String roundingTime(int seconds) {
        seconds = Math.max(seconds, 0);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * An amount with at most two decimals and no trailing zeros (12, 12.5, 12.25).
     */
    public static String formatFloat(double value) {
        return new DecimalFormat("0.##").format(value);
    }
}
