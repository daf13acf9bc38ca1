/*
 * Stand-in for EasyRefreshLayout (com.ajguan.library): wraps one scrolling child. Pulled down while
 * the child is at its top and let go past the head view's height, it shows the head view and calls
 * onRefreshing until refreshComplete(). With COMMON_MODEL, scrolling the child to its bottom shows
 * a footer and calls onLoadMore until loadMoreComplete(), loadMoreFail() or loadNothing(); after
 * loadNothing no more is loaded until the next refresh.
 */
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EasyRefreshLayout extends FrameLayout {
    private final FrameLayout headLayout;
    private final TextView footer;
    private final List<EasyEvent> events = new ArrayList<>();
    private final int headHeight;
    private final int touchSlop;
    private View content;
    private LoadModel loadModel = LoadModel.COMMON_MODEL;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean nothingMore;
    private float downY;
    private boolean dragging;
    private float dragOffset;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::checkLoadMore;
    private final Runnable hideFooter = this::hideFooter;

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        headHeight = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headLayout = new FrameLayout(context);
        addView(headLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        TextView head = new TextView(context);
        head.setGravity(Gravity.CENTER);
        head.setText("Refreshing...");
        headLayout.addView(head);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density), Gravity.BOTTOM));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount() && content == null; i++) {
            if (getChildAt(i) != headLayout && getChildAt(i) != footer) {
                content = getChildAt(i);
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

    public void addEasyEvent(EasyEvent event) {
        events.add(event);
    }

    public void setRefreshHeadView(View headView) {
        headLayout.removeAllViews();
        headLayout.addView(headView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setLoadMoreModel(LoadModel loadModel) {
        this.loadModel = loadModel;
    }

    /** Shows or hides the refreshing head view; the refresh event comes only from a pull. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        setHeadOffset(refreshing ? headHeight : 0);
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        hideFooter();
    }

    public void loadMoreFail() {
        loadingMore = false;
        footer.setText("Loading failed");
        postDelayed(hideFooter, 1000);
    }

    public void loadNothing() {
        loadingMore = false;
        nothingMore = true;
        footer.setText("No more data");
        postDelayed(hideFooter, 1000);
    }

    private void hideFooter() {
        footer.setVisibility(GONE);
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    private void checkLoadMore() {
        if (loadModel != LoadModel.COMMON_MODEL || loadingMore || nothingMore || refreshing || content == null
                || !content.canScrollVertically(-1) || content.canScrollVertically(1)) {
            return;
        }
        loadingMore = true;
        removeCallbacks(hideFooter);
        footer.setText("Loading...");
        footer.setVisibility(VISIBLE);
        content.setTranslationY(-footer.getLayoutParams().height);
        for (EasyEvent event : new ArrayList<>(events)) {
            event.onLoadMore();
        }
    }

    private void startRefresh() {
        setRefreshing(true);
        nothingMore = false;
        for (EasyEvent event : new ArrayList<>(events)) {
            event.onRefreshing();
        }
    }

    private void setHeadOffset(float offset) {
        headLayout.getLayoutParams().height = (int) offset;
        headLayout.requestLayout();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || refreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = ev.getY() - downY > touchSlop && !content.canScrollVertically(-1);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    dragOffset = Math.max(0, Math.min((ev.getY() - downY) / 2, headHeight * 2));
                    setHeadOffset(dragOffset);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (dragOffset >= headHeight) {
                        startRefresh();
                    } else {
                        setHeadOffset(0);
                    }
                }
                dragging = false;
                dragOffset = 0;
                break;
            default:
                break;
        }
        return true;
    }

    public interface EasyEvent {
        void onRefreshing();

        void onLoadMore();
    }
}
