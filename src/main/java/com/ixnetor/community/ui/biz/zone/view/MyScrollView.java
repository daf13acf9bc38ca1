/*
 * Passes each vertical scroll offset of this ScrollView to one listener, after the default scroll
 * handling has run.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its vertical scroll position, so the zone page can fade its title bar.
 */
public class MyScrollView extends ScrollView {
    /**
     * Holds one listener: setting another replaces it, and null stops the reports.
     */
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void scrollY(float y);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // t is the new top offset in pixels, widened to float; the horizontal offset is not
            // passed.
            onScrollListener.scrollY(t);
        }
    }
}
