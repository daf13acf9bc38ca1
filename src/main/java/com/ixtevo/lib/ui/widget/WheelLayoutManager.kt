/*
 * Lays out rows as a vertical wheel driven by one offset, verticalScrollY: each row's top is its
 * position times itemHeight plus that offset. Every layout pass rebuilds the visible rows and
 * tilts, shrinks and fades each one by its distance from the middle. Scrolling only changes the
 * offset and reruns onLayoutChildren, which also selects and reports the row crossing the center
 * band.
 */
package com.ixtevo.lib.ui.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * <pre>
 *     desc   : 滚轮布局
 * </pre>
 */
class WheelLayoutManager(private val context: Context) : RecyclerView.LayoutManager() {

    /**
     * Item 条目的高度
     */
    private var itemHeight: Int = 0

    /**
     * 选中区域的 Rect 对象
     */
    private lateinit var centerRect: Rect

    /**
     * Item 0 is centered when this equals height / 2 - itemHeight / 2, and the value goes negative
     * as rows scroll up.
     */
    private var verticalScrollY = 0
    var currentSelectPosition = 0

    /**
     * 默认选中的 position
     */
    var defaultSelectedPosition = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Invoked on every layout pass that finds a centered row, including each scroll step, not only
     * when the selection changes.
     */
    var onItemSelectedCallback: ((Int) -> Unit)? = null

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // 没有 Item 直接返回
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        var isFirstLayout = false
        // itemHeight is zero only before the first pass, so the row height, taken from item 0 for
        // all rows, and the center band are fixed after that pass.
        if (itemHeight <= 0) {
            isFirstLayout = true

            // 计算每个 item 的高度
            val tempView = recycler.getViewForPosition(0)
            val heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
            tempView.measure(widthMeasureSpec, heightMeasureSpec)
            itemHeight = tempView.measuredHeight

            // The band is one row tall and vertically centered, e.g. height 300 and itemHeight 60
            // give top 120 and bottom 180.
            centerRect = Rect(
                0,
                (height / 2) - (itemHeight / 2),
                width,
                (height / 2) + (itemHeight / 2)
            )
        }

        detachAndScrapAttachedViews(recycler)

