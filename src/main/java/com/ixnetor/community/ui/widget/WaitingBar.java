/*
 * Three white square dots in a row, with one highlighted at a time, moving right every 300 ms
 * while the view is attached to a window. Attaching posts the tick runnable. Each tick brightens
 * one dot, dims the others to 0.3 alpha and reposts itself. Detaching removes pending ticks, which
 * stops the loop.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 通话等待中的三个跳动的点
 */
public class WaitingBar extends LinearLayout {
    private static final int DOTS = 3;
    private int highlight;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Highlight cycles 0, 1, 2, 0. It starts at 0, so the first tick lights index 1.
            highlight = (highlight + 1) % DOTS;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setAlpha(i == highlight ? 1f : 0.3f);
            }
            postDelayed(this, 300);
        }
    };

    public WaitingBar(Context context) {
        this(context, null);
    }

    public WaitingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < DOTS; i++) {
            View dot = new View(context);
            dot.setBackgroundColor(0xFFFFFFFF);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            addView(dot, params);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removes every pending tick, so re-attaching starts one loop rather than
        // stacking a second.
        post(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
