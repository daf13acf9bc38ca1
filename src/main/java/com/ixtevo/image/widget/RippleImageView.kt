package com.ixtevo.image.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image (the voice call's avatar) with rings spreading out from it while it is shown, one new
 * ring every RING_INTERVAL ms, each fading as it grows to the view's edge.
 */
class RippleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
        color = Color.WHITE
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val maxRadius = minOf(cx, cy)
        val minRadius = maxRadius / 2f
        val now = SystemClock.uptimeMillis()
        for (i in 0 until RINGS) {
            val phase = ((now + i * RING_INTERVAL) % (RINGS * RING_INTERVAL)).toFloat() / (RINGS * RING_INTERVAL)
            paint.alpha = ((1f - phase) * 255).toInt()
            canvas.drawCircle(cx, cy, minRadius + (maxRadius - minRadius) * phase, paint)
        }
        super.onDraw(canvas)
        if (isShown) {
            postInvalidateOnAnimation()
        }
    }

    private companion object {
        const val RINGS = 3
        const val RING_INTERVAL = 600L
    }
}
