/*
 * A horizontal row of round dots built by makePoints, each with its own GradientDrawable.
 * onPageSelected switches each dot's color between half-white and white.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 直播间活动轮播下面的圆点指示器
 */
public class RoomActIndicator extends LinearLayout {
    private static final int COLOR_NORMAL = 0x80FFFFFF;
    private static final int COLOR_SELECTED = 0xFFFFFFFF;

    public RoomActIndicator(Context context) {
        this(context, null);
    }

    public RoomActIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * @param count  圆点个数
     * @param size   圆点直径
     * @param margin 圆点间距
     */
    public void makePoints(int count, int size, int margin) {
        // Rebuilding from scratch means a second call replaces the dots instead of adding to them.
        // A count of zero or less leaves the row empty.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View point = new View(getContext());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(COLOR_NORMAL);
            point.setBackground(drawable);
            LayoutParams params = new LayoutParams(size, size);
            // Margins go only between dots. For example, 3 dots of 8 px with 6 px spacing take 3*8
            // + 2*6 = 36 px.
            params.leftMargin = i == 0 ? 0 : margin;
            addView(point, params);
        }
    }

    public void onPageSelected(int position) {
        // Each dot must still carry the GradientDrawable from makePoints for the cast to succeed.
        // A position outside the child range leaves every dot in the normal color.
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
