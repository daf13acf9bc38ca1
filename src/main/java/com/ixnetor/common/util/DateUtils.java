/*
 * Turns millisecond timestamps and "yyyy-MM-dd HH:mm" strings into display text, with relative
 * wording measured against the current clock. Every method builds a fresh SimpleDateFormat or
 * Calendar per call, using the locale from LanguageHelper and the default time zone, so no state
 * is shared between calls. Several methods chain: formatDateTime(long) formats a timestamp, then
 * hands the string to formatDateTime(String) for today/yesterday trimming, and formatDateTime3
 * trims that result further. formatToReadableDateText chooses among hour-minute, yesterday,
 * weekday and full-date forms through isYesterday, weekOne and formatDateTime. convertToRecentDate
 * builds a RecentDate that the RecentDate overload of formatToRecentDateText and
 * convertToRecentDateIsYestoday then read.
 */
package com.ixnetor.common.util;

import com.ixnetor.common.R;
import com.ixnetor.common.helper.LanguageHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    //根据是否为当天调整日期格式
    public static String formatDateTime(String time) {
        String result = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", LanguageHelper.getInstance().getCurrentLocal());
        Date date;
        try {
            // A null or empty input returns "" without parsing, and so does any text that fails to
            // parse.
            if (time != null && !"".equals(time)) {
                date = sdf.parse(time);
            } else {
                return result;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return result;
        }
        // c starts as the current time only so its date fields can be copied. It is later
        // overwritten with the parsed date before the comparison.
        Calendar c = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        today.set(Calendar.YEAR, c.get(Calendar.YEAR));
        today.set(Calendar.MONTH, c.get(Calendar.MONTH));
        today.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // yesterday ends up at the start of the previous day. add() rolls across month and year
        // boundaries, so the first of a month becomes the last day of the month before.
        Calendar yesterday = Calendar.getInstance();
        yesterday.set(Calendar.YEAR, c.get(Calendar.YEAR));
        yesterday.set(Calendar.MONTH, c.get(Calendar.MONTH));
        yesterday.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 0);
        yesterday.set(Calendar.MINUTE, 0);
        yesterday.set(Calendar.SECOND, 0);
        c.setTime(date);
        // Times at or after today's midnight show only "HH:mm". Times within yesterday get the
        // localized yesterday prefix. Older times are returned unchanged.
        if (!c.before(today)) {
            // Splitting on the single space of the pattern leaves the "HH:mm" half in str[1]. For
            // example, an input ending in " 14:05" yields "14:05".
            String str[] = time.split(" ");
            result = str[1];
        } else if (c.before(today) && c.after(yesterday)) {
            String str[] = time.split(" ");
            result = ResourceUtils.getString(R.string.yesterday) + " " + str[1];
        } else {
            result = time;
        }
        return result;
    }

    /**
     * Splits ms by successive remainders into days, hours and minutes, and only those three parts
     * are appended. For example, 90061000 ms gives 1 day, 1 hour and 1 minute, so the output is
     * the localized day unit, then "1小时1分钟".
     */
    public static String formatDayHourMinute(long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            sb.append(day + ResourceUtils.getString(R.string.day));
        }
        if (hour > 0) {
            sb.append(hour + "小时");
        }
        if (minute > 0) {
            sb.append(minute + "分钟");
        }
        // Any value under one minute, including zero or a negative one, still renders as one
        // minute.
        if (day <= 0 && hour <= 0 && minute <= 0) {//毫秒显示为分钟 1
            sb.append("1分钟");
        }
        return sb.toString();
    }

    public static String formatDay(long ms) {
        // This is the number of milliseconds in a day. Integer division truncates, so 129600000 ms
        // (a day and a half) gives 1.
        Integer dd = 86400000;
        Long day = ms / dd;
        StringBuffer sb = new StringBuffer();
        sb.append(day + ResourceUtils.getString(R.string.day_single));
        return sb.toString();
    }

    public static String formatDateTime(String pattern, long time) {
        // A timestamp of exactly 0 returns "" instead of formatting the epoch.
        if (0 == time) {
            return "";
        }
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(pattern, LanguageHelper.getInstance().getCurrentLocal());
        return format.format(date);
    }

    /**
     * @return yyyy-MM-dd HH:mm
     */
    public static String simpleFormatDateTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", LanguageHelper.getInstance().getCurrentLocal());
        return format.format(new Date(time));
    }

    /**
     * 从毫秒数 转化为 yyyy-MM-dd HH:mm 时间格式
     */
    public static String formatDateTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", LanguageHelper.getInstance().getCurrentLocal());
        // The value round-trips through its string form so that the today/yesterday shortening of
        // formatDateTime(String) applies.
        return formatDateTime(format.format(new Date(time)));
    }

    /**
     * 从毫秒数 转化为 yyyy-MM-dd HH-mm-ss 时间格式
     */
    public static String formatTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", LanguageHelper.getInstance().getCurrentLocal());
        return format.format(new Date(time));
    }

    /**
     * @return yyyy-MM-dd
     */
    public static String formatDateTime2(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", LanguageHelper.getInstance().getCurrentLocal());
        return format.format(new Date(time));
    }


    /**
     * 格式化今年可省略年份
     */
    public static String formatDateTime3(long time) {
        // The input may come back as "HH:mm" (today), "<yesterday> HH:mm" or a full "yyyy-MM-dd
        // HH:mm".
        String dateTime = formatDateTime(time);
        Calendar calendar = Calendar.getInstance();
        String[] times = dateTime.split(" ");
        // A today result has no space and is returned as is. Otherwise the first token is kept:
        // the yesterday label, or the date, which loses a leading "<current year>-" so only
        // "MM-dd" is left.
        if (times != null && times.length != 1) {
            dateTime = dateTime.split(" ")[0];
            String currentYear = calendar.get(Calendar.YEAR) + "-";
            if (dateTime.startsWith(currentYear)) {
                dateTime = dateTime.replace(currentYear, "");
            }
        }

        return dateTime;
    }

    /**
     * @return M月d日
     */
    public static String formatDateTime4(long time) {
        SimpleDateFormat format = new SimpleDateFormat("M月d日", LanguageHelper.getInstance().getCurrentLocal());
        return format.format(new Date(time));
    }

    /**
     * @return yyyy.MM.dd
     */
    public static String formatDateTime5(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", LanguageHelper.getInstance().getCurrentLocal());
        return format.format(new Date(time));
    }

    public static boolean judge(int year) {
        // This is the Gregorian leap-year rule. A year divisible by 400 is a leap year, a year
        // divisible by 100 but not by 400 is not, and any other year divisible by 4 is.
        return (year % 400 == 0) || ((year % 4 == 0) && (year % 100 != 0));
    }//判断闰年，如果是闰年返回为true

    /**
     * month is 1-based, with 2 for February. Any value other than 2, 4, 6, 9 or 11, including one
     * out of range, returns 31.
     */
    public static int calculate(int year, int month) {
        boolean judge = judge(year);
        if (judge && month == 2) {
            return 29;
        } else if (!judge && month == 2) {
            return 28;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            return 30;
        } else {
            return 31;
        }
    }

    /***
     * 值对象日期的描述
     */
    public static final class RecentDate {
        /**
         * 秒描述类型
         */
        public final static int TYPE_SEC = 0;
        /**
         * 分钟描述类型
         */
        public final static int TYPE_MIN = 1;
        /**
         * 小时描述类型
         */
        public final static int TYPE_HOUR = 2;
        /**
         * 天数描述类型
         */
        public final static int TYPE_DAY = 3;

        /**
         * Holds one of the TYPE_ constants, which tells the unit in which data is counted.
         */
        private int type;
        /**
         * Holds the whole number of units, truncated, for example 2 for 2 h 59 min under
         * TYPE_HOUR.
         */
        private int data;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getData() {
            return data;
        }

        public void setData(int data) {
            this.data = data;
        }
    }

    /***
     * @param date 毫秒
     * @return RecentDate
     */
    public static RecentDate convertToRecentDate(long date) {
        long now = System.currentTimeMillis();
        // A timestamp in the future yields null, which the callers below turn into "" or 1.
        if (date > now) {
            return null;
        } else {
            RecentDate recentDate = new RecentDate();

            // Each larger unit overwrites the result whenever at least one of it has passed. For
            // example, 7200000 ms gives 7200 s, then 120 min, then 2 h and 0 days, so the result
            // is TYPE_HOUR with data 2.
            long dis = now - date;
            long sec = dis / 1000;
            recentDate.type = RecentDate.TYPE_SEC;
            recentDate.data = (int) sec;
            long min = sec / 60;
            if (min > 0) {//大于1分
                recentDate.type = RecentDate.TYPE_MIN;
                recentDate.data = (int) min;

                long hour = min / 60;
                if (hour > 0) {//>1小时
                    recentDate.type = RecentDate.TYPE_HOUR;
                    recentDate.data = (int) hour;
                    long day = hour / 24;
                    if (day > 0) {//>1天
                        recentDate.type = RecentDate.TYPE_DAY;
                        recentDate.data = (int) day;
                    }
                }
            }
            return recentDate;
        }

    }

    /**
     * Compares only the count, whatever its unit. A null result or a count of at most 1 gives 1, 2
     * to 6 gives 2, and 7 or more gives 3. For example, 3 days back gives 2, while 30 minutes back
     * gives 3.
     */
    public static int convertToRecentDateIsYestoday(long date) {
        RecentDate recentDate = convertToRecentDate(date);
        if (recentDate == null) {
            return 1;
        }
        if (recentDate.data <= 1) {
            return 1;
        } else if (recentDate.data < 7) {
            return 2;
        } else
            return 3;
    }

    public static String formatToRecentDateText(Long date) {
        // A null date gives "". A future date also gives "", because convertToRecentDate returns
        // null for it.
        if (date == null) {
            return "";
        }

        RecentDate cr = convertToRecentDate(date);
        return formatToRecentDateText(cr);
    }

    public static String formatToExactlyDateText(long date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", LanguageHelper.getInstance().getCurrentLocal());
        return format.format(new Date(date));
    }

    public static String formatToHourMinuteDateText(long date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", LanguageHelper.getInstance().getCurrentLocal());

        return format.format(new Date(date));
    }

    /**
     * 将日期格式化为分秒
     */
    public static String formatToMinute(long ms) {
        // Minutes are not capped at 60. For example, 3725000 ms gives 62 minutes and 5 seconds in
        // the short localized units, and anything under one second gives "".
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long minute = ms / mi;
        Long second = (ms - minute * mi) / ss;

        String result = "";
        if (minute > 0) {
            result = minute + ResourceUtils.getString(R.string.time_unit_minute_shortening);
        }
        if (second > 0) {
            result += second + ResourceUtils.getString(R.string.time_unit_second_shortening);
        }
        return result;
    }


    public static String formatToReadableDateText(long date) {
        String dateText = "";
        long now = System.currentTimeMillis();
        // A future timestamp shows the current time as hour and minute instead of its own value.
        if (date > now) {
            dateText = formatToHourMinuteDateText(now);
        } else {
            // Counts full 24-hour periods, not calendar days. That is why a time less than 24
            // hours back is also checked for whether it fell on the previous calendar day.
            long dayDis = (now - date) / 1000 / 60 / 60 / 24;
            if (dayDis <= 0) {//今天
                if (isYesterday(date)) {
                    dateText = ResourceUtils.getString(R.string.yesterday) + " " + formatToHourMinuteDateText(date);
                } else {
                    dateText = formatToHourMinuteDateText(date);
                }

            } else if (dayDis == 1) {//昨天
                // 24 to 48 hours back always gets the yesterday label.
                dateText = ResourceUtils.getString(R.string.yesterday) + " " + formatToHourMinuteDateText(date);
            } else if (dayDis > 1 && dayDis < 7) {//一周内
                // 2 to 6 full days back shows the weekday name from weekOne followed by the time.
                dateText = weekOne(date) + " " + formatToHourMinuteDateText(date);//星期一 12:13
            } else if (dayDis >= 7) {//一周前，显示具体日期
                // From 7 days back, formatDateTime(long) yields the full "yyyy-MM-dd HH:mm", since
                // such a date is neither today nor yesterday.
                dateText = formatDateTime(date);
            } else {
                dateText = formatToExactlyDateText(date);//yyyy年MM月dd日 HH:mm
            }

        }
        return dateText;
    }

    public static String formatToRecentDateText(RecentDate date) {
        if (date == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append(date.data);
        // The literal cases 0 to 3 match TYPE_SEC to TYPE_DAY. An unknown type leaves just the
        // bare number.
        switch (date.type) {
            case 0:
                // For the seconds case the count appended above is removed, so only the fixed text
                // remains.
                sb.delete(0, sb.length());
                sb.append("刚刚");
                break;
            case 1:
                sb.append("分钟前");
                break;
            case 2:
                sb.append("小时前");
                break;
            case 3:
                sb.append("天前");
                break;
            default:
                break;
        }
        return sb.toString();
    }

    /**
     * 功能:根据传入的时间戳，显示是星期几
     */
    public static String weekOne(long time) {
        //获取是星期几
        String formatTime = formatTime(time);
        // The value makes a round trip through the "yyyy-MM-dd HH-mm-ss" string of formatTime and
        // back. Calendar numbers the weekdays 1 = Sunday through 7 = Saturday, and a parse failure
        // gives 0, which leaves the result null.
        int weekOne = getWeekOneInt(formatTime);
        String StringWeek = null;
        if (weekOne == 1) {
            StringWeek = "星期日";
        } else if (weekOne == 2) {
            StringWeek = "星期一";
        } else if (weekOne == 3) {
            StringWeek = "星期二";
        } else if (weekOne == 4) {
            StringWeek = "星期三";
        } else if (weekOne == 5) {
            StringWeek = "星期四";
        } else if (weekOne == 6) {
            StringWeek = "星期五";
        } else if (weekOne == 7) {
            StringWeek = "星期六";
        }
        return StringWeek;
    }

    /**
     * 返回星期的number，解析失败返回0
     */
    private static int getWeekOneInt(String data) {
        // This must stay the same pattern as formatTime, or the parse fails and 0 is returned.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", LanguageHelper.getInstance().getCurrentLocal());
        Date date = null;
        try {
            date = format.parse(data);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal.get(Calendar.DAY_OF_WEEK);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean isToday(long when) {
        // Refers to the Android framework class with the same simple name, so it is fully
        // qualified.
        return android.text.format.DateUtils.isToday(when);
    }

    public static String formatIntervalFromSecond(int t) {
        if (t < 0) {
            return "";
        } else {
            String text = "";
            // From one hour up the output is "hh:mm" with the seconds dropped, for example 3725
            // gives "01:02". Below an hour it is "mm:ss", for example 125 gives "02:05". Hours
            // above 99 print all of their digits.
            if (t >= 60 * 60) {
                int hour = t / 3600;
                text += (hour <= 9 ? ("0" + hour) : ("" + hour)) + ":";
                int min = (t % 3600) / (60);
                text += (min <= 9 ? ("0" + min) : ("" + min));
            } else {
                int min = t / 60;
                text += (min <= 9 ? ("0" + min) : ("" + min))
                        + ":";
                int sec = (t % 60);
                text += (sec <= 9 ? ("0" + sec) : ("" + sec));
            }
            return text;
        }
    }

    public static String toTime(long millisecond) {
        // Treats the argument as a count of seconds, so 3725 gives "01:02:05".
        int hour = (int) (millisecond / 3600);
        int minute = (int) ((millisecond - hour * 3600) / 60);
        int second = (int) (millisecond % 60);

        StringBuilder stringBuilder = new StringBuilder()
                .append(String.format("%02d", hour)).append(":")
                .append(String.format("%02d", minute)).append(":")
                .append(String.format("%02d", second));
        return stringBuilder.toString();
    }

    /**
     * Expects "yyyy-MM-dd"; a string that does not parse gives 0 (no age). Counts completed
     * years, so a birthday later in the year than today lowers the age by one.
     */
    public static int getAge(String birthDayStr) {
        Date birthDay = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", LanguageHelper.getInstance().getCurrentLocal());
            birthDay = format.parse(birthDayStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        Calendar cal = Calendar.getInstance();
        // A birthday after now throws IllegalArgumentException instead of returning, so callers
        // must handle it.
        if (cal.getTime().before(birthDay)) { //出生日期晚于当前时间，无法计算
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);  //当前年份
        int monthNow = cal.get(Calendar.MONTH);  //当前月份
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); //当前日期
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;   //计算整岁数
        // Calendar.MONTH is 0-based on both sides, so the comparison stays consistent.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--;//当前日期在生日之前，年龄减一
            } else {
                age--;//当前月份在生日之前，年龄减一
            }
        }
        return age;
    }

    public static String getConstellation(int month, int day) {
        final String[] dateStr = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        // Each entry is the first day, within month index i, of the sign that follows the entry at
        // index i. The extra 13th name lets late-December days wrap around to the first sign.
        final int[] date = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        int start = month - 1;
        // For example, month 3 and day 21 gives start 2, and 21 is not below date[2] = 21, so the
        // result is dateStr[3]. A month outside 1 to 12 throws ArrayIndexOutOfBoundsException.
        return day < date[start] ? dateStr[start] : dateStr[start + 1];

    }

    public static boolean isYesterday(long bigDate) {
        //昨天00点的时间戳
        Calendar c = Calendar.getInstance();
        // Truncating to midnight first makes the comparison depend only on the calendar day, in
        // the default time zone.
        clearCalendar(c, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        c.add(Calendar.DATE, -1);
        long start = c.getTimeInMillis();

        c.setTimeInMillis(bigDate);
        // bigDate is cut to the start of its own day, so any time of day on the previous date
        // matches.
        clearCalendar(c, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        long end = c.getTimeInMillis();
        return start == end;
    }

    /**
     * 将指定的字段设置为0
     *
     * @param ca     日历
     * @param fields 要清零的字段
     */
    private static void clearCalendar(Calendar ca, int... fields) {
        for (int type : fields) {
            // Setting HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND to 0 moves the calendar to
            // midnight of the day it already holds.
            ca.set(type, 0);
        }
    }


    public static int getRemainSecondsToday() {
        Calendar curDate = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        curDate.setTime(date);
        // A day is added before the time fields are zeroed, so the last day of a month rolls over
        // to the 1st of the next. The result is then truncated to whole seconds, for example 30 at
        // 23:59:30.
        curDate.add(Calendar.DATE, 1);
        curDate.set(Calendar.HOUR_OF_DAY, 0);
        curDate.set(Calendar.MINUTE, 0);
        curDate.set(Calendar.SECOND, 0);
        curDate.set(Calendar.MILLISECOND, 0);
        Date tommorowDate = curDate.getTime();//获取明天的日期
        long secondInterval = (tommorowDate.getTime() - date.getTime()) / 1000;
        return (int) (secondInterval);
    }
}
