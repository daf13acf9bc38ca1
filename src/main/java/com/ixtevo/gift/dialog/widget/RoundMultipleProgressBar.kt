/*
 * A horizontal pill-shaped bar with three layers: a full-width background, a second progress, and
 * a top progress drawn last. Each layer's width is its share of maxProgress, capped at the view
 * width. Layers are anchored left, or right when isRtl is set. Every progress, max and direction
 * setter invalidates, so assigning one redraws the bar.
 */
package com.ixtevo.gift.dialog.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import com.ixtevo.gift.dialog.R

import kotlin.math.min

class RoundMultipleProgressBar : View {
    var topProgress = 60L
        set(value) {
            field = value
            invalidate()
        }
    var secondProgress = 80L
        set(value) {
            field = value
            invalidate()
        }
    var maxProgress = 100L
        set(value) {
            field = value
            invalidate()
        }
    private val paint: Paint by lazy { Paint() }
    var progressBackgroundDrawable: Drawable? = null
    var progressTopDrawable: Drawable? = null
    var progressSecondDrawable: Drawable? = null
    var isRtl = false
        set(value){
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.RoundMultipleProgressBar).run {
            progressBackgroundDrawable = getDrawable(R.styleable.RoundMultipleProgressBar_backgroundProgressDrawable)
            progressTopDrawable = getDrawable(R.styleable.RoundMultipleProgressBar_topProgressDrawable)
            progressSecondDrawable = getDrawable(R.styleable.RoundMultipleProgressBar_secondProgressDrawable)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawDrawable(canvas, progressBackgroundDrawable, measuredWidth)
        // Take width 200 and maxProgress 100: secondProgress 80 gives 160, topProgress 60 gives
        // 120, and 150 is capped at 200. With maxProgress 0, a positive progress becomes Infinity
        // and fills the width. 0/0 is NaN, which min keeps and toInt turns into 0, so nothing is
        // drawn.
        drawDrawable(canvas, progressSecondDrawable, min(measuredWidth * (secondProgress.toFloat() / maxProgress), measuredWidth.toFloat()).toInt())
        drawDrawable(canvas, progressTopDrawable, min(measuredWidth * (topProgress.toFloat() / maxProgress), measuredWidth.toFloat()).toInt())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Layer widths come from measuredWidth, so a remeasure requests a redraw.
        invalidate()
    }

    /**
     * The drawable's own paint first fills a rounded rectangle, then SRC_IN lets the bitmap's
     * pixels land only where that shape is opaque. A new bitmap is allocated each time a bitmap
     * layer is drawn.
     */
    private fun createProgressBitmap(drawable: BitmapDrawable, width: Int): Bitmap {
        drawable.setBounds(0, 0, width, measuredHeight)
        log("创建的图片宽高：$width * $measuredHeight")
        val paint1 = drawable.paint
        val bitmap = Bitmap.createBitmap(width, measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawRoundRect(RectF(0f,0f,width.toFloat(),measuredHeight.toFloat()),roundRadius,roundRadius, paint1)
        paint1.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        drawable.draw(canvas)
        // The paint belongs to the drawable, so the xfermode is cleared before any later draw uses
        // it.
        paint1.xfermode = null
        return bitmap
    }

    private fun drawDrawable(
        canvas: Canvas,
        drawable: Drawable?,
        width: Int
    ) {
        // Zero or negative widths, from a negative progress for example, and null drawables draw
        // nothing. Drawable types other than the three below are ignored.
        if (width <= 0 || drawable == null) return
        // In RTL a layer runs from measuredWidth - width to the right edge; width 120 in a 200 bar
        // covers 80 to 200.
        val startX =  if (isRtl) (measuredWidth - width).toFloat() else 0F
        val endX = if (isRtl) measuredWidth.toFloat() else width.toFloat()
        when (drawable) {
            is BitmapDrawable -> {
                canvas.drawBitmap(createProgressBitmap(drawable, width),startX,0F,null)
            }
            is GradientDrawable -> {
                drawable.setCornerRadius(roundRadius)
                drawable.setBounds(startX.toInt(), 0, endX.toInt(), measuredHeight)
                drawable.draw(canvas)
            }
            is ColorDrawable -> {
                val rect = RectF(startX, 0f, endX, measuredHeight.toFloat())
                paint.xfermode =  null
                paint.color = drawable.color
                canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
            }
        }
    }

    private fun log(msg: String) {
    }

    /**
     * Half the height, so both ends of every layer are semicircles.
     */
    private val roundRadius: Float
        private get() = measuredHeight / 2F

}
