/*
 * Lays items out as a horizontally paged grid. Each page holds row times column cells sized to
 * fill the RecyclerView, and pages sit side by side, one view width apart. A single offset,
 * horizontalScrollX, drives everything: scrolling, page jumps and adapter changes adjust it, and
 * onLayoutChildren then recomputes every item's cell from it, keeping only items that overlap the
 * visible page or the page to its left. The public page helpers convert between positions, pages
 * and offsets for the snap helper and the wiring helper.
 */
package com.ixtevo.grid.view.pager

import android.graphics.PointF
import android.graphics.RectF
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

class GridViewPagerLayoutManger(val row: Int, val column: Int) : RecyclerView.LayoutManager(),
    RecyclerView.SmoothScroller.ScrollVectorProvider {
    /**
     * Pixels the content is shifted left. scrollHorizontallyBy keeps it between 0 and
     * getMaxScrollX, so page n starts at n * width.
     */
    private var horizontalScrollX: Int = 0
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Walks every adapter position on each call, including every scroll step, so its cost grows
     * with itemCount.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val start = System.currentTimeMillis()
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
        }
        detachAndScrapAttachedViews(recycler)

        for (i in 0 until state.itemCount) {
            val rect = getRectFromPosition(i)
            // Recreated for each item because intersect() shrinks the rect it is called on. The
            // window runs from -width to width: for a 300 px wide view, a cell at left 250 is laid
            // out and one at left 320 is recycled.
            val currentRect = RectF(-width.toFloat(), 0f, width.toFloat(), height.toFloat())
            val view = recycler.getViewForPosition(i)

            if (currentRect.intersect(rect)) {
                log("onLayoutChildren${i}")
                addView(view)
                // Measured exactly to the cell size, so children fill the grid whatever their own
                // layout params are.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(rect.width().toInt(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rect.height().toInt(), View.MeasureSpec.EXACTLY)
                )
                layoutDecorated(
                    view,
                    rect.left.toInt(),
                    rect.top.toInt(),
                    rect.right.toInt(),
                    rect.bottom.toInt()
                )
            } else {
                removeView(view)
                recycler.recycleView(view)
            }
        }
        log("costTime:${System.currentTimeMillis() - start}")
    }

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?
    ) {
        // A new adapter starts back on the first page.
        horizontalScrollX = 0
        super.onAdapterChanged(oldAdapter, newAdapter)
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        super.onItemsChanged(recyclerView)
        // Only the upper bound is rechecked, which pulls the offset back when removals lower the
        // page count.
        fixHorizontalScrollXOutOfBounds()
    }

    private fun fixHorizontalScrollXOutOfBounds() {
        if (horizontalScrollX > getMaxScrollX()) {
            horizontalScrollX = getMaxScrollX()
        }
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        // Jumps straight to the start of the position's page. With 6 cells per page and width 300,
        // position 8 gives offset 300.
        horizontalScrollX = (position / (row * column)) * width
        requestLayout()
    }

    fun getCurrentPageIndex(): Int {
        // Integer division rounds down, so an offset of 450 with width 300 reports page 1.
        return (horizontalScrollX / width)

    }

    fun getCurrentPageFirstPosition(): Int {
        return getCurrentPageIndex() * column * row
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        log("scrollHorizontallyBy->$dx")
        val maxScrollX = getMaxScrollX()
        horizontalScrollX += dx
        // 边界检测
        var result = dx
        when {
            // Clamps the offset to 0..maxScrollX; returning only the distance actually moved tells
            // RecyclerView the edge was reached.
            horizontalScrollX > maxScrollX -> {
                // Example: with max 600 and offset 550, dx 100 gives 650, so only 50 px is
                // consumed. With offset 20, dx -50 gives -30, so the result is -20.
                result = dx - (horizontalScrollX - maxScrollX)
                horizontalScrollX = maxScrollX
            }
            horizontalScrollX < 0 -> {
                result = dx - horizontalScrollX
                horizontalScrollX = 0
            }
        }

        log("horizontalScrollX->$horizontalScrollX")
        log("result->$result")
        // The views move only because the layout is redone from the new offset.
        onLayoutChildren(recycler, state)
        return result
    }

    fun getTotalPage(): Int {
        // Rounds up so a partial last page counts: 7 items at 6 per page give 2 pages.
        return ceil(itemCount.toDouble() / (column * row).toDouble()).toInt()
    }

    fun positionToPageIndex(position: Int): Int {
        val pageIndex = position / (row * column)
        // Integer division truncates toward zero, so only positions of -row*column or less reach
        // this clamp.
        return if (pageIndex < 0) 0 else pageIndex
    }

    fun getMaxScrollX(): Int {
        // The start offset of the last page.
        return (getTotalPage() - 1) * width
    }

    override fun canScrollHorizontally(): Boolean {
        return true
    }

    private fun log(msg: String) {
        Log.i("呵呵", "GridViewPagerLayoutManger->$msg")
    }

    /**
     * 根据索引生成 合适的 Rect
     */
    private fun getRectFromPosition(position: Int): RectF {
        //计算出来position在所有页中位于哪一列
        val columnIndex = position % column + (position / (row * column)) * column
        // Example with row 2, column 3 and width 300: position 7 is column 1 on page 1, so
        // columnIndex is 4 and left is 400 minus the offset.
        val left = columnIndex.toFloat() * (width.toFloat() / column) - horizontalScrollX

        val rawIndex = position % (row * column)
        //计算出来position在当前页位于哪一行
        val rowIndex = rawIndex / column
        // For position 7, rawIndex 1 gives row 0, so cells fill each page row by row.
        val top = rowIndex.toFloat() * (height.toFloat() / row)

        val right = left + width.toFloat() / column
        val bottom = top + height.toFloat() / row
        return RectF(
            left,
            top,
            right,
            bottom
        )
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return null
    }

    fun scrollToPage(page: Int) {
        // Converts the page to its first position and reuses the page arithmetic in
        // scrollToPosition.
        scrollToPosition(page * (column * row))
    }
}
