package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers between the cells of a grid of spanCount columns, drawn with a drawable whose intrinsic
 * width and height are the gaps. With includeEdge the outer edges get a divider too.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final Drawable divider;
    private final boolean includeEdge;
    private final Rect offsets = new Rect();

    public GridDecoration(int spanCount, Context context, int drawableRes, boolean includeEdge) {
        this.spanCount = Math.max(spanCount, 1);
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || divider == null) {
            outRect.setEmpty();
            return;
        }
        int column = position % spanCount;
        int width = Math.max(divider.getIntrinsicWidth(), 0);
        int height = Math.max(divider.getIntrinsicHeight(), 0);
        if (includeEdge) {
            outRect.left = width - column * width / spanCount;
            outRect.right = (column + 1) * width / spanCount;
            outRect.top = position < spanCount ? height : 0;
            outRect.bottom = height;
        } else {
            outRect.left = column * width / spanCount;
            outRect.right = width - (column + 1) * width / spanCount;
            outRect.top = position >= spanCount ? height : 0;
            outRect.bottom = 0;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            int left = child.getLeft() - offsets.left;
            int right = child.getRight() + offsets.right;
            drawStrip(c, left, child.getTop() - offsets.top, right, child.getTop());
            drawStrip(c, left, child.getBottom(), right, child.getBottom() + offsets.bottom);
            drawStrip(c, left, child.getTop(), child.getLeft(), child.getBottom());
            drawStrip(c, child.getRight(), child.getTop(), right, child.getBottom());
        }
    }

    private void drawStrip(Canvas c, int left, int top, int right, int bottom) {
        if (right > left && bottom > top) {
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
