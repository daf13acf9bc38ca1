package com.ixtevo.span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpannableUtils {

    /** Colours [start, end) of the text and returns it. */
    public static SpannableString setForegroundColor(SpannableString text, int start, int end, int color) {
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
