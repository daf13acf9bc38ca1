/*
 * Base class for SmartRefresh load-more footers built on FrameLayout, where the view itself serves
 * as the footer and moves by translation. It ignores horizontal drag, release, state changes and
 * theme colors. Subclasses must supply three things: the drag animation in onMoving, the loading
 * animation in onStartAnimator, and the reaction to running out of items in setNoMoreData. The
 * refresh layout calls these as the user pulls and as loading proceeds.
 */
package com.ixnetor.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorInt

import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

abstract class BaseSmartRefreshFooter : FrameLayout, RefreshFooter {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    /**
     * Returning this makes this FrameLayout the footer view itself, so subclasses add their
     * content as its children.
     */
    override fun getView(): View {
        return this
    }


    override fun getSpinnerStyle(): SpinnerStyle {
        // With Translate, the footer moves along with the content instead of staying fixed or
        // stretching.
        return SpinnerStyle.Translate
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }


    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    abstract override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    )

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    abstract override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int)

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 500//延迟500毫秒之后再弹回
    }

    abstract override fun setNoMoreData(noMoreData: Boolean): Boolean

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {


    }

    /**
     * 设置控件主题色彩
     *
     * @param colors 颜色数组
     */
    override fun setPrimaryColors(@ColorInt vararg colors: Int) {

    }


}
