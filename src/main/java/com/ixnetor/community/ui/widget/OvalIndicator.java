/*
 * The row of dots under the gift pager of the recharge dialogs. ChatGiftRechargeBaseDialog calls
 * indicate(n) with the page count of the category shown, which rebuilds n dots, and
 * onPageSelected(i) to light dot i; getmLastSelected() tells which dot was lit last.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class OvalIndicator extends LinearLayout {
    private static final int COLOR_NORMAL = 0x66FFFFFF;
    private static final int COLOR_SELECTED = 0xFFFFFFFF;

    private final int dotSize;
    private int mLastSelected = -1;
    private final int dotMargin;

    public OvalIndicator(Context context) {
        this(context, null);
    }

    public OvalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        dotSize = (int) (5 * density);
        dotMargin = (int) (5 * density);
    }

    /** Rebuilds count dots, none lit; a single page or none shows no dots. */
    public void indicate(int count) {
        removeAllViews();
        if (count <= 1) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(COLOR_NORMAL);
            dot.setBackground(drawable);
            LayoutParams params = new LayoutParams(dotSize, dotSize);
            params.leftMargin = i == 0 ? 0 : dotMargin;
            addView(dot, params);
        }
    }

    public void onPageSelected(int position) {
        mLastSelected = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /** The dot last lit (kept when the dots are rebuilt), or -1 before any. */
    public int getmLastSelected() {
        return mLastSelected;
    }
}
