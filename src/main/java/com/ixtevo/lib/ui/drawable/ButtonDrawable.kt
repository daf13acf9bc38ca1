/*
 * Paints a rounded rectangle filled with a left-to-right two-color gradient and outlined by a
 * second gradient stroke. setMainColor and setBorder store the colors and border width, but the
 * shaders and the inset rectangle are built only in onBoundsChange. Those setters must therefore
 * run before bounds are assigned, and draw needs bounds to have been set first.
 */
package com.ixtevo.lib.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * A radius of -1 means half the rectangle's height and is resolved on first draw: a 40-px-tall
 * rectangle gets 20-px corners, which gives round ends.
 */
class ButtonDrawable(var xRoundSize: Float = -1f, var yRoundSize: Float = -1f) : Drawable() {

    private lateinit var roundRect: RectF
    private val paint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private var buttonStartColor: Int = 0
    private var buttonEndColor: Int = 0
    private var buttonShader: Shader? = null

    private var borderStartColor: Int = 0
    private var borderEndColor: Int = 0
    private var borderShader: Shader? = null

    private var borderWidth = 0f


    override fun draw(canvas: Canvas) {
        paint.shader = buttonShader
        paint.strokeWidth = 1f
        paint.style = Paint.Style.FILL

        if (xRoundSize == -1f) {
            xRoundSize = roundRect.height() / 2
        }

        if (yRoundSize == -1f) {
            yRoundSize = roundRect.height() / 2
        }

        canvas.drawRoundRect(
            roundRect,
            xRoundSize,
            yRoundSize,
            paint
        )// 绘制按钮区域
        paint.shader = borderShader
        // With no setBorder call the border colors stay 0, which is fully transparent, so this
        // stroke pass paints nothing visible.
        paint.strokeWidth = borderWidth
        paint.style = Paint.Style.STROKE
        canvas.drawRoundRect(
            roundRect,
            xRoundSize,
            yRoundSize,
            paint
        )// 绘制边框
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Insets by half the border width because a stroke is centered on its path: bounds 0..200
        // with width 4 give 2..198, which keeps the whole border inside the bounds.
        roundRect = RectF(
            bounds.left + borderWidth / 2,
            bounds.top + borderWidth / 2,
            bounds.right - borderWidth / 2,
            bounds.bottom - borderWidth / 2
        )
        updateShader()
    }

    /**
     * 设置边框颜色
     */
    fun setBorder(width: Int, startColor: Int, endColor: Int) {
        borderStartColor = startColor
        borderEndColor = endColor
        borderWidth = width.toFloat()
        invalidateSelf()
    }

    /**
     * 设置主体颜色
     */
    fun setMainColor(startColor: Int, endColor: Int) {
        buttonStartColor = startColor
        buttonEndColor = endColor
        invalidateSelf()
    }

    /**
     * Both gradients run horizontally across the full bounds width at mid-height, and CLAMP holds
     * the end colors beyond that span.
     */
    private fun updateShader() {
        borderShader = LinearGradient(
            0f,
            bounds.height() / 2f,
            bounds.width().toFloat(),
            bounds.height() / 2f,
            intArrayOf(borderStartColor, borderEndColor),
            null,
            Shader.TileMode.CLAMP
        )

        buttonShader = LinearGradient(
            0f,
            bounds.height() / 2f,
            bounds.width().toFloat(),
            bounds.height() / 2f,
            intArrayOf(buttonStartColor, buttonEndColor),
            null,
            Shader.TileMode.CLAMP
        )
    }
}
