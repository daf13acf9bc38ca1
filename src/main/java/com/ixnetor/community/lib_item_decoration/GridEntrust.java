/*
 * Spaces out and draws dividers between the items of a RecyclerView driven by a GridLayoutManager,
 * in either orientation. It uses the leftRight, topBottom and mDivider members inherited from
 * SpacesItemDecorationEntrust. getItemOffsets gives every item its insets, splitting each gap
 * across the spans so that every gap, outer edges included, comes out about leftRight or topBottom
 * wide. onDraw reads those insets back from the layout manager for each attached child and paints
 * the divider drawable into the gaps between rows and between columns. The vertical and horizontal
 * branches mirror each other with the axes swapped.
 */
package com.ixnetor.community.lib_item_decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridEntrust extends SpacesItemDecorationEntrust {

    public GridEntrust(int leftRight, int topBottom, int width) {
        super(leftRight, topBottom, width);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Both methods cast the layout manager to GridLayoutManager, so any other manager throws
        // ClassCastException.
        GridLayoutManager layoutManager = ((GridLayoutManager) parent.getLayoutManager());
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        // Nothing is drawn without a divider drawable or without attached children.
        if (null == mDivider || layoutManager.getChildCount() == 0) {
            return;
        }
        //列数
        int spanCount = layoutManager.getSpanCount();
        int childCount = parent.getChildCount();
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            for (int i = 0; i < childCount; i++) {
                //获取一个view
                View child = parent.getChildAt(i);
                float left_right;
                float top_bottom;
                // Example: spanCount 3 and leftRight 30 give insets of 30+10, 20+20 or 10+30, each
                // summing to 40. Then 40*3/4 = 30, so left_right = (30+1-30)/2 = 0.5.
                left_right = ((float) (layoutManager.getLeftDecorationWidth(child) + layoutManager.getRightDecorationWidth(child)) * spanCount / (spanCount + 1) + 1 - leftRight) / 2;
                // This is integer arithmetic. With the bottom inset equal to topBottom, it gives
                // (topBottom+1-topBottom)/2 = 1/2 = 0.
                top_bottom = (layoutManager.getBottomDecorationHeight(child) + 1 - topBottom) / 2;
                //位置
                int position = parent.getChildAdapterPosition(child);
                //这个view占的宽度
                int spanSize = lookup.getSpanSize(position);
                //这个view对应的宽度索引
                int spanIndex = lookup.getSpanIndex(position, layoutManager.getSpanCount());

                //是否是第一行
                boolean lastRow = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;
                //是否是宽度索引为0
                boolean firstColumn = spanIndex == 0;

                //是否是顶部，如果不是，就需要绘制顶部的分割线
                if (!lastRow && firstColumn) {
                    // The row divider is drawn once per row, by the item at span index 0, and is
                    // skipped in the first span group. It runs from the left inset to the parent
                    // width minus that inset, and ends top_bottom above the child's top, over the
                    // previous row's bottom gap.
                    int left = layoutManager.getLeftDecorationWidth(child);
                    int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                    int top = (int) (child.getTop() - top_bottom) - topBottom;
                    int bottom = top + topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }

                // An item ends its row when its spans reach spanCount. For example, with spanCount
                // 3 an item at index 1 spanning 2 reaches 3, so it gets no column divider.
                boolean lastColumn = (spanIndex + spanSize) == spanCount;

                //是否是尾部，如果不是，就绘制右边的分割线
                if (!lastColumn) {
                    // The column divider is leftRight wide and starts left_right past the child's
                    // right edge. It extends top_bottom below the child, and also top_bottom above
                    // it except in the first span group.
                    int left = (int) (child.getRight() + left_right);
                    int right = left + leftRight;
                    int top = child.getTop();
                    if (!lastRow) {
                        top = (int) (top - top_bottom);
                    }
                    int bottom = (int) (child.getBottom() + top_bottom);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        } else {
            // In horizontal grids the roles swap: span groups are columns and span indices run top
            // to bottom.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                float left_right;
                float top_bottom;
                // This uses the same integer division as the vertical case, giving 0 when the
                // right inset equals leftRight.
                left_right = (layoutManager.getRightDecorationWidth(child) + 1 - leftRight) / 2;
                top_bottom = ((float) (layoutManager.getTopDecorationHeight(child) + layoutManager.getBottomDecorationHeight(child)) * spanCount / (spanCount + 1) - topBottom) / 2;
                int position = parent.getChildAdapterPosition(child);
                int spanSize = lookup.getSpanSize(position);
                int spanIndex = lookup.getSpanIndex(position, layoutManager.getSpanCount());
                // lastColumn is true in the first span group, and lastRow is true at span index 0.
                boolean lastColumn = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;
                boolean lastRow = spanIndex == 0;
                if (!lastColumn && lastRow) {
                    // The column divider is drawn once per column, by its span-index-0 item,
                    // outside the first group. It is leftRight wide, sits just left of the child,
                    // and spans the parent height less the top inset at each end.
                    int left = (int) (child.getLeft() - left_right) - leftRight;
                    int right = left + leftRight;
                    int top = layoutManager.getTopDecorationHeight(child);
                    int bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
                // When the item's spans do not reach spanCount, a topBottom-high divider is drawn
                // under it. It is widened by left_right on the right, and also on the left outside
                // the first group.
                boolean newline = spanIndex + spanSize == spanCount;
                if (!newline) {
                    int left = child.getLeft();
                    if (!lastColumn) {
                        left = (int) (left - left_right);
                    }
                    int right = (int) (child.getRight() + left_right);
                    int top = (int) (child.getBottom() + top_bottom);
                    int bottom = top + topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        }
    }

    //每个Item的偏移间距
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The view's layout params must be GridLayoutManager.LayoutParams, which supply the span
        // index and span size used below.
        GridLayoutManager layoutManager = ((GridLayoutManager) parent.getLayoutManager());
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            //是否是第一行
            boolean lastRow = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;
            // Only the first span group gets a top inset, while every item gets a bottom one. So
            // the top edge, each gap between rows and the bottom edge all measure topBottom.
            if (lastRow) {
                outRect.top = topBottom;
            }
            outRect.bottom = topBottom;

            //如果是一整行
            if (params.getSpanSize() == spanCount) {
                // A full-width item takes the whole leftRight on both sides.
                outRect.left = leftRight;
                outRect.right = leftRight;
                return;
            }
            // Example with spanCount 3 and leftRight 30: index 0 gives left 30 and right 10, index
            // 1 gives 20 and 20, and index 2 gives 10 and 30. Both outer edges and each inner gap
            // (10+20, 20+10) therefore come to 30.
            outRect.left = (int) ((spanCount - params.getSpanIndex()) / (float) spanCount * leftRight);
            // right is chosen so that left plus right comes to about
            // leftRight*(spanCount+1)/spanCount. onDraw scales this back by
            // spanCount/(spanCount+1).
            outRect.right = (int) ((float) leftRight * (spanCount + 1) / spanCount - outRect.left);
        } else {
            boolean lastColum = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;
            if (lastColum) {
                outRect.left = leftRight;
            }
            outRect.right = leftRight;

            if (params.getSpanSize() == spanCount) {
                outRect.top = topBottom;
                outRect.bottom = topBottom;
            } else {
                // This is the same split as the vertical case, applied along the vertical axis
                // with topBottom.
                outRect.top = (int) ((spanCount - params.getSpanIndex()) / (float) spanCount * topBottom);
                outRect.bottom = (int) ((float) topBottom * (spanCount + 1) / spanCount - outRect.top);
            }
        }
    }

}
