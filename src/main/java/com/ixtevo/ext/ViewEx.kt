/*
 * View extensions that keep per-view state in tags keyed by resource ids: a last-click timestamp
 * for filtering double clicks, and reusable ObjectAnimators for translationY and alpha. Each
 * animation helper cancels the view's stored animator before reusing it, so a new target replaces
 * an animation already running instead of running alongside it. Each animation's duration scales
 * with the distance still to travel.
 */
package com.ixtevo.ext

import android.animation.ObjectAnimator
import android.view.View
import com.ixtevo.log.R
import com.ixtevo.utils.LogUtils
import kotlin.math.abs

fun View.getIdStr():String{
    // Throws if the id has no resource entry, such as View.NO_ID on a view without an id.
    return resources.getResourceEntryName(id)
}
/**
 * Description: 防抖
 * 单击事件防抖
 * 若两次点击时间差小于800毫秒，视为快速重复点击
 */
fun View.isFastDoubleClick(): Boolean {
    val kLastClickTime=R.id.doubleClickTag
    val lastClickTime = getTag(kLastClickTime) as? Long
    val currentClickTime = System.currentTimeMillis()
    // With no stored tag, the last time counts as 0, so the first click is never treated as fast.
    val result = (currentClickTime - (lastClickTime ?: 0L)) < 800
    // The timestamp is stored even for a rejected click, so rapid tapping keeps extending the
    // window.
    setTag(kLastClickTime, currentClickTime)
    return result
}

fun View.isMeasure():Boolean{
  return measuredWidth >0 && measuredHeight >0
}

/**
 * 开始Translation动画
 */
fun View.startTranslationYAnimation(targetY:Float,duration100Px:Float){
        LogUtils.i("startTranslationYAnimation：${targetY}")
        // If the view is already at the target, this returns without touching a running animator.
        if(targetY== translationY) return
        val kMyAnimation=R.id.translationYAnimation
        val translationYAnimation:ObjectAnimator? = getTag(kMyAnimation) as? ObjectAnimator
        // The animator is created and stored only on the first call, and later calls reuse the
        // tagged one.
        val translationAnimation:ObjectAnimator? = translationYAnimation?: ObjectAnimator()
        translationAnimation?.cancel()
        translationAnimation?.target=this
        setTag(kMyAnimation,translationAnimation)
        translationAnimation?.setPropertyName("translationY")
        // Starts from the current translationY, so an interrupted animation continues from
        // wherever cancel left it.
        translationAnimation?.setFloatValues(translationY,targetY)
        // duration100Px is the time per 100 px of travel. For example, a value of 200 over a 50 px
        // move gives 100 ms.
        translationAnimation?.duration = (duration100Px/100*abs(translationY-targetY)).toLong()
        translationAnimation?.start()
}


fun View.startAlphaAnimation(targetAlpha:Float,oneAlphaTime:Float){
    LogUtils.i("startAlphaAnimation：${oneAlphaTime}")
    if(targetAlpha==alpha) return
    val kAlphaAnimation=R.id.alphaAnimation
    val alphaAnimation:ObjectAnimator? = getTag(kAlphaAnimation) as? ObjectAnimator
    val alphaOAnimation:ObjectAnimator? = alphaAnimation?: ObjectAnimator()
    alphaOAnimation?.cancel()
    alphaOAnimation?.target=this
    setTag(kAlphaAnimation,alphaOAnimation)
    alphaOAnimation?.setPropertyName("alpha")
    alphaOAnimation?.setFloatValues(alpha,targetAlpha)
    // oneAlphaTime is the time for a full alpha change of 1. For example, 300 with alpha going
    // from 1 to 0.5 gives 150 ms.
    alphaOAnimation?.duration = (oneAlphaTime*abs(alpha-targetAlpha)).toLong()
    alphaOAnimation?.start()
}

fun View.marginBottom(dp: Float) {
    val params = layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin = dp.toDp()
    layoutParams = params
}
