/*
 * A ViewPager that, once setAnchor(true) is called, neither intercepts nor handles touches, so
 * pages cannot be swiped. The default of false keeps normal paging.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 直播间面板的左右翻页：观众可以滑到清屏页，主播只有一页，不能滑动
 */
public class LiveViewPager extends ViewPager {
    private boolean isAnchor;

    public LiveViewPager(Context context) {
        super(context);
    }

    public LiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnchor(boolean anchor) {
        isAnchor = anchor;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !isAnchor && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch unconsumed, so it goes back to the parent.
        return !isAnchor && super.onTouchEvent(ev);
    }
}
