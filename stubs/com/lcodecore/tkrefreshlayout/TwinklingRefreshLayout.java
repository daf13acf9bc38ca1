/*
 * Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), as the app's modified copy
 * is called: wraps one scrolling child. Pulled down while the child is at its top, it shows the
 * header; let go past the header's height, it refreshes (header animates, listener's onRefresh)
 * until finishRefreshing(). Pulled up at the child's bottom, or on reaching the bottom with auto
 * load-more, it shows the footer and calls onLoadMore until finishLoadmore(flag). While "loading
 * more" is set (during a load, after NO_MORE_DATA, or by setLoadingMore(true)) no new load starts.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

public class TwinklingRefreshLayout extends RelativeLayout {
    private final FrameLayout headerLayout;
    private final FrameLayout bottomLayout;
    private IHeaderView headerView;
    private YzFooterView bottomView;
    private View content;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoLoadMore;
    private boolean enableOverScroll = true;
    private boolean refreshing;
    private boolean loadingMore;
    private final float headHeight;
    private final float maxHeadHeight;
    private int bottomHeight;
    private final int touchSlop;
    private float downY;
    private int dragMode; // 1 pulling down, -1 pulling up
    private float dragOffset;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = () -> {
        if (autoLoadMore && content != null && content.canScrollVertically(-1)
                && !content.canScrollVertically(1)) {
            startLoadMore();
        }
    };
    private final Runnable hideFooter = this::hideFooter;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headHeight = DensityUtil.dp2px(context, 60);
        maxHeadHeight = DensityUtil.dp2px(context, 150);
        bottomHeight = DensityUtil.dp2px(context, 50);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new FrameLayout(context);
        addView(headerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        bottomLayout = new FrameLayout(context);
        bottomLayout.setVisibility(GONE);
        LayoutParams bottom = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomHeight);
        bottom.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomLayout, bottom);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount() && content == null; i++) {
            View child = getChildAt(i);
            if (child != headerLayout && child != bottomLayout) {
                content = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        removeCallbacks(hideFooter);
        super.onDetachedFromWindow();
    }

    public void setHeaderView(IHeaderView headerView) {
        this.headerView = headerView;
        headerLayout.removeAllViews();
        headerLayout.addView(headerView.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBottomView(YzFooterView bottomView) {
        this.bottomView = bottomView;
        bottomLayout.removeAllViews();
        bottomLayout.addView(bottomView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Height of the footer, in dp. */
    public void setBottomHeight(float dp) {
        bottomHeight = DensityUtil.dp2px(getContext(), dp);
        bottomLayout.getLayoutParams().height = bottomHeight;
        bottomLayout.requestLayout();
    }

    /** Space above the header, in pixels, e.g. for a bar laid over the list's top. */
    public void setHeadTopMargin(int topMargin) {
        ((LayoutParams) headerLayout.getLayoutParams()).topMargin = topMargin;
        headerLayout.requestLayout();
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setEnableOverScroll(boolean enableOverScroll) {
        // The flag is only stored and never read in this stub, so the list gets no overscroll
        // bounce; in TwinklingRefreshLayout it turns on the list's rebound past its top and bottom
        // after a fling.
        this.enableOverScroll = enableOverScroll;
    }

    /** While true, no load-more starts. */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        setHeaderOffset(headHeight);
        if (headerView != null) {
            headerView.startAnim(maxHeadHeight, headHeight);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (headerView == null) {
            setHeaderOffset(0);
            return;
        }
        headerView.onFinish(() -> {
            setHeaderOffset(0);
            headerView.reset();
        });
    }

    /** Ends the refresh; success tells whether new data came. */
    public void finishRefreshing(boolean success) {
        finishRefreshing();
    }

    private void startLoadMore() {
        if (!enableLoadmore || loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        removeCallbacks(hideFooter);
        bottomLayout.setVisibility(VISIBLE);
        if (content != null) {
            content.setTranslationY(-bottomHeight);
        }
        if (bottomView != null) {
            bottomView.showGettingData();
        }
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private void hideFooter() {
        bottomLayout.setVisibility(GONE);
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    public void finishLoadmore() {
        finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
    }

    /**
     * A failure or NO_MORE_DATA is shown in the footer for a moment; after NO_MORE_DATA loading
     * stays off.
     */
    public void finishLoadmore(YzFooterView.LOAD_MORE_FLAG flag) {
        if (bottomView != null) {
            bottomView.onFinish(flag);
        }
        loadingMore = flag == YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA;
        if (flag == YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS) {
            hideFooter();
        } else if (bottomLayout.getVisibility() == VISIBLE) {
            postDelayed(hideFooter, 1000);
        }
    }

    private void setHeaderOffset(float offset) {
        headerLayout.getLayoutParams().height = (int) offset;
        headerLayout.requestLayout();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragMode = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragMode == 0) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && !refreshing && !content.canScrollVertically(-1)) {
                dragMode = 1;
            } else if (dy < -touchSlop && enableLoadmore && !loadingMore && !refreshing
                    && !content.canScrollVertically(1)) {
                dragMode = -1;
            }
        }
        return dragMode != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 1) {
                    dragOffset = Math.max(0, Math.min(dy / 2, maxHeadHeight));
                    setHeaderOffset(dragOffset);
                    if (headerView != null) {
                        headerView.onPullingDown(dragOffset / headHeight, maxHeadHeight, headHeight);
                    }
                } else if (dragMode == -1) {
                    dragOffset = Math.max(0, Math.min(-dy / 2, bottomHeight));
                    content.setTranslationY(-dragOffset);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragMode == 1) {
                    if (dragOffset >= headHeight) {
                        startRefresh();
                    } else {
                        if (headerView != null) {
                            headerView.onPullReleasing(dragOffset / headHeight, maxHeadHeight, headHeight);
                        }
                        setHeaderOffset(0);
                    }
                } else if (dragMode == -1) {
                    if (dragOffset >= bottomHeight) {
                        startLoadMore();
                    } else {
                        content.setTranslationY(0);
                    }
                }
                dragMode = 0;
                dragOffset = 0;
                break;
            default:
                break;
        }
        return true;
    }
}
