/*
 * Draws a level badge: for levels above 10 it picks a tiered animated webp asset and paint
 * colours, then writes the level number over the animation at a fixed fraction of the view's
 * width. Setting richLevel or measuring the view rebuilds the paints, text position and asset
 * through initParamByLevel, and onDraw only paints from those cached values. Each time the
 * animation repeats, it is stopped and restarted 3000 ms later through a weakly held callback.
 * startAnimation clears any pending restart, so at most one restart is ever queued.
 */
package com.ixnetor.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.ixtevo.image.widget.WebpAnimationView2
import com.ixnetor.common.R

import java.lang.ref.WeakReference

class RichWidget : WebpAnimationView2 {
    /**
     * Text box in view pixels where the number is drawn; its left and bottom give the drawText
     * origin, and it is rebuilt on each initParamByLevel call for a level above 10.
     */
    private var textRect: Rect? = null
    private var paint: Paint? = null
    private var heightLightPaint: Paint? = null

    /**
     * Text size as a fraction of measured width: on a 200 px wide view the number is 24 px.
     */
    private val textSizePercent = 0.12f

    /**
     * Text centre as fractions; index 0 becomes the horizontal centre and index 1 the vertical
     * one, both multiplied by measuredWidth.
     */
    private var centerPointArray: FloatArray? = null

    var richLevel: Int = 0
        set(level: Int) {
            field = level
            // Visibility is switched before recomputing, so a level of 10 or less hides the view,
            // and initParamByLevel then stops the animation.
            if (!displayWidget()) {
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
            }
            initParamByLevel()
            invalidate()
        }

