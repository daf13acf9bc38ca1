/*
 * Base FrameLayout for items that a DanmakuView animates. It holds the state that IDanmakuItemView
 * asks for, shows the item on enter and hides it on exit, and reverses the horizontal translation
 * in right-to-left layouts. Assigning danmakuMessage calls the subclass's onDanmakuMessageInit, so
 * subclasses bind their views there. Helpers measure a TextView's full width and set text
 * alignment by layout direction.
 */
package com.ixnetor.community.ui.biz.live.widget.danmaku

import android.animation.Animator
import android.content.Context
import android.text.StaticLayout
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.MarginLayoutParamsCompat
import com.ixtevo.danmaku.widget.DanmakuView
import com.ixtevo.danmaku.widget.IDanmakuItemView
import com.ixtevo.danmuku.core.IDanmakuMessage
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.util.UiTool

abstract class AbstractDanmakuItemView : FrameLayout, IDanmakuItemView {

    abstract fun onDanmakuMessageInit(danmakuMessage: IDanmakuMessage?)

    override var danmakuView: DanmakuView? = null
    override var animator: Animator? = null
    override var rowPosition: Int = 0
    /**
     * In right-to-left layouts the interface's default translation is negated, so items move the
     * opposite way.
     */
    override val tranX: Float
        get() = when {
            UiTool.isRTL(context) -> -super.tranX
            else -> super.tranX
        }

    override var danmakuMessage: IDanmakuMessage? = null
        set(value) {
            // The field is stored before the callback, so the subclass already sees the new
            // message; null is passed on as well.
            field = value
            onDanmakuMessageInit(value)
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDanmakuEnter() {
        visibility = View.VISIBLE
    }

    override fun onDanmakuExit() {
        visibility = View.GONE
    }

    override fun cancelCurrentAnimator() {
        super.cancelCurrentAnimator()
    }

    override fun createTranXDanmakuAnimation(onAnimationStartAction: (() -> Unit), onAnimationEndAction: (() -> Unit)): Animator {
        return super.createTranXDanmakuAnimation(onAnimationStartAction, onAnimationEndAction)
    }

    override fun getStartY(rowPosition: Int, topMargin: Int, danmakuViewHeight: Int): Int {
        return super.getStartY(rowPosition, topMargin, danmakuViewHeight)
    }

    companion object {
        const val globalPerSceond = 140
        /**
         * Subclasses divide their travel distance by this to get a duration, i.e. speed in px per
         * second.
         */
        const val pxPerSecond = 160
    }

    protected fun getTextWidth(textView: TextView) :Float {
        // Width is the desired text width plus both paddings plus start and end margins; a margin
        // counts as 0 when layout params are missing or have no margins. Example: text 200 +
        // padding 10+10 + margins 4+4 = 228.
        val textLength = StaticLayout.getDesiredWidth(textView.text, textView.paint) + textView.paddingEnd + textView.paddingStart + (textView.layoutParams?.run { if (this is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(this) else 0 }?:0) + (textView.layoutParams?.run { if (this is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(this) else 0 }?:0)
        LogUtils.i("${textView.text}計算出來的彈幕寬度：$textLength")
        return textLength
    }

    protected fun initContentTextView(vararg textViews: TextView) {
        for (tv in textViews) {
            when {
                // Absolute RIGHT/LEFT rather than START/END, chosen from the context's direction.
                UiTool.isRTL(context) -> tv.gravity = Gravity.RIGHT
                else -> tv.gravity = Gravity.LEFT
            }
        }
    }
}
