/*
 * An unread-count badge: a text view given a red rounded background, white centred 10sp text and
 * 4dp side padding in code, showing the count passed in.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 未读消息数的红点，超过 99 显示 99+
 */
public class BottomBarView extends AppCompatTextView {
    public BottomBarView(Context context) {
        this(context, null);
    }

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable();
        // GradientDrawable clamps a radius larger than half the height, so the short ends become
        // full half-circles.
        bg.setCornerRadius(100);
        bg.setColor(0xFFFF3B30);
        setBackground(bg);
        setTextColor(0xFFFFFFFF);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    /**
     * Same effect as setMessageCount.
     */
    public void showMessage(int count) {
        setMessageCount(count);
    }

    public void setMessageCount(int count) {
        // Counts above 99 are shown as 99+; zero and negative counts are shown as plain numbers.
        setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
