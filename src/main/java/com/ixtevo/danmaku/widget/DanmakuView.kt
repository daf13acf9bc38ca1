/*
 * Shows scrolling comment views in a fixed number of horizontal rows and recycles item views by
 * type. A caller gets an item through getFreeDanmakuItem, which picks a free row, reuses or
 * creates a view, then measures it and places it just off one edge. The caller then passes the
 * item to startDanmakuItemAnimation. The animation start books the row until now plus the item's
 * duration, and the animation end returns the view to its type's pool. clear resets both the row
 * bookings and the pool.
 */
package com.ixtevo.danmaku.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.ixtevo.danmaku.R
import com.ixtevo.danmuku.core.IDanmakuItemViewFactory
import com.ixtevo.danmuku.core.IDanmakuMessage
import com.ixtevo.utils.CollectionsUtils
import com.ixtevo.utils.LogUtils

class DanmakuView : ViewGroup {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.DanmakuView)
        danmakuRow = typeArray.getInt(R.styleable.DanmakuView_danmaku_row, 4)
        typeArray.recycle()
        // The row count comes from the danmaku_row attribute, or 4 if it is absent. The row array
        // is rebuilt here because the property initializer ran with the default count.
        rowIsFreeArray = Array<Long?>(danmakuRow) { 0L }
    }

    /**
     * Holds reusable items keyed by danmakuType: items whose animation ended while they were still
     * children of this view.
     */
    private val freeDanmakuItemPool = SparseArray<MutableList<IDanmakuItemView>>()
    private var danmakuRow = 4
    var danmakuItemViewFactory: IDanmakuItemViewFactory? = null
    /**
     * For each row, the elapsed-realtime millisecond until which the row stays busy; 0 leaves it
     * free from the start.
     */
    private var rowIsFreeArray = arrayOfNulls<Long?>(danmakuRow).apply {
        for (i in 0 until danmakuRow) {
            this[i] = 0L
        }
    }
    private var maxDanmakuViewHeight = 0
    var isRTL = false
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Keeps the largest height seen so far, so a later shrink does not compress the rows.
        if (h > maxDanmakuViewHeight) {
            maxDanmakuViewHeight = h
        }
    }

    private fun measureItem(childView: IDanmakuItemView) {
        if (childView is View) {
            val spanHeight =
                MeasureSpec.makeMeasureSpec(childView.danmakuHeight, MeasureSpec.EXACTLY)
            val spanWidth =
                MeasureSpec.makeMeasureSpec(childView.danmakuWidth, MeasureSpec.EXACTLY)
            LogUtils.i("測量的彈幕寬度：" + childView.danmakuWidth)
            childView.measure(spanWidth, spanHeight)
        }
    }

    private fun layoutItem(childView: IDanmakuItemView) {
        if (childView is View) {
            // LTR items start just past the right edge and RTL items end at the left edge, so both
            // begin off screen.
            val left = if (isRTL) {
                -childView.danmakuWidth
            } else {
                measuredWidth
            }
            val top = getRowStartY(childView)
            val right = if (isRTL) {
                0
            } else {
                left + childView.danmakuWidth
            }
            val bottom = top + childView.danmakuHeight
            LogUtils.i(
                "开始一个弹幕Layout：" +
                        "left->$left top->$top right->$right bottom->$bottom " +
                        "是否显示：${visibility == VISIBLE}"
            )
            childView.layout(
                left,
                top,
                right,
                bottom
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are positioned individually in layoutItem
    }

    private fun getRowHeight() = maxDanmakuViewHeight / danmakuRow

    private fun getRowStartY(childView: IDanmakuItemView): Int {
        // Centers the item in its row. For example, a height of 400 with 4 rows gives rowHeight
        // 100, and an item 40 high in row 2 gets 50 - 20 + 200 = 230. The item can override this
        // through getStartY.
        val defaultSY = getRowHeight() / 2 - childView.danmakuHeight / 2 + childView.rowPosition * getRowHeight()
        return childView.getStartY(
            getRowHeight(),
            childView.rowPosition,
            defaultSY
        )
    }

    fun getFreeDanmakuItem(iDanmakuMessage: IDanmakuMessage): IDanmakuItemView? {
        // Returns null when every row is busy or no item can be allocated; the returned item is
        // placed but not yet animated.
        return getFreeRow().takeIf {
            it != -1
        }?.let { freeRow ->
            return allocDanmakuItem(iDanmakuMessage)?.apply {
                rowPosition = freeRow
                measureItem(this)
                layoutItem(this)
            }
        }
    }

    fun startDanmakuItemAnimation(danmakuItem: IDanmakuItemView) {
        // Removing the old animator's listeners first stops its end action from pooling the item a
        // second time.
        danmakuItem.cancelCurrentAnimator()
        // The row is booked only once the animation starts: an item that starts at 1000 ms with a
        // duration of 8000 ms keeps its row busy until 9000.
        danmakuItem.animator = danmakuItem.createAnimator(onAnimationStartAction = {
            rowIsFreeArray[danmakuItem.rowPosition] = getCurrentTime() + danmakuItem.duration
            danmakuItem.onDanmakuEnter()
        }, onAnimationEndAction = {
            danmakuItem.onDanmakuExit()
            releaseDanmakuItem(danmakuItem)
        })
        danmakuItem.animator!!.start()
    }

    fun getFreeRow(): Int {
        // Picks the first row whose busy-until time is strictly in the past, or -1 if there is
        // none.
        return (0..rowIsFreeArray.lastIndex).find { i: Int ->
            getCurrentTime() > rowIsFreeArray[i]!!
        } ?: -1
    }

    private fun allocDanmakuItem(iDanmakuMessage: IDanmakuMessage): IDanmakuItemView? {
        val freeItemList = freeDanmakuItemPool[iDanmakuMessage.danmakuType]
        var allocDanmakuItem: IDanmakuItemView? = null
        // Reuses the oldest pooled item of the same type. Otherwise the factory, which must be
        // set, creates one and it is added as a child.
        if (CollectionsUtils.isNotEmpty(freeItemList)) {
            allocDanmakuItem = freeItemList.removeAt(0)
        }
        if (allocDanmakuItem == null) {
            allocDanmakuItem =
                danmakuItemViewFactory!!.create(iDanmakuMessage.danmakuType, this)
            if (allocDanmakuItem != null) {
                addView(allocDanmakuItem as View?)
                LogUtils.i("产生了一个新的View")
            }
        }
        if (allocDanmakuItem != null && allocDanmakuItem is View) {
            allocDanmakuItem.danmakuMessage = iDanmakuMessage
        }
        return allocDanmakuItem
    }

    private fun releaseDanmakuItem(danmakuItem: IDanmakuItemView) {
        // Items no longer attached here, such as those removed by clear, are not pooled.
        if (danmakuItem is View && danmakuItem.parent != this) return
        LogUtils.i("releaseDanmakuItem：${danmakuItem.danmakuMessage}")
        val list = freeDanmakuItemPool[danmakuItem.danmakuType] ?: mutableListOf()
        list.add(danmakuItem)
        freeDanmakuItemPool.put(danmakuItem.danmakuType, list)
    }

    private fun getCurrentTime(): Long {
        return SystemClock.elapsedRealtime()
    }

    fun clear() {
        freeDanmakuItemPool.clear()
        // cancelCurrentAnimator strips listeners before cancelling, so no end action refills the
        // pool that was just emptied.
        for (i in 0 until childCount) {
            (getChildAt(i) as? IDanmakuItemView)?.cancelCurrentAnimator()
        }
        removeAllViews()

        rowIsFreeArray = arrayOfNulls<Long?>(danmakuRow).apply {
            for (i in 0 until danmakuRow) {
                this[i] = 0L
            }
        }
    }

    /**
     * Re-measures and re-lays out an item whose content changed, keeping its current row.
     */
    fun danmakuItemUpdate(danmakuItem: IDanmakuItemView?) {
        LogUtils.i("弹幕变化，重新测量")
        danmakuItem?.let {
            measureItem(it)
            layoutItem(it)
        }
    }
}
