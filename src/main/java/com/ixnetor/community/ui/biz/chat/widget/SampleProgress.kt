/*
 * Shows a horizontal progress fill by resizing a single ImageView child whose background is the
 * supplied drawable. Setting progress, or measuring the view, recomputes the child's width from
 * progress, max and the frame's current width.
 */
package com.ixnetor.community.ui.biz.chat.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import kotlin.math.roundToInt

/**
 * Simple progress bar: the single child image is stretched to the width matching the current progress.
 */
class SampleProgress : FrameLayout {
    /**
     * Every constructor adds exactly one ImageView, and getChildAt(0) elsewhere relies on that
     * child being present.
     */
    constructor(context: Context) : super(context) {
        val imageView = ImageView(context)
        addView(imageView)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val imageView = ImageView(context);
        addView(imageView)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){
        val imageView = ImageView(context);
        addView(imageView)
    }


    var progress: Int = 0
        set(value) {
            field = value
            updateProgressUi()

        }

    var max: Int = 100
    /**
     * The drawable is set as the background, so it stretches to whatever width the child is given.
     */
    fun setProgressDrawable(drawable: Drawable) {
        val child = getChildAt(0) as ImageView
        child.background = drawable
    }
    private fun updateProgressUi() {
        val params = LayoutParams(progressToWidth(progress), LayoutParams.MATCH_PARENT)
        val view = getChildAt(0)
        view.layoutParams = params
    }

    private fun progressToWidth(progress: Int): Int {
        // Multiplying max by a float forces float division. For example, progress 30, max 100 and
        // width 200 give 60 pixels.
        return (progress / (max * 1.toFloat()) * width).roundToInt()
    }

    /**
     * The fill is recomputed on every measure, so a change in the frame's width is carried over to
     * the child.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val params = getChildAt(0).layoutParams
        val fillWidth = (progress / (max * 1.toFloat()) * measuredWidth).roundToInt()
        if (params.width != fillWidth) {
            params.width = fillWidth
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
