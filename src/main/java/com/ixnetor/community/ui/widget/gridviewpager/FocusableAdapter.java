/*
 * Base grid adapter that stores the focused cell index for subclasses to read when drawing cells.
 */
package com.ixnetor.community.ui.widget.gridviewpager;

import android.widget.BaseAdapter;

/**
 * 礼物格子的 Adapter：记住聚焦的那一格（-1 表示没有）
 */
public abstract class FocusableAdapter extends BaseAdapter {
    protected int focusedId = -1;

    /**
     * Triggers a redraw so the new focus shows at once.
     */
    public void setFocusedId(int id) {
        focusedId = id;
        notifyDataSetChanged();
    }

    /**
     * 只改聚焦位置，不刷新已显示的格子
     */
    public void focusedIdisNull(int id) {
        focusedId = id;
    }

    public int getFocusedId() {
        return focusedId;
    }
}
