/*
 * Binds the pull-to-refresh base to a StickyExpandableListView: the overridden
 * createRefreshableView supplies a new StickyExpandableListView built with this view's attributes.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

/**
 * Pull-to-refresh around a StickyExpandableListView (the grouped friend list).
 */
public class PullToRefreshStickyExpandableListView extends PullToRefreshAdapterViewBase<StickyExpandableListView> {

    public PullToRefreshStickyExpandableListView(Context context) {
        super(context);
    }

    public PullToRefreshStickyExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected StickyExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        // The attrs from this view's layout are passed on, so attributes in the XML also reach the
        // inner list.
        return new StickyExpandableListView(context, attrs);
    }
}
