/*
 * Base class for SmartRefresh pull-to-refresh headers built on FrameLayout, mirroring the footer
 * base. The view itself serves as the header and moves by translation. Horizontal drag, release,
 * state changes and theme colors are ignored. Subclasses must supply the pull animation in
 * onMoving and the refreshing animation in onStartAnimator, which the refresh layout calls as the
 * user drags and as refreshing starts.
 */
package com.ixnetor.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorInt

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

abstract class BaseSmartRefreshHeader : FrameLayout, RefreshHeader {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    /**
     * Returning this makes this FrameLayout the header view itself, so subclasses add their
     * content as its children.
     */
    override fun getView(): View {
        return this
    }


    override fun getSpinnerStyle(): SpinnerStyle {
        // With Translate, the header moves along with the content as it is pulled, instead of
        // staying fixed or stretching.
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
