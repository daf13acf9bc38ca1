/*
 * Spaces and paints a divider drawable around the cells of a grid-shaped RecyclerView.
 * getItemOffsets reserves half the drawable's intrinsic width on each side of a cell and a full
 * width on the outer left and right edges, and onDraw paints strips into those gaps for every
 * attached child. Every row and column check works from the adapter position and mColumnCount.
 * With a header enabled, position 0 counts as its own row and as both first and last column, and
 * the other positions are shifted down by one before the grid arithmetic.
 */
package com.ixtevo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class GridDecorationAll extends RecyclerView.ItemDecoration {
    /**
     * Must be positive: it is the divisor in every modulo and division below, so a count of 0
     * would throw ArithmeticException.
     */
    private int mColumnCount = 0;
    Drawable mDivider;
    private int mLeft;
    private boolean mHasHeaer = false;

    public GridDecorationAll(int columnCount, Context context, @DrawableRes int divider) {
        mDivider = ContextCompat.getDrawable(context, divider);
        // The offset on all four sides comes from the intrinsic width alone, while the horizontal
        // strips are drawn with the intrinsic height.
        mLeft = mDivider.getIntrinsicWidth();
        this.mColumnCount = columnCount;
    }

    public GridDecorationAll(int columnCount, Context context, @DrawableRes int divider, boolean hasHeader) {
        this(columnCount, context, divider);
        // The header flag is set after the delegated constructor has loaded the drawable.
        this.mHasHeaer = hasHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //如果有头第一行不用偏移
        if (mHasHeaer && isFirtRaw(parent, view)) {
            // The header row gets no spacing at all.
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Example with intrinsic width 10, 3 columns and no header: position 0 gets (10,5,5,5),
        // position 1 gets (5,5,5,5) and position 2 gets (5,5,10,5). Neighbouring halves add up to
        // 10, so inner and outer gaps match, though an odd width such as 11 gives 5+5 inside
        // against 11 at the edges.
        outRect.set(mLeft / 2, mLeft / 2, mLeft / 2, mLeft / 2);
        if (isFirstColumn(parent, view)) {
            // Only the left side is widened; the other three keep the values set above.
            outRect.set(mLeft, outRect.top, outRect.right, outRect.bottom);
        }
        if (isLastColumn(parent, view)) {
            outRect.set(outRect.left, outRect.top, mLeft, outRect.bottom);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawn in onDraw, so the items are painted on top of the dividers.
        drawAllDivider(c, parent);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    private void drawAllDivider(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (mHasHeaer && isFirtRaw(parent, child)) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The left strip sits just outside the child's left margin, one intrinsic width wide
            // and as tall as the child plus its top and bottom margins. For example, a child with
            // left 10, no margins and width 10 gives x from 0 to 10.
            int left = child.getLeft() - params.leftMargin - mDivider.getIntrinsicWidth();
            int top = child.getTop() - params.topMargin;
            int right = left + mDivider.getIntrinsicWidth();
            int bottom = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
            //这个控件的右边缩进
            if (isLastColumn(parent, child)) {
                // Only the last column needs a right strip, because every other column's right gap
                // is covered by its neighbour's left strip.
                left = child.getRight() + params.rightMargin;
                right = left + mDivider.getIntrinsicWidth();
                //无头才在最右边画竖条分隔条，因为头占了这一行的空间
                if (mHasHeaer && isFirtRaw(parent, child)) {
                    right = left;
                }
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            //控件的上边缩进
            left = child.getLeft() - params.leftMargin;
            right = child.getRight() + params.rightMargin;
            top = child.getTop() - params.topMargin - mDivider.getIntrinsicHeight();
            bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
            //控件的下边缩进
            if (isLastRaw(parent, child)) {
                // Only the last row gets a bottom strip; every other gap below a row is filled by
                // the next row's top strip.
                top = child.getBottom() + params.bottomMargin;
                bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }


        }

    }

    private boolean isFirstColumn(RecyclerView parent, View view) {
        // For a view without a position, RecyclerView gives -1, and in Java -1 % 3 is -1, so such
        // a view is never a first column.
        int pos = parent.getChildAdapterPosition(view);
        if (mHasHeaer) {
            if (pos == 0) {
                return true;
            } else {
                // With a header, position 1 is the first grid cell: (1-1) % 3 = 0.
                return (pos - 1) % mColumnCount == 0;
            }
        } else {
            return pos % mColumnCount == 0;
        }
    }

    private boolean isLastColumn(RecyclerView parent, View view) {
        int pos = parent.getChildAdapterPosition(view);
        if (mHasHeaer) {
            if (pos == 0) {
                return true;
            } else {
                // With a header and 3 columns, position 3 gives (3-1) % 3 + 1 = 3, so it is the
                // last column.
                return (pos - 1) % mColumnCount + 1 == mColumnCount;
            }
        } else {
            return pos % mColumnCount + 1 == mColumnCount;
        }

    }

    private boolean isFirtRaw(RecyclerView parent, View view) {
        int pos = parent.getChildAdapterPosition(view);
        if (mHasHeaer) {
            return pos == 0;
        } else {
            // Without a header, the first mColumnCount positions make up the top row.
            return pos < mColumnCount;
        }
    }

    private boolean isLastRaw(RecyclerView parent, View view) {
        int pos = parent.getChildAdapterPosition(view);
        // Needs an attached adapter; with a header, the count is reduced so only grid cells are
        // counted.
        int itemCount = parent.getAdapter().getItemCount();
        if (mHasHeaer) {
            itemCount--;
        }
        int rowCount;
        // Rounds up: 7 cells in 3 columns leave remainder 1, so rowCount is 3 and the last row
        // starts at index 6.
        int remainder = itemCount % mColumnCount;
        if (remainder == 0) {
            rowCount = itemCount / mColumnCount;
        } else {
            rowCount = itemCount / mColumnCount + 1;
        }
        if (mHasHeaer) {
            pos -= 1;
        }
        // With rowCount 3 and 3 columns the threshold is 6. An empty adapter gives rowCount 0 and
        // threshold -3, so every position passes.
        return pos >= mColumnCount * (rowCount - 1);//pos是否在最后一行
    }

}
