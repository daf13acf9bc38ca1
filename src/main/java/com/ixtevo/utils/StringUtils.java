package com.ixtevo.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern NUMBER = Pattern.compile("\\d+");

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** Empty or only white space. */
    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String getNotNullString(String s) {
        return s == null ? "" : s;
    }

    public static int toInt(String s) {
        return toInt(s, 0);
    }

    public static int toInt(String s, int defaultValue) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long toLong(String s) {
        return toLong(s, 0L);
    }

    public static long toLong(String s, long defaultValue) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /** Only digits, at least one. */
    public static boolean isNumber(String s) {
        return s != null && s.matches("\\d+");
    }

    public static boolean strIsNumber(String s) {
        return isNumber(s);
    }

    public static boolean isContainChinese(String s) {
        return s != null && Pattern.compile("[\\u4e00-\\u9fa5]").matcher(s).find();
    }

    /** The length as it counts against input limits: a character beyond ASCII counts 2. */
    public static int getStringLength(String s) {
        if (s == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            length += s.charAt(i) > 0x7f ? 2 : 1;
        }
        return length;
    }

    /** The longest start of s whose getStringLength is at most limit. */
    public static String getLimitSubString(String s, int limit) {
        if (s == null) {
            return "";
        }
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            length += s.charAt(i) > 0x7f ? 2 : 1;
            if (length > limit) {
                return s.substring(0, i);
            }
        }
        return s;
    }

    /** The text cut to fit widthDp dp when drawn with paint, "..." marking a cut. */
    public static String getLimitString(int widthDp, String s, Paint paint, Context context) {
        return getLimitStringPx(DensityUtil.dip2px(context, widthDp), s, paint, context);
    }

    /** The text cut to fit widthPx pixels when drawn with paint, "..." marking a cut. */
    public static String getLimitStringPx(int widthPx, String s, Paint paint, Context context) {
        if (s == null) {
            return "";
        }
        return TextUtils.ellipsize(s, paint instanceof TextPaint ? (TextPaint) paint : new TextPaint(paint),
                widthPx, TextUtils.TruncateAt.END).toString();
    }

    public static String cutString(String s, int start, int end) {
        if (s == null) {
            return "";
        }
        start = Math.max(0, Math.min(start, s.length()));
        end = Math.max(start, Math.min(end, s.length()));
        return s.substring(start, end);
    }

    /** Fills the {0}, {1}... places of the pattern (the table names "yz_single_message_table_{0}"). */
    public static String format(String format, Object... args) {
        return java.text.MessageFormat.format(format, args);
    }

    /** The string resource resId filled in with args. */
    public static String formatHttp(Context context, int resId, Object... args) {
        return String.format(Locale.getDefault(), context.getString(resId), args);
    }

    public static String getDollarsUnitsForNumber(int number) {
        return getDollarsUnitsForNumber((long) number);
    }

    /** A count for display: 999, 1.2K, 3.4M, 5.6B. */
    public static String getDollarsUnitsForNumber(long number) {
        long abs = Math.abs(number);
        if (abs < 1000) {
            return String.valueOf(number);
        }
        String[] units = {"K", "M", "B"};
        double value = number;
        int unit = -1;
        while (Math.abs(value) >= 1000 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        String text = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + units[unit];
    }

    /** "#RRGGBB" or "#AARRGGBB" (the '#' may be left out); black when it can't be read. */
    public static int getColorFromHexString(String color) {
        if (color == null) {
            return Color.BLACK;
        }
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    /** The first run of digits in s ("" when there is none). */
    public static String getNumbers(String s) {
        if (s == null) {
            return "";
        }
        Matcher m = NUMBER.matcher(s);
        return m.find() ? m.group() : "";
    }

    /** s with every occurrence of each of the words in the colour. */
    public static SpannableString processColor(String s, int color, String[] words) {
        SpannableString spannable = new SpannableString(s == null ? "" : s);
        if (s == null || words == null) {
            return spannable;
        }
        for (String word : words) {
            if (isEmpty(word)) {
                continue;
            }
            for (int i = s.indexOf(word); i >= 0; i = s.indexOf(word, i + word.length())) {
                spannable.setSpan(new ForegroundColorSpan(color), i, i + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /** s with its first occurrence of part in the colour. */
    public static SpannableString getSpannableString(String s, String part, int color) {
        SpannableString spannable = new SpannableString(s == null ? "" : s);
        int start = s == null || isEmpty(part) ? -1 : s.indexOf(part);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** s with its index-th run of digits (counting from 0) in the colour. */
    public static SpannableStringBuilder setNumColor(String s, int color, int index) {
        SpannableStringBuilder builder = new SpannableStringBuilder(s == null ? "" : s);
        if (s == null) {
            return builder;
        }
        Matcher m = NUMBER.matcher(s);
        for (int i = 0; m.find(); i++) {
            if (i == index) {
                builder.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
        }
        return builder;
    }

    /** Makes [start, end) of the text clickable, keeping its colour, and lets textView take clicks on it. */
    public static void setClickSpan(TextView textView, int start, int end, SpannableString spannable, View.OnClickListener listener) {
        if (start < 0 || end > spannable.length() || start >= end) {
            return;
        }
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
