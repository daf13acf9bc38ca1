package com.ixtevo.main.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The home screen's bottom bar. While a list scrolls, setIntercept(true) makes the bar take the
 * touches itself, so a tap meant to stop the scroll does not switch tabs.
 */
public class MainFragmentBottomView extends RelativeLayout {
    private boolean intercept;

    public MainFragmentBottomView(Context context) {
        super(context);
    }

    public MainFragmentBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercept || super.onInterceptTouchEvent(ev);
    }
}
