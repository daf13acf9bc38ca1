/*
 * Turns millisecond timestamps and "yyyy-MM-dd HH:mm" strings into display text, either fixed
 * patterns in the current app locale or relative labels such as yesterday, weekday names or
 * "minutes ago". Several labels are built in stages: convertToRecentDate picks the largest whole
 * unit of elapsed time and formatToRecentDateText renders it, and formatDateTime(Long) formats the
 * instant first and then reuses the string version to choose between a time-only, yesterday or
 * full form. Nothing is cached: each call builds a new SimpleDateFormat and Calendar and reads the
 * clock, so results depend on when they are called. A few helpers also do calendar arithmetic:
 * leap years, month lengths, age and star sign.
 */
package com.ixnetor.common.util

import com.ixnetor.common.R
import com.ixnetor.common.helper.LanguageHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmStatic

object DateUtils {

    /**
     * 日期是最近毫秒数还是日期
     * 1, 今天  展示小时分钟
     * 2，在今天前两天之内     昨天
     * 3，异常 原样展示
     */
    //如果是今天，加上今天.
    fun formatDateTime(strTime: String?): String {
        var time = strTime
        //如果是昨天，加上”昨天“
        val locale = LanguageHelper.getInstance().currentLocal
        val dfs = SimpleDateFormat("yyyy-MM-dd HH:mm", locale)
        if (time == null || "" == time) {
            return ""
        }
        val dateTime: Date
        try {
            dateTime = dfs.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

        val date = Calendar.getInstance()
        val today = Calendar.getInstance()
        today.set(Calendar.YEAR, date.get(Calendar.YEAR))
        today.set(Calendar.MONTH, date.get(Calendar.MONTH))
        today.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH))
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.SECOND, 0)
        today.set(Calendar.MILLISECOND, 0)

        val yesterday = Calendar.getInstance()
        yesterday.set(Calendar.YEAR, date.get(Calendar.YEAR))
        yesterday.set(Calendar.MONTH, date.get(Calendar.MONTH))
        yesterday.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH))
        yesterday.add(Calendar.DAY_OF_MONTH, -1)
        yesterday.set(Calendar.HOUR_OF_DAY, 0)
        yesterday.set(Calendar.MINUTE, 0)
        yesterday.set(Calendar.SECOND, 0)
        yesterday.set(Calendar.MILLISECOND, 0)

        date.time = dateTime

        // A time at or after today's midnight keeps only its "HH:mm" part, e.g. "09:30". A time after
        // yesterday's midnight but before today's gets the localized yesterday prefix. Anything
        // older is returned unchanged in full.
        if (!date.before(today)) {
            time = time!!.split(" ".toRegex()).toTypedArray()[1]
        } else if (date.before(today) && date.after(yesterday)) {
            time = ResourceUtils.getString(R.string.yesterday) + " " + time!!.split(" ".toRegex()).toTypedArray()[1]
        }
        return time
    }

    /**
     * The remainder is carried down from days to hours to minutes. For example 90,061,000 ms gives
     * 1 day, then 3,661,000 ms gives 1 hour, then 61,000 ms gives 1 minute, so the text is the day
     * string, "1小时" and "1分钟". Units with a zero count are left out, and a span under a minute
     * gives "1分钟".
     */
    fun formatDayHourMinute(longtime: Long): String {
        var tatol = longtime
        val days = tatol / (60 * 60 * 1000 * 24)
        val strDays = days.toString() + ResourceUtils.getString(R.string.day)
        val hours = (tatol - days * (60 * 60 * 1000 * 24)) / (60 * 60 * 1000)
        tatol = tatol - days * (60 * 60 * 1000 * 24)
        var strHours = hours.toString() + "小时"
        val minutes = (tatol - hours * (60 * 60 * 1000)) / (60 * 1000)
        tatol = tatol - hours * (60 * 60 * 1000)
        var strMinutes = minutes.toString() + "分钟"
        val seconds = (tatol - minutes * (60 * 1000)) / 1000
        val buffer = StringBuffer()
        if (days > 0) {
            buffer.append(strDays)
        }
        if (hours > 0) {
            buffer.append(strHours)
        }
        if (minutes > 0) {
            buffer.append(strMinutes)
        }
        if (days <= 0 && hours <= 0 && minutes <= 0) {
            buffer.append("1分钟")
        }
        return buffer.toString()
    }

    /**
     * Whole days are found by truncating division, so 172,799,999 ms still reads as 1 day.
     */
    fun formatDay(longtime: Long): String {
        val days = longtime / (60 * 60 * 1000 * 24)
        return days.toString() + ResourceUtils.getString(R.string.day_single)
    }


    @JvmStatic
    fun formatDateTime(format: String, time: Long): String {
        // A timestamp of 0 is treated as no value and yields an empty string rather than the
        // epoch.
        if (0L == time) {
            return ""
        }

        val date = Date(time)
        val locale = LanguageHelper.getInstance().currentLocal
        val sdf = SimpleDateFormat(format, locale)
        return sdf.format(date)
    }

    @JvmStatic
    fun simpleFormatDateTime(time: Long): String {
        val date = Date(time)
        val locale = LanguageHelper.getInstance().currentLocal
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", locale)
        return sdf.format(date)
    }

    @JvmStatic
    fun formatDateTime(time: Long): String {
        val date = Date(time)
        val locale = LanguageHelper.getInstance().currentLocal
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", locale)
        val timeStr = sdf.format(date)
        // The round trip through the string form reuses the today and yesterday rules of
        // formatDateTime(String).
        return formatDateTime(timeStr)
    }

    fun formatTime(time: Long): String {

        val date = Date(time)
        val locale = LanguageHelper.getInstance().currentLocal
        val sdf = SimpleDateFormat("yyyy-MM-dd HH-mm-ss", locale)
        return sdf.format(date)
    }

  @JvmStatic
    fun formatDateTime2(time: Long): String {
        val date = Date(time)
        val locale = LanguageHelper.getInstance().currentLocal
        val sdf = SimpleDateFormat("yyyy-MM-dd", locale)
        return sdf.format(date)
    }

    /**
     * Splitting on a space tells the three results of formatDateTime(Long) apart. A bare "HH:mm"
     * has one token and is returned as is. Otherwise only the first token is kept: the date part,
     * with the current year's "yyyy-" prefix removed so that this year shows as "MM-dd".
     */
    @JvmStatic
    fun formatDateTime3(time: Long): String {
        var date = formatDateTime(time)
        val calendar = Calendar.getInstance()
        val tokens = date.split(" ".toRegex()).toTypedArray()
        if (tokens.size == 1) {
            return date
        } else {
            date = date.split(" ".toRegex()).toTypedArray()[0]
            if (date.startsWith(calendar.get(Calendar.YEAR).toString() + "-")) {
                date = date.replace(calendar.get(Calendar.YEAR).toString() + "-", "")
            }
        }
        return date
    }

    /**
     * 按与当前时间的间隔显示：刚刚、几分钟前、几小时前、几天前、月-日或年-月-日
     */
    @JvmStatic
    fun formatDateTime1(time: Long): String {
        val date = Date()
        val current = System.currentTimeMillis()
        // A positive between is elapsed milliseconds. For example 150,000 ms falls in the minute
        // branch and formats 2 into the time_minute_ago string.
        val between = current - time
        if (between < 60 * 1000) {
            return ResourceUtils.getString(R.string.time_now)
        } else if (between < 60 * 60 * 1000) {
            return String.format(ResourceUtils.getString(R.string.time_minute_ago), (between / (60 * 1000)).toInt())
        } else if (between < 24 * 60 * 60 * 1000) {
            return String.format(ResourceUtils.getString(R.string.time_hour_ago), (between / (60 * 60 * 1000)).toInt())
        } else if (between < 7 * 24 * 60 * 60 * 1000) {
            return String.format(ResourceUtils.getString(R.string.time_day_ago), (between / (24 * 60 * 60 * 1000)).toInt())
        } else if (between < 365 * 24 * 60 * 60 * 1000.toLong()) {
            val sdf = SimpleDateFormat("MM-dd")
            return sdf.format(time)
        } else {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            return sdf.format(time)
        }
    }


    fun formatDateTime4(time: Long): String {
        val date = Date(time)
        val locale = LanguageHelper.getInstance().currentLocal
        val sdf = SimpleDateFormat("M月d日", locale)
        return sdf.format(date)
    }

  @JvmStatic
    fun formatDateTime5(time: Long): String {
        val date = Date(time)
        val locale = LanguageHelper.getInstance().currentLocal
        val sdf = SimpleDateFormat("yyyy.MM.dd", locale)
        return sdf.format(date)
    }

    /**
     * 是否闰年
     *
     * @param year
     * 年份
     */
    fun judge(year: Int): Boolean {
        // Gregorian rule: years divisible by 400 are leap years, and so are years divisible by 4
        // but not by 100.
        return year % 400 == 0 || year % 4 == 0 && year % 100 != 0
    }

    /**
     * 获取某年某月有多少天
     *
     * @param year
     * 年份
     * @param month
     * 月份
     * @return 一个月的天数
     */
    fun calculate(year: Int, month: Int): Int {
        val judge = judge(year)
        return if (judge && month == 2) {
            29
        } else if (judge == false && month == 2) {
            28
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            30
        } else {
            31
        }
    }

    /**
     * A timestamp in the future returns null. Otherwise elapsed seconds are divided by 60, 60 and
     * 24 in turn, and the type is promoted while the quotient stays positive. For example
     * 7,200,000 ms gives 7200 s, then 120 min, then 2 h, then 0 days, so the result is TYPE_HOUR
     * with data 2.
     */
    fun convertToRecentDate(time: Long): RecentDate? {
        val currentTime = System.currentTimeMillis()
        if (time > currentTime) {
            return null//异常 原样展示
        }
        val date = RecentDate()
        var elapsed = (currentTime - time) / 1000

        date.type = RecentDate.TYPE_SEC
        date.data = elapsed.toInt()

        elapsed /= 60
        if (elapsed > 0) {
            date.type = RecentDate.TYPE_MIN
            date.data = elapsed.toInt()

            elapsed /= 60
            if (elapsed > 0) {
                date.type = RecentDate.TYPE_HOUR
                date.data = elapsed.toInt()

                elapsed /= 24
                if (elapsed > 0) {
                    date.type = RecentDate.TYPE_DAY
                    date.data = elapsed.toInt()
                }
            }
        }

        return date
    }

    class RecentDate {

        /**
         * type is one of the TYPE_ constants and says which unit data counts, as a whole truncated
         * number.
         */
        var type: Int = 0
        var data: Int = 0

        companion object {
            const val TYPE_SEC = 0
            const val TYPE_MIN = 1
            const val TYPE_HOUR = 2
            const val TYPE_DAY = 3
        }

    }


    /**
     * A time in the future, for which convertToRecentDate returns null, gives 1. data is compared
     * without regard to its unit, so 1 and under gives 1, below 7 gives 2, and otherwise 3.
     */
    fun convertToRecentDateIsYestoday(time: Long): Int {
        val recentDate = convertToRecentDate(time) ?: return 1
        if (recentDate.data <= 1) {
            return 1
        }
        if (recentDate.data < 7) {
            return 2
        } else {
            return 3
        }
    }

    fun formatToRecentDateText(time: Long?): String {
        if (time == null) {
            return ""
        }

        // An elapsed time under one minute renders as "刚刚"; otherwise the result is the count with
        // a Chinese unit suffix.
        return formatToRecentDateText(convertToRecentDate(time))
    }

    fun formatToExactlyDateText(time: Long): String {
        val locale = LanguageHelper.getInstance().currentLocal
        val sdf = SimpleDateFormat("yyyy年MM月dd日 HH:mm", locale)
        return sdf.format(Date(time))
    }

    fun formatToHourMinuteDateText(time: Long): String {
        val locale = LanguageHelper.getInstance().currentLocal
        val sdf = SimpleDateFormat("HH:mm", locale)
        return sdf.format(Date(time))
    }

    @JvmStatic
    fun formatToMinute(mills: Long): String {
        var second = mills
        var result = ""

        // Truncating division splits the duration. For example 125,000 ms gives 2 minutes and 5
        // seconds. Zero parts are omitted, so under 1000 ms yields an empty string.
        val min = second / (1000 * 60)

        second = mills - min * (60 * 1000)
        val sec = second / 1000

        if (min > 0) {
            result += min.toString() + ResourceUtils.getString(R.string.time_unit_minute_shortening)
        }

        if (sec > 0) {
            result += sec.toString() + ResourceUtils.getString(R.string.time_unit_second_shortening)
        }

        return result
    }

    /**
     * 时间显示：
     * 1,今天 时间
     * 2,昨天 时间
     * 3,星期几 时间
     * 4,更早的日期
     */
    @JvmStatic
    fun formatToReadableDateText(time: Long): String {

        val currentTime = System.currentTimeMillis()

        // A timestamp in the future is shown as the current clock time instead of its own.
        if (time > currentTime) {
            return formatToHourMinuteDateText(currentTime)
        }

        // day counts whole 24-hour periods elapsed, not calendar days. For that reason the zero
        // case still checks isYesterday: something 2 hours old just after midnight falls on the
        // previous calendar day.
        var elapsed = (currentTime - time) / 1000
        elapsed /= 60
        elapsed /= 60
        elapsed /= 24
        val day = elapsed
        if (day <= 0) {
            if (isYesterday(time)) {
                return ResourceUtils.getString(R.string.yesterday) + " " + formatToHourMinuteDateText(time)
            }
            return formatToHourMinuteDateText(time)
        } else if (day == 1L && isYesterday(time)) {
            return ResourceUtils.getString(R.string.yesterday) + " " + formatToHourMinuteDateText(time)
        } else if (day >= 1 && day < 7) {
            // From 1 up to 6 elapsed days, when not yesterday, the weekday name is shown. From 7 days on,
            // formatDateTime(Long) gives the full "yyyy-MM-dd HH:mm", since such times are before
            // yesterday.
            return weekOne(time) + " " + formatToHourMinuteDateText(time)
        } else if (day >= 7) {
            return formatDateTime(time)
        } else {
            return formatToExactlyDateText(time)
        }
    }

    fun formatToRecentDateText(recentDate: RecentDate?): String {
        if (recentDate == null) {
            return ""
        }
        val buffer = StringBuilder()
        buffer.append(recentDate.data)
        when (recentDate.type) {
            // Seconds return a fixed word without the count that was already appended to buffer.
            RecentDate.TYPE_SEC -> return "刚刚"
            RecentDate.TYPE_MIN -> buffer.append("分钟前")
            RecentDate.TYPE_HOUR -> buffer.append("小时前")
            RecentDate.TYPE_DAY -> buffer.append("天前")
        }

        return buffer.toString()
    }

    fun weekOne(time: Long): String? {
        // The weekday comes from formatting the time and parsing it back with the same pattern.
        // Calendar.SUNDAY through SATURDAY are 1 to 7, so the 0 returned when parsing fails maps
        // to null.
        val index = getWeekOneInt(formatTime(time))
        when (index) {
            Calendar.SUNDAY -> return "星期日"
            Calendar.MONDAY -> return "星期一"
            Calendar.TUESDAY -> return "星期二"
            Calendar.WEDNESDAY -> return "星期三"
            Calendar.THURSDAY -> return "星期四"
            Calendar.FRIDAY -> return "星期五"
            Calendar.SATURDAY -> return "星期六"
        }
        return null;
    }

    /**
     * timestamp must match "yyyy-MM-dd HH-mm-ss", the same pattern formatTime produces.
     */
    private fun getWeekOneInt(timestamp: String): Int {
        val locale = LanguageHelper.getInstance().currentLocal
        val sdf = SimpleDateFormat("yyyy-MM-dd HH-mm-ss", locale)
        var index = 0
        try {
            val date = sdf.parse(timestamp)
            val calendar = Calendar.getInstance()
            calendar.time = date
            index = calendar.get(Calendar.DAY_OF_WEEK)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return index
    }

  @JvmStatic
    fun isToday(mills: Long): Boolean {
        // Delegates to the Android framework check against the device's current day.
        return android.text.format.DateUtils.isToday(mills)
    }

    /**
     * 根据生日计算当前年龄

     * Calculate current age by birth date.
     *
     * @param birthDay format must yyyy-MM-dd; a string that does not parse gives 0 (no age)
     */
    fun getAge(birthDay: String): Int {

        var birthDate: Date? = null
        try {
            val locale = LanguageHelper.getInstance().currentLocal
            val sdf = SimpleDateFormat("yyyy-MM-dd", locale)
            birthDate = sdf.parse(birthDay)
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }

        val cal = Calendar.getInstance()
        if (cal.time.before(birthDate)) {
            throw IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!")
        }

        // Today's fields are read before cal is moved to the birth date, because the same Calendar
        // is reused for both.
        val thisYear = cal.get(Calendar.YEAR)
        val thisMonth = cal.get(Calendar.MONTH)
        val thisDay = cal.get(Calendar.DAY_OF_MONTH)
        cal.time = birthDate
        val birthYear = cal.get(Calendar.YEAR)
        val birthMonth = cal.get(Calendar.MONTH)
        val birthDayOfMonth = cal.get(Calendar.DAY_OF_MONTH)

        var age = thisYear - birthYear

        // A year is subtracted when the birthday has not yet come this year. For example, with the
        // current month March and the birth month May, or the same month but an earlier day, age
        // drops by one.
        if (thisMonth <= birthMonth) {
            if (thisMonth == birthMonth) {
                if (thisDay < birthDayOfMonth) {
                    //如果当前日小于生日中的日，age减一
                    age--
                }
            } else {
                // 如果当前月份小于生日中的月份，age减一
                age--
            }
        }

        return age

    }

    /**
     * monthViga is 1 to 12. constellationArr holds the first day of the next sign in each month,
     * and the name array repeats the first sign at the end so December can index 12. For example
     * month 1 with day 25 is not below 20, so it reads index 1, "水瓶座".
     */
    fun getConstellation(monthViga: Int, dayInMonth: Int): String {

        val constellationName = arrayOf("摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座")

        val constellationArr = intArrayOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)

        return if (dayInMonth < constellationArr[monthViga - 1]) constellationName[monthViga - 1] else constellationName[monthViga]

    }

    /**
     * 是否为昨天
     *
     * @param timestamp
     * @return
     */
    fun isYesterday(timestamp: Long): Boolean {
        // 当前天
        val c = Calendar.getInstance()
        // Setting HOUR_OF_DAY through MILLISECOND to 0 moves the calendar to local midnight. One
        // day back from today's midnight is yesterday's midnight.
        clearCalendar(c, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
        c.add(Calendar.DAY_OF_MONTH, -1)
        // 昨天
        val yesterday = c.timeInMillis
        c.timeInMillis = timestamp
        // 目标天
        clearCalendar(c, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
        // Both values are local midnights, so equality means the timestamp falls anywhere within
        // yesterday's calendar day.
        return yesterday == c.timeInMillis
    }

    /**
     * Each given field is set to 0. The order of fields does not matter for the time-of-day fields
     * used here.
     */
    private fun clearCalendar(c: Calendar, vararg fields: Int) {
        for (field in fields) {
            c.set(field, 0)
        }
    }

    /**
     * Only the minute and second fields are printed, so the value wraps every hour and 3,725,000
     * ms shows as "02:05".
     */
    fun formatToMinuteSecondText(time: Long): String {
        val locale = LanguageHelper.getInstance().currentLocal
        val sdf = SimpleDateFormat("mm:ss", locale)
        return sdf.format(Date(time))
    }
}
