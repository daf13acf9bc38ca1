/*
 * Turns the horizontal ViewPager into a vertical one. The page transformer cancels each page's
 * horizontal slide and moves the page vertically by the same fraction. Touch events are remapped
 * so that a vertical drag reaches the superclass as a horizontal drag. The scrollable flag gates
 * both touch paths: when it is false the pager neither intercepts nor consumes touches, so they go
 * to its children.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 直播间上下滑动切换房间的 ViewPager：页面竖向排列，触摸事件的 x、y 互换后交给 ViewPager，
 * 不可滑动时不拦截触摸
 */
public class RoomVerticalViewPager extends ViewPager {
    private boolean scrollable = true;

    public RoomVerticalViewPager(Context context) {
        this(context, null);
    }

    public RoomVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    /**
     * Changes the event in place rather than copying it. Y is scaled into the width range and x
     * into the height range. Example on a 1080x1920 view: a touch at (108, 1536) becomes
     * (1536/1920*1080, 108/1080*1920) = (864, 192). A zero width or height gives Infinity or NaN
     * from the float division, not an exception.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Applying the same mapping a second time restores the original coordinates. Children that
        // get this event after the pager declines to intercept therefore see unswapped positions.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return false;
        }
        // The event is not swapped back after the superclass handles it.
        return super.onTouchEvent(swapXY(ev));
    }

    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // 抵消横向位移，改为纵向位移
            page.setTranslationX(page.getWidth() * -position);
            // At position -1 (the page above) the page is shifted up by one full height. The
            // horizontal translation cancels the pager's own sideways offset.
            page.setTranslationY(position * page.getHeight());
        }
    }
}
