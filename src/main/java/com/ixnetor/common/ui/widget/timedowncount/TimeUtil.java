package com.ixnetor.common.ui.widget.timedowncount;

import java.util.Locale;

/**
 * Lengths of time as a countdown shows them.
 */
public class TimeUtil {

    /**
     * "mm:ss" under an hour, "HH:mm:ss" under a day, "Nd HH:mm:ss" above.
     */
    public static String getActivityCountDownStrategyTime(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        long days = seconds / 86400;
        long hours = seconds / 3600 % 24;
        long minutes = seconds / 60 % 60;
        long secs = seconds % 60;
        if (days > 0) {
            return String.format(Locale.US, "%dd %02d:%02d:%02d", days, hours, minutes, secs);
        }
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
