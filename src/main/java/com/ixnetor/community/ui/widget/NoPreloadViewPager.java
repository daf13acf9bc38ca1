/*
 * A ViewPager subclass whose only addition is a setter that keeps exactly one page change
 * listener; paging itself is the stock ViewPager behaviour.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 只保留左右各一页的 ViewPager（直播间活动轮播）
 */
public class NoPreloadViewPager extends ViewPager {

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public NoPreloadViewPager(Context context) {
        super(context);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Every listener is cleared first, including any added elsewhere with
        // addOnPageChangeListener, so only the one passed in remains.
        clearOnPageChangeListeners();
        addOnPageChangeListener(listener);
    }
}
