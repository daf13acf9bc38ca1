/*
 * ViewPager that catches IllegalArgumentException thrown from its own touch handling and intercept
 * check. Instead of letting the exception propagate, it reports the event as not handled and not
 * intercepted.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 相册预览的 ViewPager：图片缩放控件的多指手势让 ViewPager 越界时不崩溃
 */
public class ViewPagerFixedView extends ViewPager {
    public ViewPagerFixedView(Context context) {
        super(context);
    }

    public ViewPagerFixedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False means the pager does not consume this event.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
