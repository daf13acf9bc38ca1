/*
 * Stand-in for PullZoomView's PullToZoomScrollViewEx (com.ecloud.pulltozoomview), as the app's copy
 * is called: a scroll view whose top is a header (a zoom view behind a header view, of the size
 * setHeaderViewSize gives) above the scroll content. Pulled down while scrolled to the top, the
 * header grows, enlarging the zoom view, and springs back on release. The inner scroll view reports
 * its scrolling to an OnScrollViewChangedListener.
 */
package com.ecloud.pulltozoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class PullToZoomScrollViewEx extends FrameLayout {
    private final InternalScrollView scrollView;
    private final FrameLayout headerContainer;
    private final FrameLayout zoomContainer;
    private final FrameLayout headerViewContainer;
    private final FrameLayout contentContainer;
    private final int touchSlop;
    private int headerHeight;
    private float downY;
    private boolean zooming;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        // The attributes only reach FrameLayout in this stub, whereas the library also reads its
        // zoom, header and content layouts and its parallax setting from them.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scrollView = new InternalScrollView(context);
        scrollView.setFillViewport(true);
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerContainer = new FrameLayout(context);
        zoomContainer = new FrameLayout(context);
        headerViewContainer = new FrameLayout(context);
        headerContainer.addView(zoomContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        headerContainer.addView(headerViewContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        column.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer = new FrameLayout(context);
        column.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The inner scroll view, an InternalScrollView. */
    public View getPullRootView() {
        return scrollView;
    }

    public void setHeaderViewSize(int width, int height) {
        headerHeight = height;
        ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        params.width = width;
        params.height = height;
        headerContainer.setLayoutParams(params);
    }

    public void setHeaderView(View headerView) {
        headerViewContainer.removeAllViews();
        headerViewContainer.addView(headerView);
    }

    public void setZoomView(View zoomView) {
        zoomContainer.removeAllViews();
        zoomContainer.addView(zoomView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScrollContentView(View contentView) {
        contentContainer.removeAllViews();
        contentContainer.addView(contentView);
    }

    private void setZoomHeight(int height) {
        headerContainer.getLayoutParams().height = height;
        headerContainer.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            zooming = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !zooming && headerHeight > 0) {
            zooming = ev.getY() - downY > touchSlop && scrollView.getScrollY() == 0;
        }
        return zooming;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!zooming) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setZoomHeight(headerHeight + (int) Math.max(0, (ev.getY() - downY) / 2));
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            zooming = false;
            ValueAnimator back = ValueAnimator.ofInt(headerContainer.getHeight(), headerHeight);
            back.setDuration(200);
            back.addUpdateListener(animation -> setZoomHeight((Integer) animation.getAnimatedValue()));
            back.start();
        }
        return true;
    }

    public static class InternalScrollView extends ScrollView {
        private OnScrollViewChangedListener onScrollViewChangedListener;

        public InternalScrollView(Context context) {
            super(context);
        }

        public void setOnScrollViewChangedListener(OnScrollViewChangedListener listener) {
            onScrollViewChangedListener = listener;
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (onScrollViewChangedListener != null) {
                onScrollViewChangedListener.onInternalScrollChanged(l, t, oldl, oldt);
            }
        }
    }

    public interface OnScrollViewChangedListener {
        void onInternalScrollChanged(int l, int t, int oldl, int oldt);
    }
}
