/*
 * Wraps an inflated seek bar layout with two time labels and widens the bar's touch area. A press
 * inside the bar's horizontal span claims the gesture from the parent. Later events are clamped
 * onto the bar and replayed to it as touches on its centre line. reset clears both labels and the
 * progress.
 */
package com.ixnetor.common.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView

import com.ixtevo.widget.RtlSeekBar
import com.ixnetor.common.R

class SeekBarView
(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var seekBar: RtlSeekBar? = null
    // Seek bar's hit rect in this layout's coordinates, refreshed on every dispatched event.
    private val seekRect by lazy { Rect() }
    private var needSeek: Boolean = false


    init {
        LayoutInflater.from(context).inflate(R.layout.draggable_seek_bar_view, this)
    }

    val tv_play_current_time by lazy { findViewById<TextView>(R.id.tv_play_current_time) }

    val tv_play_all_time by lazy { findViewById<TextView>(R.id.tv_play_all_time) }

    val seekBar_video_play by lazy { findViewById<RtlSeekBar>(R.id.seekBar_video_play) }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Events are consumed but ignored when the gesture did not start over the bar, or when it
        // strays more than 500 px above or below the bar or 300 px left or right of it.
        if (!needSeek || event == null || event.y < seekRect.top - 500 || event.y > seekRect.bottom + 500 || event.x < seekRect.left - 300 || event.x > seekRect.right + 300) return true
        val y = (seekRect.top + seekRect.height() / 2).toFloat()
        // Converts to the bar's own coordinates and clamps: with the bar spanning 40 to 340, x 20
        // gives 0 and x 400 gives 300, so dragging past an end pins the progress there.
        val calculationX: Float = event.x - seekRect.left
        val x = when {
            calculationX < 0 -> 0.toFloat()
            calculationX > seekRect.width() -> seekRect.width().toFloat()
            else -> calculationX
        }
        // The event is rebuilt at the clamped point on the bar's vertical middle, so the bar
        // treats it as a touch on its track.
        val seekEvent = MotionEvent.obtain(event.downTime, event.eventTime, event.action, x, y, event.metaState)
        val handled = seekBar_video_play.onTouchEvent(seekEvent)
        seekEvent.recycle()
        return handled
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        seekBar_video_play.getHitRect(seekRect)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only the horizontal span is checked at the press, so a press above or below the
                // bar still starts a seek.
                needSeek = event.x > seekRect.left && event.x < seekRect.right
                // While seeking, the parent is told not to intercept, which keeps scrolling
                // containers from taking the drag; lifting or cancelling gives interception back.
                if (needSeek) parent.requestDisallowInterceptTouchEvent(true) else parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->{
                parent.requestDisallowInterceptTouchEvent(false)
            }
            else -> return super.dispatchTouchEvent(event)
        }
        return super.dispatchTouchEvent(event)
    }

    fun reset() {
        tv_play_current_time.text = "00:00"
        tv_play_all_time.text = "00:00"
        seekBar_video_play.progress = 0
    }
}
