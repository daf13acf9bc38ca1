package com.ixtevo.main.homepage.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtevo.main.R;

/**
 * A row of page dots under a banner or picture pager: initDot lays out one dot per page with the
 * first selected, selectDot moves the selection.
 */
public class HomePageBannerDotLayoutView extends LinearLayout {
    private int selectedRes;
    private int unselectedRes;
    /** Fill of the unselected dots when no drawable is given for them. */
    private int unselectedColor;

    public HomePageBannerDotLayoutView(Context context) {
        this(context, null);
    }

    public HomePageBannerDotLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** White dots. */
    public void initDot(int count) {
        initDot(count, R.drawable.shape_circle_dot_white_selected, R.drawable.shape_circle_dot_white_unselected, 0);
    }

    /** The selected dot drawn with selectedRes, the others as circles of unselectedColor. */
    public void initDot(int count, int selectedRes, int unselectedColor) {
        initDot(count, selectedRes, 0, unselectedColor);
    }

    private void initDot(int count, int selectedRes, int unselectedRes, int unselectedColor) {
        this.selectedRes = selectedRes;
        this.unselectedRes = unselectedRes;
        this.unselectedColor = unselectedColor;
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = params.rightMargin = size / 2;
            addView(new View(getContext()), params);
        }
        selectDot(0);
    }

    public void selectDot(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            if (i == position) {
                dot.setBackgroundResource(selectedRes);
            } else if (unselectedRes != 0) {
                dot.setBackgroundResource(unselectedRes);
            } else {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(unselectedColor);
                dot.setBackground(circle);
            }
        }
    }
}
