/*
 * Bottom navigation button whose icon and label are inflated from a layout into a vertical,
 * centered LinearLayout. Callers set unselectedRes and animationRes first, and setClick then
 * toggles the state. Selecting swaps in the animation drawable, starts it, tints the label and
 * plays a scale bounce, while deselecting undoes each step. The running animator is kept in the
 * view's tag so a later deselect can cancel it.
 */
package com.ixtevo.main.homepage.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixtevo.main.R

class MainBottomButton : LinearLayout {
    /**
     * Drawable resource for the idle icon, 0 until the caller sets it.
     */
    var unselectedRes = 0
    /**
     * Drawable resource shown when selected; it is started only if it inflates to an
     * AnimationDrawable.
     */
    var animationRes = 0

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_main_bottom_button, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_main_bottom_button, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun setText(title: String) {
        val textView = findViewById<TextView>(R.id.tv_text)
        textView.text = title
    }

    fun setClick(click: Boolean) {
        if (click) {
            // The image is set before the cast on the next line, so the drawable started is the
            // new one; other drawable types skip the start.
            findViewById<ImageView>(R.id.iv_icon).setImageResource(animationRes)
            (findViewById<ImageView>(R.id.iv_icon).drawable as? AnimationDrawable)?.start()
            findViewById<TextView>(R.id.tv_text).setTextColor(Color.parseColor("#E5357B"))
            startScaleAnimator(this)
        } else {
            // The animation is stopped while the animated drawable is still set, before
            // unselectedRes replaces it.
            findViewById<TextView>(R.id.tv_text).setTextColor(Color.parseColor("#B5B5B5"))
            (findViewById<ImageView>(R.id.iv_icon).drawable as? AnimationDrawable)?.stop()
            findViewById<ImageView>(R.id.iv_icon).setImageResource(unselectedRes)
            cancelScaleAnimator()
        }
    }

    private fun cancelScaleAnimator() {
        (tag as? ObjectAnimator)?.cancel()
        // Cancel leaves the view at whatever scale it reached mid-bounce, so both axes are reset
        // to full size here.
        scaleX = 1f
        scaleY = 1f
    }


    private fun startScaleAnimator(targetView: View) {
        // Five keyframes over 500 ms with linear timing: shrink to 95%, grow to 105%, back to 95%,
        // then settle at 100%, about 125 ms per step.
        val pvScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.95f, 1.05f, 0.95f, 1f)
        val pvScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.95f, 1.05f, 0.95f, 1f)
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(targetView, pvScaleX, pvScaleY)
        objectAnimator.setDuration(500)
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.start()
        // Stored in tag so cancelScaleAnimator can find it; this replaces any other tag value on
        // this view.
        tag = objectAnimator
    }

}