    constructor(context: Context) : super(context) {
        endVisibility = View.VISIBLE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        endVisibility = View.VISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // measuredWidth is only known after measuring, so the paints and text box are rebuilt
        // here; before the first measure they are sized from a width of 0.
        initParamByLevel()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!displayWidget()) {
            return
        }
        val trueTextRect: Rect? = textRect
        val vipPaint: Paint? = paint
        val vipHeightLightPaint: Paint? = heightLightPaint
        if (trueTextRect == null || vipPaint == null || vipHeightLightPaint == null) {
            return
        }
        // The stroked outline is drawn first and the filled text on top of it, so only the outer
        // half of the stroke shows around the glyphs; the rect bottom serves as the text baseline.
        canvas.drawText(
                richLevel.toString(),
                trueTextRect.left.toFloat(),
                trueTextRect.bottom.toFloat(),
                vipHeightLightPaint)
        canvas.drawText(
                richLevel.toString(),
                trueTextRect.left.toFloat(),
                trueTextRect.bottom.toFloat(),
                vipPaint)
    }


    private fun getTrueTextRect(): Rect? {
        centerPointArray?.let {
            val trueCenterPointArray: IntArray = IntArray(2)
            for (i: Int in 0 until 2) {
                // Both fractions are scaled by measuredWidth and truncated: fractions (0.49, 0.8)
                // on a 200 px view give centre (98, 160).
                trueCenterPointArray[i] = (if (i == 0) it[0] * measuredWidth else it[1] * measuredWidth).toInt()
            }
            return getTextRectByCenterPoint(trueCenterPointArray)
        }
        return null
    }

    private fun initParamByLevel() {
        // Outline width is 5% of the text size, for example 1.2 px for 24 px text.
        val heightLightTextPercent = 0.05f
        val leftBonus = 0.5f
        val topBonus = 0.5f
        val assetsString: String
        // New paints are created on every call, so colours and sizes always follow the current
        // level and width.
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint?.textSize = textSizePercent * measuredWidth
        heightLightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        heightLightPaint?.style = Paint.Style.STROKE
        heightLightPaint?.textSize = textSizePercent * measuredWidth
        heightLightPaint?.strokeWidth = paint?.textSize!! * heightLightTextPercent
        when (richLevel) {
            in 11..20 -> {
                heightLightPaint?.color = ResourcesCompat.getColor(resources, R.color.vip_11_20, null)
                paint?.color = ResourcesCompat.getColor(resources, R.color.vip_11_20_text, null)
                assetsString = "green_11_20"
            }
            in 21..30 -> {
                heightLightPaint?.color = ResourcesCompat.getColor(resources, R.color.vip_21_30, null)
                paint?.color = ResourcesCompat.getColor(resources, R.color.vip_21_30_text, null)
                assetsString = "blue_21_30"
            }
            in 31..40 -> {
                heightLightPaint?.color = ResourcesCompat.getColor(resources, R.color.vip_31_40, null)
                paint?.color = ResourcesCompat.getColor(resources, R.color.vip_31_40_text, null)
                assetsString = "pink_31_40"
            }
            in 41..45 -> {
                heightLightPaint?.color = ResourcesCompat.getColor(resources, R.color.vip_41_45, null)
                paint?.color = ResourcesCompat.getColor(resources, R.color.vip_41_45_text, null)
                assetsString = "orange_41_45"
            }
            in 46..50 -> {
                heightLightPaint?.color = ResourcesCompat.getColor(resources, R.color.vip_46_50, null)
                paint?.color = ResourcesCompat.getColor(resources, R.color.vip_46_50_text, null)
                assetsString = "red_46_50"
            }
            51 -> {
                heightLightPaint?.color = ResourcesCompat.getColor(resources, R.color.vip_51, null)
                paint?.color = ResourcesCompat.getColor(resources, R.color.vip_51_text, null)
                assetsString = "purple_51"
            }
            else -> {
                if (richLevel >= 52) {
                    heightLightPaint?.color = ResourcesCompat.getColor(resources, R.color.vip_52, null)
                    paint?.color = ResourcesCompat.getColor(resources, R.color.vip_52_text, null)
                    assetsString = "gold_52"
                } else {
                    // Levels of 10 or less, including 0 and negatives, stop the animation and
                    // leave centerPointArray and textRect unchanged; onDraw skips drawing for
                    // these levels anyway.
                    stopAnimation()
                    return
                }
            }
        }
        val centerPointPercentTop: Float
        val centerPointPercentLeft: Float
        // Per-tier nudge of the text centre: level 51 uses (0.49, 0.8), and levels 52 and above
        // fall to the else branch with (0.5, 0.79).
        when (richLevel) {
            51 -> {
                centerPointPercentTop = leftBonus - 0.01f
                centerPointPercentLeft = 0.8f
            }
            46, 47, 48, 49, 50 -> {
                centerPointPercentTop = topBonus
                centerPointPercentLeft = 0.74f
            }
            41, 42, 43, 44, 45 -> {
                centerPointPercentTop = leftBonus - 0.01f
                centerPointPercentLeft = 0.76f
            }
            in 31..40 -> {
                centerPointPercentTop = topBonus
                centerPointPercentLeft = 0.76f
            }
            21, 22, 23, 24, 25, 26, 27, 28, 29, 30 -> {
                centerPointPercentTop = leftBonus - 0.01f
                centerPointPercentLeft = 0.77f
            }
            11, 12, 13, 14, 15, 16, 17, 18, 19, 20 -> {
                centerPointPercentTop = leftBonus - 0.02f
                centerPointPercentLeft = 0.77f
            }
            else -> {
                centerPointPercentTop = topBonus
                centerPointPercentLeft = 0.79f
            }
        }
        val centerPointArray: FloatArray = FloatArray(2)
        for (i: Int in 0 until 2) {
            centerPointArray[i] = if (i == 0) centerPointPercentTop else centerPointPercentLeft
        }
        this.centerPointArray = centerPointArray
        // Must come after the paint set-up above, because the text box is measured with the
        // paint's current text size.
        textRect = getTrueTextRect()
        // The asset name follows the tier, so every level from 52 up loads
        // rich_level/gold_52.webp.
        setAssetPath("rich_level/$assetsString.webp")
    }

    override
    fun startAnimation() {
        // Dropping a queued restart stops a manual start and the delayed one from both firing.
        removeCallbacks(delayCallback)
        super.startAnimation()
    }

    private val delayCallback: Runnable = DelayCallback(this)

    /**
     * 根据中心点以及内容构造文字框，获取附中心，宽，高
     */
    private fun getTextRectByCenterPoint(centerPoint: IntArray): Rect {
        // getTextBounds gives the pixel size of the digits, and the box is then re-centred on
        // centerPoint: a 26×18 bound at centre (98, 160) becomes left 85, top 151, right 111,
        // bottom 169, with odd halves truncated.
        val rect: Rect = Rect()
        paint!!.getTextBounds(
                richLevel.toString(),
                0,
                richLevel.toString().length,
                rect
        )
        val width: Int = rect.width()
        val height: Int = rect.height()
        val leftPoint: Int = centerPoint[0] - width / 2
        val topPoint: Int = centerPoint[1] - height / 2
        rect.set(leftPoint, topPoint, leftPoint + width, topPoint + height)
        return rect
    }

    private fun displayWidget(): Boolean {
        // Only levels above 10 are shown; this check drives both visibility and drawing.
        return richLevel > 10
    }

    override fun onAnimationRepeat() {
        super.onAnimationRepeat()
        // Each loop is halted at its repeat point and resumed 3000 ms later, which gives a pause
        // between plays.
        animatedDrawable2?.stop()
        postDelayed(delayCallback, 3000)
    }

    private class DelayCallback
    constructor(richWidget: RichWidget) : Runnable {
        // The weak reference lets the view be collected while a restart is still posted; run does
        // nothing once the view is gone.
        private val richWidgetRef: WeakReference<RichWidget>? = WeakReference(richWidget)

        override fun run() {
            richWidgetRef?.get()?.startAnimation()
        }
    }
}
