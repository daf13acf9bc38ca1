/*
 * Edit text whose input is capped by a width count: chars below 0x80 count 1 and every other char
 * counts 2, with a default cap of 40. The filter works out the width left once the replaced range
 * is removed, then cuts the incoming text at the first char that would pass the cap.
 * setMaxWidthLength swaps in a new cap.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 限制长度的输入框：按字符数限制，中文等全角字符算两个
 */
public class YzLengthLimitEditText extends AppCompatEditText {
    private static final int DEFAULT_MAX = 40;

    public YzLengthLimitEditText(Context context) {
        this(context, null);
    }

    public YzLengthLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFilters replaces every filter set before, including any from XML.
        setFilters(new InputFilter[]{new WidthLimitFilter(DEFAULT_MAX)});
    }

    public void setMaxWidthLength(int max) {
        setFilters(new InputFilter[]{new WidthLimitFilter(max)});
    }

    private static class WidthLimitFilter implements InputFilter {
        private final int max;

        WidthLimitFilter(int max) {
            this.max = max;
        }

        private static int width(CharSequence s, int start, int end) {
            int w = 0;
            for (int i = start; i < end; i++) {
                // Counts UTF-16 units, so a character stored as a surrogate pair counts 4.
                w += s.charAt(i) < 0x80 ? 1 : 2;
            }
            return w;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
            // Example with max 10: dest "abc中" has width 5 and nothing is replaced, so keep is 5.
            // Pasting "你好ab" sums 2, 4, 5, then 6 > 5 at b, so only "你好a" is inserted.
            int keep = max - (width(dest, 0, dest.length()) - width(dest, dstart, dend));
            if (keep <= 0) {
                // Empty text rejects the whole insert, while the null returned below accepts the
                // source unchanged.
                return "";
            }
            int w = 0;
            for (int i = start; i < end; i++) {
                w += source.charAt(i) < 0x80 ? 1 : 2;
                if (w > keep) {
                    return source.subSequence(start, i);
                }
            }
            return null;
        }
    }
}
