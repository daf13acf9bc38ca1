/*
 * Inflates a layout holding a seek bar and enlarges the area that can drag it. dispatchTouchEvent
 * refreshes the bar's hit rectangle before each event and, on each down event, decides whether the
 * gesture started horizontally within the bar. onTouchEvent then moves touches near the bar onto
 * its vertical centre, clamps their x into its width, and passes a copy to the bar. Every other
 * touch is consumed here.
 */
package com.ixnetor.community.ui.biz.live.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.ixnetor.common.util.UiTool
import com.ixnetor.community.R
import kotlinx.android.synthetic.main.room_seek_bar_view.view.*

class RoomSeekBarView(context: Context,attrs: AttributeSet?) : FrameLayout(context,attrs) {
    private val seekRect:Rect by lazy {Rect()}//获取seekBar裁剪区
    private var needSeek = false//要交给seekBar处理吗？
    init {
        LayoutInflater.from(context).inflate(R.layout.room_seek_bar_view,this)
        seekBar_video_play.isRtl = UiTool.isRTL(getContext())
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if(!needSeek)return true
        // The accepted zone reaches 500px above and below the bar and 300px to each side; touches
        // outside it are consumed without reaching the bar.
        if (event != null && event.y in ((seekRect.top-500).toFloat())..((seekRect.bottom+500).toFloat()) && event.x in ((seekRect.left-300).toFloat())..((seekRect.right+300).toFloat())){
            val imaginaryY = seekRect.top  + seekRect.height()/2
            // x is made relative to the bar's left edge and clamped to its width, e.g. left 100
            // and width 400 turns x 50 into 0 and x 600 into 400.
            val imaginaryX = when {
                event.x - seekRect.left < 0 -> 0f
                (event.x-seekRect.left)>seekRect.width() -> seekRect.width().toFloat()
                else -> event.x-seekRect.left
            }
            val er = MotionEvent.obtain(event.downTime,event.eventTime,event.action,imaginaryX,imaginaryY.toFloat(),event.metaState)
            val handled = seekBar_video_play.onTouchEvent(er)
            // The copy comes from the MotionEvent pool, so it goes back once the bar has handled
            // it.
            er.recycle()
            return handled
        }
        return true
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Read before every dispatch so onTouchEvent always uses the bar's current position.
        seekBar_video_play.getHitRect(seekRect)
        if (event?.action==MotionEvent.ACTION_DOWN){
            // Only the down event sets the flag, so one check covers the whole gesture.
            needSeek = event.x > seekRect.left && event.x < seekRect.right
        }
        return super.dispatchTouchEvent(event)
    }
}
