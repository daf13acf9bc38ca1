package com.ixnetor.common.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same space (in pixels) between all items of a list or grid: half of it on each side of
 * every item.
 */
public class SampleItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SampleItemSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
