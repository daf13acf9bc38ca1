/*
 * Builds a vertical button with an icon above a small white label, both taken from the standard
 * src and text attributes on its layout tag.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通话界面的按钮：上面图标、下面文字，取自 android:src 和 android:text
 */
public class ZhaiYouTopItemView extends LinearLayout {
    /**
     * Order matters: the constructor reads index 0 as the drawable and index 1 as the text, so
     * this array and those indexes must stay aligned.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    public ZhaiYouTopItemView(Context context) {
        this(context, null);
    }

    public ZhaiYouTopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        TextView text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(12);
        // When the view is created from code, attrs is null and both getters return null, which
        // leaves an empty icon and an empty label.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        icon.setImageDrawable(a.getDrawable(0));
        text.setText(a.getText(1));
        a.recycle();
        addView(icon);
        addView(text);
    }
}
