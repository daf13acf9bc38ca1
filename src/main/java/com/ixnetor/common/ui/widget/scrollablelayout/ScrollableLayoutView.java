package com.ixnetor.common.ui.widget.scrollablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * A page that scrolls as one: its header, then the list of the current page below it (which
 * scrolls with it). Scrolls are reported with the current offset and the farthest one.
 * tittleBarHeight is the bar laid over its top, blankHeight the space kept free below the list.
 */
public class ScrollableLayoutView extends NestedScrollView {
    private int tittleBarHeight;
    private int blankHeight;
    private ScrollableHelper.ScrollableContainer currentScrollableContainer;
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    public ScrollableLayoutView(Context context) {
        this(context, null);
    }

    public ScrollableLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            if (onScrollListener != null) {
                onScrollListener.onScroll(y, getMaxY());
            }
        });
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setTittleBarHeight(int tittleBarHeight) {
        this.tittleBarHeight = tittleBarHeight;
    }

    public int getTittleBarHeight() {
        return tittleBarHeight;
    }

    public void setBlankHeight(int blankHeight) {
        this.blankHeight = blankHeight;
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), blankHeight);
        setClipToPadding(false);
    }

    public int getBlankHeight() {
        return blankHeight;
    }

    public void setCurrentScrollableContainer(ScrollableHelper.ScrollableContainer container) {
        this.currentScrollableContainer = container;
    }

    public ScrollableHelper.ScrollableContainer getCurrentScrollableContainer() {
        return currentScrollableContainer;
    }

    /**
     * The farthest the page scrolls.
     */
    public int getMaxY() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content == null ? 0 : Math.max(0, content.getHeight() + blankHeight - getHeight());
    }
}
