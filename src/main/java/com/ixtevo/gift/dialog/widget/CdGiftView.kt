/*
 * Shows a gift picture inside a filled circle with a countdown ring around it. onMeasure fixes the
 * ring bounds and the image padding once, and onDraw paints the circle, the image, the ring
 * background and the remaining arc. refresh runs a background coroutine that lowers progress from
 * 100 to 0 and then hides the view. cancel and setAnchorMode also set visibility, and clicks pulse
 * the view and vibrate before reaching the caller's listener.
 */
package com.ixtevo.gift.dialog.widget

import android.animation.Animator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator

import com.ixtevo.gift.dialog.R
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.utils.AnimatorUtils
import com.ixtevo.utils.SystemTool

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.sqrt

class CdGiftView : FrescoImageView {
    private var job: Job? = null
    private var rectF: RectF? = null
    private var strokeWidth = 20
    private var progressColor = Color.RED
    /**
     * Percentage of the ring still drawn; 100 is a full circle.
     */
    var progress = 100
    private var progressBackgroundColor = Color.GRAY
    private var circleBackgroundColor = Color.GRAY
    private val paint: Paint by lazy { Paint() }
    private var animator: Animator? = null

    constructor(context: Context) : super(context) {
        paint.strokeWidth = strokeWidth.toFloat()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        parserAttr(attrs)
    }

    private fun parserAttr(attrs: AttributeSet) {
        context.obtainStyledAttributes(
            attrs, R.styleable.CdGiftView
        ).run {
            strokeWidth =
                getDimensionPixelOffset(R.styleable.CdGiftView_progressWidth, 20)
            progressColor =
                getColor(R.styleable.CdGiftView_progressColor, Color.RED)
            progressBackgroundColor =
                getColor(R.styleable.CdGiftView_progressBackgroundColor, Color.GRAY)
            circleBackgroundColor =
                getColor(R.styleable.CdGiftView_circleBackgroundColor, Color.GRAY)
            recycle()
        }
        paint.strokeWidth = strokeWidth.toFloat()
    }

    private fun setPaddingFix() {
        // Insets the image by half the difference between the diagonal and the width. For width
        // 100 the diagonal is about 141.4, the difference truncates to 41, and each side gets 20
        // pixels.
        val s = sqrt((measuredWidth * measuredWidth) * 2.0)
        val i = (s - measuredWidth).toInt() / 2
        setPadding(i, i, i, i)
    }

    override fun onDraw(canvas: Canvas) {
        rectF?.let {
            paint.style = Paint.Style.FILL
            paint.color = circleBackgroundColor
            canvas.drawCircle(
                it.centerX(),
                it.centerY(),
                measuredWidth.toFloat() / 2, paint
            )
            super.onDraw(canvas)
            //画进度条背景
            paint.style = Paint.Style.STROKE
            paint.color = progressBackgroundColor
            canvas.drawArc(it, 0f, 360f, false, paint)
            //画当前进度
            paint.color = progressColor
            // The arc starts at -90 degrees, the top, and sweeps clockwise; progress 75 gives a
            // 270 degree sweep.
            canvas.drawArc(it, -90f, 360 * (progress / 100f), false, paint)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The rectangle is inset by half the stroke so the ring stays inside the view; with width
        // 100 and stroke 20 it spans 10 to 90. It is rebuilt, along with the padding, whenever the
        // measured size changes.
        val right = measuredWidth.toFloat() - strokeWidth / 2
        val bottom = measuredHeight.toFloat() - strokeWidth / 2
        if (rectF?.right != right || rectF?.bottom != bottom) {
            rectF = RectF(
                strokeWidth / 2f, strokeWidth / 2f,
                right,
                bottom
            )
            setPaddingFix()
        }
    }


    fun refresh(timeMills: Int, giftUrl: String) {
        FrescoImageLoader.showImageWithAttribute(this,giftUrl)
        visibility = View.VISIBLE
        // Cancelling any earlier countdown keeps a single coroutine writing progress and
        // visibility.
        job?.cancel()
        val interval = 50
        job = GlobalScope.launch {
            progress = 100
            // The countdown moves in 50 ms steps. timeMills 3000 gives count 60, so the first step
            // sets 100 - 100/60 = 99 and the last sets 0. With timeMills under 50, count is 0 and
            // the view hides at once.
            val count = timeMills / interval
            repeat(count) { index ->
                if (!isActive) return@repeat
                withContext(Dispatchers.Main) {
                    progress = 100 - (index + 1) * 100 / count
                    postInvalidate()
                }
                delay(interval.toLong())
            }
            // Reached only when the loop ends without cancellation. After cancel, delay or
            // withContext throws CancellationException, so cancel hides the view itself.
            withContext(Dispatchers.Main) {
                progress = 100
                visibility = View.GONE
            }
        }
    }

    fun cancel() {
        job?.cancel()
        progress = 100
        visibility = View.GONE
    }

    fun setAnchorMode(isAnchorMode: Boolean) {
        if (isAnchorMode) {
            visibility = View.GONE
        } else {
            // Outside anchor mode the view shows only while a countdown job is still active.
            if (job?.isActive == true) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun startAnimator() {
        // Cancels the previous pulse, then builds a pair of 50 ms scales, 1 to 1.2 and back.
        animator?.cancel()
        val animator1 = AnimatorUtils.createScaleAnimator(this, 1f, 1.2f)
        val animator2 = AnimatorUtils.createScaleAnimator(this, 1.2f, 1f)
        animator1.duration = 50
        animator2.duration = 50
        animator = AnimatorUtils.playTogether(100, AccelerateInterpolator(), null, animator1, animator2)
        animator?.start()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Every click pulses and vibrates before the caller's listener runs, even when listener is
        // null.
        super.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                this@CdGiftView.startAnimator()
                SystemTool.doVibrateOneShot(context)
                listener?.onClick(v)
            }
        })
    }

}
