/*
 * A FrameLayout whose setIntercept flag makes it claim every touch sequence for itself. While the
 * flag is false it falls back to FrameLayout's normal interception.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 直播间中部的容器: setIntercept(true) 时拦截触摸, 子 View 收不到事件;
 * false (LiveContentCenterView sets it at start) lets touches through as usual.
 */
public class InterceptViewGroup extends FrameLayout {
    private boolean mIntercept;

    public InterceptViewGroup(Context context) {
        super(context);
    }

    public InterceptViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIntercept(boolean intercept) {
        mIntercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes events away from the children, and a child already handling a
        // gesture receives a cancel.
        return mIntercept || super.onInterceptTouchEvent(ev);
    }
}
