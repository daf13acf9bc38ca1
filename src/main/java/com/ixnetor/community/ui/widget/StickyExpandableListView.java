/*
 * Expandable list that stores a header-drag flag, true by default, and returns it from
 * isHeaderViewDragable. No drawing or touch handling in this class reads the flag, and hiddenRight
 * has an empty body.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 好友分组列表。分组头是否可拖动由 setHeaderViewDragable 记录；
 * 行没有右滑出来的菜单，hiddenRight 没有要收起的东西。
 */
public class StickyExpandableListView extends ExpandableListView {
    private boolean headerViewDragable = true;

    public StickyExpandableListView(Context context) {
        super(context);
    }

    public StickyExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderViewDragable(boolean dragable) {
        this.headerViewDragable = dragable;
    }

    public boolean isHeaderViewDragable() {
        return headerViewDragable;
    }

    /**
     * 收起右滑菜单
     */
    public void hiddenRight() {
    }
}
