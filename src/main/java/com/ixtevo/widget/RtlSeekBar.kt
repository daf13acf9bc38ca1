/*
 * Mirrors a seek bar for right-to-left use on API 19 and lower by flipping its drawing and its
 * touch input together; on newer platforms isRtl changes nothing.
 */
package com.ixtevo.widget

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Support RTL seek bar on Android 4.4 (API 19) and below
 */
class RtlSeekBar : AppCompatSeekBar {
    /**
     * is the seek bar use rtl ui
     */
    var isRtl: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        if (isRtl && Build.VERSION.SDK_INT <= 19) {
            // Mirrors horizontally around the centre before the base drawing, so progress grows
            // from the right.
            canvas.scale(-1f, 1f, width / 2f, height / 2f)
        }
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isRtl && Build.VERSION.SDK_INT <= 19) {
            // Reflects x so touches match the mirrored drawing, e.g. 30 on a 200-wide bar becomes
            // 170.
            event.setLocation(width - event.x, event.y)
        }
        return super.onTouchEvent(event)
    }
}
