/*
 * Defines what each row item provides so DanmakuView can size, place, animate and recycle it. The
 * default animation slides the view by tranX over duration and forwards its start and end to
 * callbacks, which DanmakuView uses to book rows and pool items.
 */
package com.ixtevo.danmaku.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import com.ixtevo.danmuku.core.IDanmakuMessage
import com.ixtevo.utils.AnimatorUtils

interface IDanmakuItemView {
    fun onDanmakuEnter()
    fun onDanmakuExit()

    var danmakuMessage: IDanmakuMessage?
    var danmakuView: DanmakuView?
    var animator: Animator?
    val danmakuWidth: Int
    val danmakuHeight: Int
    val danmakuType: Int
    var rowPosition: Int
    val duration: Long
    val tranX: Float
        get() {
            // This is the distance from the right edge to fully past the left edge: a parent width
            // of 1080 and an item width of 200 give -1280.
            return if (this is View) {
                -((danmakuView as ViewGroup).measuredWidth + danmakuWidth).toFloat()
            } else 0f
        }

    fun getStartY(rowHeight: Int, rowIndex: Int, defaultY: Int): Int = defaultY

    fun cancelCurrentAnimator() {
        // Listeners are removed before cancel because cancelling a running Animator reports an
        // end, which would otherwise run the end action.
        animator?.removeAllListeners()
        animator?.cancel()
    }

    fun createAnimator(
        onAnimationStartAction: () -> Unit,
        onAnimationEndAction: () -> Unit
    ): Animator

    fun createTranXDanmakuAnimation(
        onAnimationStartAction: () -> Unit,
        onAnimationEndAction: () -> Unit
    ): Animator {
        val danmakuView = this
        if (danmakuView !is View) throw RuntimeException("$danmakuView 必须是一个view")
        val translationX =
            AnimatorUtils.createTranslateXAnimator(danmakuView, 0F, tranX)
        translationX.duration = this.duration
        // Clears any existing listeners on the new animator so only these two callbacks run.
        translationX.removeAllListeners()
        translationX.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                onAnimationStartAction()
            }

            override fun onAnimationEnd(animation: Animator) {
                onAnimationEndAction()
            }
        })
        return translationX
    }
}
