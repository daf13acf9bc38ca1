/*
 * Utility statics for live-community screens: an owner check against a shared static uid, a uid
 * range check, and text colouring driven by parallel lists of hex colours and "start-end" marks.
 * getColorfulString copies the text, then for each index setColor parses the mark with getSpMark,
 * clamps its end to the text length and applies a foreground span. The live-start methods only
 * record a statistic or show a toast.
 */
package com.ixnetor.community.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.helper.StatisticsHelper;

import java.util.List;

@Deprecated
public class YzBusinessUtils {
    /**
     * Shared uid of the current owner; while it is null isOwner answers false for every uid, and
     * once it is set isOwner needs a non-null argument.
     */
    public static String owner;
    public final static int LIVE_TYPE_NORMAL = 0;// 普通在线个播
    public final static int LIVE_TYPE_SINGLE_PRIVATE = 1;// 一对一视频
    public final static int LIVE_TYPE_GROUP_PRIVATE = 2;// 多人视频

    public static boolean isOwner(String ownerUid) {
        if (owner == null) {
            return false;
        }
        return ownerUid.equals(owner);
    }

    public static SpannableString getColorfulString(String originStr, List<String> colors, List<String> marks) {
        // Wraps the plain text so the SpannableString overload does all the styling.
        return getColorfulString(new SpannableString(originStr), colors, marks);
    }

    public static boolean isOfficialUid(String uid) {
        // Uids whose numeric value is below 10000 count as official, so "9999" is official and
        // "10000" is not.
        return StringUtils.toInt(uid) < 10000;
    }

    public static boolean isCustomerUid(String uid) {
        return "1000".equals(uid);
    }

    /**
     * Styles a copy, so the caller's SpannableString is left as it was. colors and marks are
     * paired by index. If either list is null or empty, an unstyled copy comes back.
     */
    public static SpannableString getColorfulString(SpannableString originStr, List<String> colors, List<String> marks) {
        SpannableString spannableString = new SpannableString(originStr);
        try {
            if (CollectionsUtils.isEmpty(colors) || CollectionsUtils.isEmpty(marks)) {
                return spannableString;
            }
            // The loop runs over colors.size(). If marks is shorter, get throws inside the try,
            // and the spans already set stay on the result.
            for (int i = 0; i < colors.size(); i++) {
                setColor(spannableString, marks.get(i), colors.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    private static boolean canWatchOthersStreamLive() {
        return true;
    }

    public static void goToOpenLive(Context activity) {
        StatisticsHelper.Instance.saveStartData(1);
    }

    public static void goToOpenPrivateLive(final Context activity, int roomType, int payMode, final String payToken) {
        YzToastUtils.show("去开播~需要实现");
    }

    private static void setColor(SpannableString spannableString, String markString, String color) {
        int colorInt = StringUtils.getColorFromHexString(color);
        ForegroundColorSpan span = new ForegroundColorSpan(colorInt);
        SpMark sp = getSpMark(markString);
        // A null mark means the string could not be parsed, so this colour is skipped and the text
        // stays unstyled for it.
        if (sp != null) {
            // Clamp: mark "2-9" on a 6-character string yields end 10 from getSpMark, lowered here
            // to 6. Start is not clamped; an out-of-range start makes setSpan throw, which the
            // catch in getColorfulString absorbs.
            if (sp.end > spannableString.length()) {
                sp.end = spannableString.length();
            }
            spannableString.setSpan(span, sp.start, sp.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * 解析 "start-end" 形式的标记，end 为包含位置；解析失败返回 null
     */
    public static SpMark getSpMark(String markString) {
        SpMark sp = null;
        try {
            LogUtils.i("markString");
            String[] strings = markString.split("-");
            int start = StringUtils.toInt(strings[0]);
            int end = StringUtils.toInt(strings[1]);
            // The mark's end is inclusive, so "2-4" becomes start 2 and end 5, the exclusive end
            // that setSpan expects.
            sp = new SpMark(start, end + 1);
        } catch (Exception e) {
        }
        return sp;
    }

    /**
     * Character range whose end is exclusive once built by getSpMark; setColor may lower end in
     * place.
     */
    public static class SpMark {
        public int start;
        public int end;

        public SpMark(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }
}
