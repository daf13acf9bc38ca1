package com.ixnetor.common.ui.widget.scrollablelayout;

import android.view.View;

/**
 * The page below a ScrollableLayoutView's header: the list it scrolls and how tall its content
 * is.
 */
public class ScrollableHelper {

    public interface ScrollableContainer {
        View getScrollableView();

        int getScrollHeight();
    }

    /**
     * Whether the container's list is scrolled to its top (or has no list).
     */
    public static boolean isTop(ScrollableContainer container) {
        View view = container == null ? null : container.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
