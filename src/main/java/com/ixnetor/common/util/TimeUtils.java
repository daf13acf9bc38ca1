package com.ixnetor.common.util;

import com.ixnetor.common.helper.LanguageHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times and lengths of time as display text.
 */
public class TimeUtils {

    /**
     * A media length in milliseconds as "mm:ss".
     */
    public static String timeParse(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String mills2MinSecond(long millis) {
        return timeParse(millis);
    }

    /**
     * Seconds as "HH:mm:ss".
     */
    public static String secondToTime(int seconds) {
        return UnitUtils.roundingTime(seconds);
    }

    /**
     * A server time (seconds, or milliseconds) as "yyyy-MM-dd".
     */
    public static String timeParseYearMonthDay(long time) {
        long millis = time < 100000000000L ? time * 1000 : time;
        return new SimpleDateFormat("yyyy-MM-dd", LanguageHelper.getInstance().getCurrentLocal()).format(new Date(millis));
    }
}
