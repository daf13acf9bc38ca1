/*
 * One pager page: a frame holding a grid that fills it, with the given column count and a
 * transparent selector, so pressed cells show no default highlight.
 */
package com.ixnetor.community.ui.widget.gridviewpager;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.GridView;

/**
 * GridViewPager 的一页：包着一个 CustomGridView
 */
public class GridViewGroup extends FrameLayout {
    private final CustomGridView gridView;

    public GridViewGroup(Context context, int columns) {
        super(context);
        gridView = new CustomGridView(context);
        gridView.setNumColumns(columns);
        gridView.setSelector(android.R.color.transparent);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GridView getGridView() {
        return gridView;
    }
}
