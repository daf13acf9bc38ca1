package com.ixtevo.main.homepage.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.utils.LogUtils;

/**
 * A LinearLayoutManager that outlives a label list replaced under a layout pass: the pass that
 * finds the adapter out of step is logged and dropped, and the next one lays out the new list.
 */
public class WrapLinearLayoutManager extends LinearLayoutManager {

    public WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e("WrapLinearLayoutManager: " + e.getMessage());
        }
    }
}