        val firstVisiblePosition = getFirstVisibleItemPosition()
        val lastVisiblePosition = getLastItemPosition(state.itemCount)
        var hasSelect = false
        var view: View
        for (index in firstVisiblePosition..lastVisiblePosition) {
            // 获取 item 的 view
            view = recycler.getViewForPosition(index)
            addView(view)

            // 测量 item 宽高
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                itemHeight, View.MeasureSpec.EXACTLY
            )
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                width, View.MeasureSpec.EXACTLY
            )
            // The width-based spec goes first, so each row is measured exactly the layout's width
            // wide and itemHeight tall.
            view.measure(heightMeasureSpec, widthMeasureSpec)

            /**
             * 布局 item
             */
            val top = calculateItemYForPosition(position = index)
            val bottom = top + itemHeight
            val left = (width - view.measuredWidth) / 2
            val right = left + view.measuredWidth
            // Maps the row center from 0..height onto -45..45 degrees, e.g. height 300 with a
            // center at 30 gives 30 * 0.3 - 45 = -36.
            val middleX: Float = ((top + itemHeight / 2.0f) * (90.0f / height)) - 90.0f / 2

            // Only the first row, from the top, that overlaps the band is selected; all other rows
            // are unselected, and IWheelItem views are notified either way.
            if (!hasSelect) {
                if (centerRect.intersects(left, top, right, bottom)) {
                    view.isSelected = true
                    currentSelectPosition = index
                    if (view is IWheelItem) {
                        view.onItemSelected()
                    }
                    onItemSelectedCallback?.invoke(index)
                    hasSelect = true
                } else {
                    if (view is IWheelItem) {
                        view.onItemUnselected()
                    }
                    view.isSelected = false
                }
            } else {
                if (view is IWheelItem) {
                    view.onItemUnselected()
                }
                view.isSelected = false
            }

            view.rotationX = -middleX

            /**
             * 近大远小效果
             */
            val maxScale = 1f
            val minScale = 0.6f
            // Falls linearly from 1 at the middle to 0.6 at half a height away, e.g. height 300
            // with a center at 30 gives 1 - 0.4 / 150 * 120 = 0.68.
            val scale = (maxScale - (maxScale - minScale) / (height / 2) *
                    abs(((bottom - top) / 2 + top - height / 2))
                    )
            view.scaleX = scale
            view.scaleY = scale
            view.alpha = scale

            layoutDecorated(view, left, top, right, bottom)
        }

        /**
         * 回收屏幕上不可见的 item view
         */
        if (firstVisiblePosition > 0) {
            // Up to one screen's worth of positions before the first visible row are fetched and
            // recycled, clamped at position 0.
            val start: Int =
                if (firstVisiblePosition - getItemCountOnScreen() < 0) {
                    0
                } else {
                    firstVisiblePosition - getItemCountOnScreen()
                }

            // 回收第一个可见之前的item view
            for (index in start until firstVisiblePosition) {
                view = recycler.getViewForPosition(index)
                removeView(view)
                recycler.recycleView(view)
            }
        }

        // getLastItemPosition is capped at itemCount - 1, so this range starts inside the list and
        // is cut off at the item count.
        if (lastVisiblePosition < state.itemCount) {
            val start: Int = lastVisiblePosition + 1
            val end =
                if (start + getItemCountOnScreen() <= state.itemCount - 1) {
                    start + getItemCountOnScreen()
                } else {
                    state.itemCount
                }

            // 回收最后可见之后的 item view
            for (index in start..(end - 1)) {
                view = recycler.getViewForPosition(index)
                removeView(view)
                recycler.recycleView(view)
            }
        }

        // When the measured height is positive, the nested pass skips the first-layout branch, so
        // this recursion happens only once.
        if (isFirstLayout) {
            onFirstTimeLayout(recycler, state)
        }
    }

    private fun onFirstTimeLayout(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Sets the offset without requesting layout, then lays out again at once so the first
        // frame already shows the default row centered.
        setSelectPosition(defaultSelectedPosition, false)
        onLayoutChildren(recycler, state)
    }

    override fun canScrollVertically(): Boolean = true

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        var consume = dy
        // Checks the offset before this step: content moving up (dy > 0) stops below the lower
        // bound, and content moving down stops above the upper bound.
        if (verticalScrollY < getVerticalMinScrollY() && dy > 0) {
            consume = 0
        }

        if (dy < 0 && verticalScrollY > getVerticalMaxScrollY()) {
            consume = 0
        }

        verticalScrollY -= consume

        onLayoutChildren(recycler, state)

        return consume
    }

    fun setSelectPosition(position: Int, requestLayout: Boolean = true) {
        /**
         * 约束边界处理
         */
        val realPos = when {
            position < 0 -> 0
            position > (itemCount - 1) -> itemCount - 1
            else -> position
        }

        // Puts the row's center at height / 2, e.g. height 300, itemHeight 60, position 3 gives
        // -180 + 150 - 30 = -60, so row 3's top is 120.
        verticalScrollY = -itemHeight * realPos + height / 2 - itemHeight / 2

        if (requestLayout) {
            requestLayout()
        }
    }

    fun getFirstVisibleItemPosition(): Int {
        // Skips rows above the screen with one row of margin, e.g. an offset of -300 with
        // itemHeight 60 gives 5 - 1 = 4.
        val pos = -(verticalScrollY.toFloat()) / itemHeight - 1
        return if (pos < 0) 0 else pos.toInt()
    }

    fun getLastItemPosition(itemCount: Int): Int {
        val lastPosition: Int = getFirstVisibleItemPosition() + getItemCountOnScreen()
        val maxPosition = itemCount - 1
        return if (lastPosition <= maxPosition) lastPosition else maxPosition
    }

    /**
     * 获取当前所在屏幕的 Item 数量
     */
    private fun getItemCountOnScreen(): Int {
        // One extra row covers partly shown rows, e.g. 300 / 60 + 1 = 6.
        val visibleCount = height / itemHeight
        return visibleCount + 1
    }

    /**
     * 计算 Item 的垂直方向偏移
     */
    fun calculateItemYForPosition(position: Int): Int {
        return position * itemHeight + verticalScrollY
    }

    /**
     * 获取可视垂直滑动的最小的偏移量
     */
    fun getVerticalMinScrollY(): Int {
        // At this offset the last row's bottom edge sits at the vertical middle of the view.
        return -(itemCount * itemHeight) + height / 2
    }

    /**
     * 获取可视垂直滑动的最大的偏移量
     */
    fun getVerticalMaxScrollY(): Int {
        return height / 2 - itemHeight / 2
    }

}
