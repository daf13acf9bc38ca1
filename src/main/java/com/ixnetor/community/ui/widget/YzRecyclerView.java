package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 项目里的 RecyclerView 基类
 */
public class YzRecyclerView extends RecyclerView {
    public YzRecyclerView(Context context) {
        super(context);
    }

    public YzRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scrolls to the last item of the adapter; smooth animates the scroll (the room chat uses it
     * when the user taps the new-message hint), else it jumps.
     */
    public void scrollToEnd(boolean smooth) {
        Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int last = adapter.getItemCount() - 1;
        if (smooth) {
            smoothScrollToPosition(last);
        } else {
            scrollToPosition(last);
        }
    }
}
