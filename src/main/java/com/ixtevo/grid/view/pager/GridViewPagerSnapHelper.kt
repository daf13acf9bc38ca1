/*
 * Makes the paged grid settle on page boundaries. After a fling, findTargetSnapPosition starts
 * from the page-first child nearest the left edge. It adds the projected fling distance and limits
 * the move against the page it last chose. It then reports the page through pageSelectedCallback
 * and returns that page's first position. createScroller scrolls there quickly, and onTargetFound
 * uses calculateDistanceToFinalSnap to land that item's left edge at the start. After a drag that
 * ends without a fling, findSnapView and calculateDistanceToFinalSnap alone pick and reach the
 * nearest page.
 */
package com.ixtevo.grid.view.pager

import android.util.DisplayMetrics
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Snaps to the first item of a page; a fling changes page relative to the last target it picked
 * or the page that GridViewPagerRecyclerViewHelper.selectPage set.
 */
class GridViewPagerSnapHelper : SnapHelper() {
    var pageSelectedCallback: ((Int) -> Unit)? = null
    /**
     * Milliseconds per inch of scrolling, and also the cap in milliseconds on any scroll's time.
     */
    private val speed = 100
    var currentPage = 0
    /**
     * Kept because createScroller needs its context and onTargetFound needs its current layout
     * manager.
     */
    private var recyclerView: RecyclerView? = null
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        // The target's left edge relative to the start is exactly how far to scroll. An edge 300
        // px right of the start gives dx 300, and dy is always 0.
        val start = OrientationHelper.createHorizontalHelper(layoutManager)
            .getDecoratedStart(targetView)
        log("滑动距离：$start")
        return IntArray(2) { index ->
            when (index) {
                0 -> start
                else -> 0
            }
        }

    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        // Other layout managers get no fling target.
        if (layoutManager is GridViewPagerLayoutManger) {
            if (layoutManager.itemCount == 0) {
                return RecyclerView.NO_POSITION
            }

            // Starts from the page nearest the left edge, not from the item under the finger.
            val currentView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

            val position = layoutManager.getPosition(currentView)
            log("滚动到currentPosition：$position")
            if (position == RecyclerView.NO_POSITION)
                return RecyclerView.NO_POSITION

            //根据滑动速度计算出来的水平滚动距离
            val distanceToFinalSnap = calculateScrollDistance(velocityX, velocityY)[0]
            //计算 产生吸附所需的 item 的索引值
            val newPosition =
                if (distanceToFinalSnap > layoutManager.width / 2) {
                    // Moves one whole page: with 6 cells per page, position 6 becomes 12, or 0 on
                    // the backward branch.
                    position + (layoutManager).column * (layoutManager).row
                } else if (distanceToFinalSnap < -layoutManager.width / 2) {
                    position - (layoutManager).column * (layoutManager).row
                } else
                    position
            log("滚动到position：$newPosition")
            // 计算目标页、处理边界情况、计算预期位置
            var targetPageIndex = (layoutManager).positionToPageIndex(newPosition)
            var targetPosition = newPosition
            when {
                targetPageIndex < 0 -> {
                    targetPosition = 0;targetPageIndex = 0
                }

                targetPageIndex > layoutManager.getTotalPage() - 1 -> {
                    // Past the last page, the target becomes the final item rather than that
                    // page's first position.
                    targetPosition = layoutManager.itemCount - 1
                    targetPageIndex = layoutManager.getTotalPage() - 1
                }
            }
            // 确保不越过页面，确保一次滚动一页
            val offset = targetPageIndex - currentPage
            if (abs(offset) > 1) {
                // Example: with currentPage 0, target page 2 gives offset 2, so the target drops
                // to page 1. With currentPage 3, target page 1 rises to page 2. Either way the
                // target becomes that page's first position.
                targetPageIndex =
                    if (offset > 0) {
                        max(0, targetPageIndex - 1)
                    } else {
                        min(layoutManager.getTotalPage() - 1, targetPageIndex + 1)
                    }
                targetPosition = (layoutManager).column * targetPageIndex * (layoutManager).row
            }
            log("当前页面：$position->滚动到 $targetPosition")
            // The callback fires when the target is chosen, before the scroll runs; currentPage
            // changes only here and in selectPage.
            pageSelectedCallback?.invoke(targetPageIndex)
            currentPage = targetPageIndex
            // A backward fling from page 0 gives newPosition -6, which positionToPageIndex maps to
            // page 0 while targetPosition stays negative. The max turns it into 0.
            return max(targetPosition, 0)
        } else
            return RecyclerView.NO_POSITION
    }

    private fun log(msg: String) {
        Log.i("GridViewPagerSnapHelper", msg)
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller {
        // Scroller for flings; SnapHelper gives it the position that findTargetSnapPosition
        // returned.
        return object : LinearSmoothScroller(recyclerView?.context) {
            override fun onTargetFound(
                targetView: View,
                state: RecyclerView.State,
                action: Action
            ) {
                // Once the target is laid out, the remaining distance is its left edge offset.
                // That distance is applied with deceleration, so the motion settles exactly on the
                // page.
                recyclerView?.layoutManager!!.let {
                    val snapDistances = calculateDistanceToFinalSnap(it, targetView)
                    snapDistances!!.let {
                        val dx = it[0]
                        val dy = it[1]
                        val time = calculateTimeForDeceleration(max(abs(dx), abs(dy)))
                        if (time > 0) {
                            action.update(dx, dy, time, mDecelerateInterpolator)
                        }
                    }
                }

            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel: at 480 dpi each pixel takes about 0.21 ms.
                return speed.toFloat() / displayMetrics.densityDpi
            }

            override fun calculateTimeForScrolling(dx: Int): Int {
                // Caps any scroll at 100 ms. LinearSmoothScroller derives the deceleration time
                // used in onTargetFound from this value, so that time is bounded too.
                return min(speed, super.calculateTimeForScrolling(dx))
            }
        }
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // With no children there is nothing to snap to, and SnapHelper then skips the snap.
        if (layoutManager.childCount <= 0)
            return null

        var found: View? = null
        if (layoutManager is GridViewPagerLayoutManger) {
            log("当前页面index：$currentPage")
            val helper = OrientationHelper.createHorizontalHelper(layoutManager)
            var min = Int.MAX_VALUE
            for (i in 0 until layoutManager.childCount) {
                val child = layoutManager.getChildAt(i) ?: continue

                val position = layoutManager.getPosition(child)
                log("遍历所有view的position${position}")
                //只需要计算每一页的第一个view
                if (position % (layoutManager.row * layoutManager.column) == 0) {

                    // Picks the page-first child whose left edge is closest to the start, on
                    // either side. Edges at -120 and 180 choose the first.
                    val distance = helper.getDecoratedStart(child)
                    if (abs(distance) < min) {
                        min = abs(distance)
                        found = child
                    }
                }
            }
            log("滚动到view的position${layoutManager.getPosition(found!!)}")

        }
        return found
    }
}
