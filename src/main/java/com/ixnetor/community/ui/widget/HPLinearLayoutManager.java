/*
 * A linear layout manager that catches an IndexOutOfBoundsException thrown during layout and logs
 * it, and that turns off predictive item animations.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.utils.LogUtils;

/**
 * 直播间观众头像列表的 LayoutManager：数据在布局过程中被另一线程改动时，不让
 * RecyclerView 的下标越界崩溃，等下一次布局再排
 */
public class HPLinearLayoutManager extends LinearLayoutManager {
    public HPLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // When the adapter's data and RecyclerView's state disagree, super throws here. The
            // exception is logged and this pass is dropped, so the children can stay stale until
            // the next layout.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e("HPLinearLayoutManager onLayoutChildren: " + e.getMessage());
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false makes RecyclerView skip the pre-layout pass it uses for predictive
        // animations.
        return false;
    }
}
