/*
 * A pull-to-refresh header for SmartRefreshLayout. While the user drags, onMoving shows one of
 * seven still frames chosen from the drag offset. onStartAnimator then puts the frame animation in
 * place and starts it, and onFinish stops it after the same delay it returns to the layout. All
 * three callbacks share the one ImageView and overwrite its drawable.
 */
package com.ixnetor.common.ui.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.ixtevo.utils.LogUtils
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.ixnetor.common.R

class FireflyRefreshHeader : FrameLayout, RefreshHeader {
    private lateinit var imageView: ImageView
    /**
     * These are the drag frames that onMoving indexes, in the order they appear as the offset
     * grows.
     */
    private val pullHeaderLoading: IntArray = intArrayOf(
        R.mipmap.pull_000001,
        R.mipmap.pull_000002,
        R.mipmap.pull_000003,
        R.mipmap.pull_000004,
        R.mipmap.pull_000005,
        R.mipmap.pull_000006,
        R.mipmap.pull_000007,
    )
    /**
     * 实例化
     */
    constructor(context: Context) : super(context) {//java版本
        LayoutInflater.from(getContext()).inflate(R.layout.refresh_header, this)
        imageView = findViewById(R.id.iv_loading)
    }

    /**
     * 实例化
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {//xml版本
        LayoutInflater.from(getContext()).inflate(R.layout.refresh_header, this)
        imageView = findViewById(R.id.iv_loading)
    }
    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // The drawable is set again here because onMoving has been replacing it with still frames;
        // the as? cast skips start when the resource is not an AnimationDrawable.
        imageView.setImageResource(R.drawable.anim_refresh_header);
        (imageView.drawable as? AnimationDrawable)?.start()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The stop is posted after the same 2000 ms that is returned as the delay before the
        // header closes, so the animation runs until the header starts to hide.
        postDelayed({
            (imageView.drawable as? AnimationDrawable)?.stop()
        }, 2000)
        return 2000
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        LogUtils.i("onMoving percent-$percent" + " height->" + height + " maxHeight->" + maxDragHeight + " offset->" +offset)
        // One frame per 15 px of offset, wrapping every 105 px: offset 100 gives 100/15 = 6, the
        // last frame; offset 120 gives 8 % 7 = 1, the second frame.
        imageView.setImageResource(pullHeaderLoading[(offset/15)%pullHeaderLoading.size])
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}
    override fun setPrimaryColors(vararg colors: Int) {}
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }
}
