/*
 * Draws a divider grid around RecyclerView items placed in a fixed number of columns, and can
 * treat adapter position 0 as a full-width header that gets no spacing and no dividers.
 * getItemOffsets reserves half the divider's intrinsic width on each side of an item, and the full
 * width on the outer edge of the first and last column, so every gap is one divider wide.
 * drawAllDivider, run from onDraw, paints the divider drawable into those gaps for each attached
 * child. The column and row helpers work from the adapter position alone, shifted by one when a
 * header is present, so mColumnCount must be positive and agree with how the layout places items.
 */
package com.ixtevo.main.livelist.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class GridDecorationAll extends RecyclerView.ItemDecoration {

    /**
     * The divider drawable: its intrinsic width sets the spacing and the vertical strips, and its
     * intrinsic height sets the thickness of the horizontal strips.
     */
    Drawable mDivider;
    /**
     * Full gap width in pixels; a drawable with no intrinsic size reports -1 here, so the divider
     * resource needs an explicit size.
     */
    private int                                  mLeft;
    private int                                  mColumnCount = 0;
    private boolean mHasHeaer    = false;

    public GridDecorationAll(int columnCount, Context context, int dividerId) {
        mDivider = ContextCompat.getDrawable(context, dividerId);
        mLeft = mDivider.getIntrinsicWidth();
        this.mColumnCount = columnCount;
    }

    public GridDecorationAll(int columnCount, Context context, int dividerId, boolean hasHeader) {
        this(columnCount,context,dividerId);
        mHasHeaer=hasHeader;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        // The header row gets zero insets, so it spans the full width with no gap around it.
        if (mHasHeaer && isFirtRaw(parent, view)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Half a gap on each side, so two neighbours together give one full gap: with a 10px
        // divider, 5 + 5 = 10.
        outRect.set(mLeft/2, mLeft/2, mLeft/2, mLeft/2);
        // The outer edges get the full width so the border matches the inner gaps; with one column
        // both branches apply, giving 10 on each side in the example above.
        if (isFirstColumn(parent, view)) {
            outRect.set(mLeft, outRect.top, outRect.right, outRect.bottom);
        }
        if (isLastColumn(parent, view)) {
            outRect.set(outRect.left, outRect.top, mLeft, outRect.bottom);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawAllDivider(c, parent);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent,
            RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    private void drawAllDivider(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {

            View child = parent.getChildAt(i);
            // The header is skipped, so nothing is drawn around it.
            if (mHasHeaer && isFirtRaw(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            //draw left devider
            int left = child.getLeft() - params.leftMargin - mDivider.getIntrinsicWidth();
            // The left strip sits just outside the child's left margin and spans the child's
            // height plus its top and bottom margins.
            int top = child.getTop() - params.topMargin;
            int right = left + mDivider.getIntrinsicWidth();
            int bottom = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);

            //draw right devider if this is the last column
            if (isLastColumn(parent, child)) {
                left = child.getRight() + params.rightMargin;
                right = left + mDivider.getIntrinsicWidth();
                if (isFirtRaw(parent, child)&&mHasHeaer) {
                    right = left;
                }
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }

            //draw top devider
            left = child.getLeft() - params.leftMargin;
            right = child.getRight() + params.rightMargin;
            // Each child paints the strip above itself across its width plus margins. Only the
            // last row also paints one below, so every horizontal gap is drawn once.
            top = child.getTop() - params.topMargin - mDivider.getIntrinsicHeight();
            bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);

            //draw bottom devider if last raw
            if (isLastRaw(parent, child)) {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * The header counts as the first column. Other positions are shifted down one so the header
     * does not change their column: with 3 columns and a header, position 4 becomes 3, and 3 % 3 =
     * 0 is a first column.
     */
    private boolean isFirstColumn(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        if (mHasHeaer) {
            if (position == 0) {
                return true;
            }
            position--;
        }
        return position % mColumnCount == 0;
    }

    /**
     * With 3 columns and no header, position 5 gives 5 % 3 + 1 = 3, so it is the last column. The
     * header returns true here too.
     */
    private boolean isLastColumn(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        if (mHasHeaer) {
            if (position == 0) {
                return true;
            }
            position--;
            return (position % mColumnCount) + 1 == mColumnCount;
        } else {
            return (position % mColumnCount) + 1 == mColumnCount;
        }
    }

    private boolean isFirtRaw(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        // With a header, only position 0 is the first row; without one, it is the first
        // mColumnCount positions.
        return mHasHeaer ? position == 0 : position < mColumnCount;
    }

    /**
     * The row count is the ceiling of items over columns: 7 items in 3 columns gives 3 rows, and
     * the last row starts at 3 * (3 - 1) = 6, so only position 6 qualifies. With a header, the
     * total and the position both drop by one first.
     */
    private boolean isLastRaw(RecyclerView parent, View view) {
        int curPosition = parent.getChildAdapterPosition(view);
        int totalCount = parent.getAdapter().getItemCount();
        if (mHasHeaer) {
            totalCount = totalCount - 1;
        }
        int rawCount = totalCount % mColumnCount == 0 ?
                totalCount / mColumnCount :
                totalCount / mColumnCount + 1;
        if (mHasHeaer) {
            curPosition = curPosition - 1;
        }
        return curPosition >= mColumnCount * (rawCount - 1);
    }


}
