/*
 * A combo button that shows a countdown label for three seconds after each send. Each combo call
 * hides sendView, restarts the time window, and pulses and vibrates. One background coroutine
 * ticks every 100 ms on the main thread and calls onComboFinish when time runs out. cancelCombo
 * stops it and restores sendView without calling onComboFinish.
 */
package com.ixtevo.gift.dialog.widget

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator

import androidx.appcompat.widget.AppCompatTextView

import com.ixtevo.gift.dialog.R
import com.ixtevo.utils.AnimatorUtils
import com.ixtevo.utils.SystemTool
import com.ixnetor.common.util.ResourceUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ComboTextView : AppCompatTextView {
    private var job: Job? = null
    /**
     * Remaining combo time in milliseconds. The ticking coroutine reads and lowers it, and every
     * combo resets it to 3000.
     */
    @Volatile
    internal var comboTimeMills = 3000
    var sendView: View? = null
    private var animator: Animator? = null

    var onComboFinish:(()->Unit)? = null

    constructor(context: Context) : super(context) {
        initTextView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initTextView()
    }

    fun combo() {
        visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps sendView's space in the layout.
        sendView?.visibility = View.INVISIBLE
        refreshCombo()
    }

    private fun refreshCombo() {
        startAnimator()
        SystemTool.doVibrateOneShot(context)
        comboTimeMills = 3000
        job?.let {
            // a running countdown simply continues from the reset time
            if(!it.isCompleted && !it.isCancelled)
                return
        }
        job = GlobalScope.launch {
            while (comboTimeMills > 0 && coroutineContext.isActive) {
                withContext(Dispatchers.Main) {
                    setComboText()
                    // Each tick shows the time in 100 ms units before lowering it, so 3000
                    // displays 30 and the last label shown is 1.
                    comboTimeMills -= 100
                }
                delay(100)
            }
            // Nothing on this path hides the view or restores sendView; that is left to
            // onComboFinish.
            withContext(Dispatchers.Main){
                onComboFinish?.invoke()
            }
        }
    }

    private fun startAnimator() {
        animator?.cancel()
        val animator1 = AnimatorUtils.createScaleAnimator(this, 1f, 1.2f)
        val animator2 = AnimatorUtils.createScaleAnimator(this, 1.2f, 1f)
        animator1.duration = 50
        animator2.duration = 50
        animator = AnimatorUtils.playTogether(100, AccelerateInterpolator(), null, animator1, animator2)
        animator?.start()
    }

    private fun initTextView() {
        setBackgroundResource(R.drawable.selector_gift_continus_btn_bg)
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }

    internal fun setComboText() {
        var string =
            ResourceUtils.getString(R.string.room_gift_continuous_text)
        string = String.format(string, (comboTimeMills / 100).toString())
        text = string
    }

    fun cancelCombo(){
        // After cancel, delay or withContext throws CancellationException, so onComboFinish is not
        // called.
        job?.cancel()
        visibility = View.GONE
        sendView?.visibility = View.VISIBLE
    }
}
