/*
 * A press-and-hold capture button. Its touch listener turns a short tap into a photo callback and
 * a hold of more than 200 ms into a recording, which ends on release or at the 15-second limit.
 * ACTION_DOWN starts the scale animations and a coroutine that fills a progress arc drawn in
 * dispatchDraw, and it schedules recordingRunnable. Both ACTION_UP and the timer's end go through
 * onUserFingerUp, which fires at most one callback per gesture. The flags isRecording, isInPressed
 * and isFinishCallback are shared by the listener, the timer coroutine and the animations, and
 * reset() must run before another capture.
 */
package com.ixtevo.lib.take.photo

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.ixtevo.lib.take.glutils.LogUtils
import com.ixnetor.common.util.ResourceUtils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecorderButtonView : FrameLayout {
    private var startTime: Long = 0

    // 长按后开始倒计时视频录制
    private var startRecordingTime: Long = 0

    var buttonCallback: CameraButtonCallback? = null
    var tipsView: View? = null
    /**
     * Set only by recordingRunnable, so it is true only when the finger stayed down past 200 ms;
     * on release it picks recording over photo.
     */
    internal var isRecording = false
    private var progress: Float = 0.toFloat()
    private val animationDuration: Long = 200
    /**
     * The 15 s cap divided by the 20 ms frame step gives 750 progress frames.
     */
    private val recordingTimeLimitMillSeconds: Int = 15 * 1000
    /**
     * Built once in the first onMeasure and not recomputed after that.
     */
    private var rectF: RectF? = null
    /**
     * Cleared on release; the timer coroutine polls it to stop early.
     */
    private var isInPressed: Boolean = false
    /**
     * Until the owner sets this true, touches are consumed but do nothing.
     */
    var isReady = false
    /**
     * Once true, touches are rejected and onUserFingerUp returns at once, so a release and the
     * timer's end can't both fire a callback.
     */
    private var isFinishCallback = false
    private var strokeWidth = 20
    private var progressColor: Int = ResourceUtils.getColor(R.color.footseen_pink4)

    /**
     * When set, a short tap fires no photo callback, and the button resets instead of hiding.
     */
    private var isOnlyRecord = false

    private val paint: Paint by lazy { Paint() }

    private var job: Job? = null

    interface CameraButtonCallback {
        fun onTakePhoto()

        fun onStartRecording()

        fun onRecordingComplete(duration: Long)
    }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_record_button, this)
        initOnTouchEvent()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_record_button, this)
        initOnTouchEvent()
    }

    /**
     * Runs 200 ms after ACTION_DOWN unless ACTION_UP removes it first; that gap separates a tap
     * from a hold.
     */
    private val recordingRunnable = Runnable {
        isRecording = true
        startRecordingTime = System.currentTimeMillis()
        if (null != buttonCallback) {
            buttonCallback?.onStartRecording()
        }
    }

    private fun initOnTouchEvent() {
        setOnTouchListener { view, event ->
            //已经拍照回调成功后立马禁止按钮的触摸事件
            if (isFinishCallback) return@setOnTouchListener false
            if (isReady) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        tipsView?.visibility = GONE
                        isInPressed = true
                        startTime = System.currentTimeMillis()
                        onUserFingerHold()
                        postDelayed(recordingRunnable, 200)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Removing the pending runnable first keeps a release under 200 ms from
                        // starting a recording.
                        removeCallbacks(recordingRunnable)
                        onUserFingerUp()
                    }
                }
            }
            true
        }
    }

    fun setOnlyRecord(isOnlyRecord: Boolean) {
        this.isOnlyRecord = isOnlyRecord
    }

    private fun onUserFingerHold() {
        startProgressAnimation()

        var target: View = findViewById(R.id.v_bg_circle)
        startScaleAnimator(target, 1f, 2f)

        target = findViewById(R.id.v_inner_circle)
        startScaleAnimator(target, 1f, 0.8f)
    }

    private fun onUserFingerUp() {
        // Reached from both the touch listener and the timer coroutine; this flag turns the later
        // caller into a no-op.
        if (isFinishCallback) return
        if (isRecording) {
            if (buttonCallback != null) {
                buttonCallback!!.onRecordingComplete(System.currentTimeMillis() - startRecordingTime)
            }
            isFinishCallback = true
            LogUtils.i("onUserFingerUp->onRecordingComplete")
        } else {
            if (!isOnlyRecord) {

                if (buttonCallback != null) {
                    buttonCallback!!.onTakePhoto()
                }
                isFinishCallback = true
            } else {
                reset()
            }
            LogUtils.i("onUserFingerUp->onTakePhoto")
        }


        // The animation work is posted to the UI thread and runs after this method returns.
        post {
            cancelProgressAnimation()
            var target: View = findViewById(R.id.v_bg_circle)
            // Scaling back from the current scale rather than the end value lets a release
            // mid-animation reverse smoothly.
            startScaleAnimator(target, findViewById<View>(R.id.v_bg_circle).scaleX, 1f)

            target = findViewById(R.id.v_inner_circle)
            val outerAnimator = startScaleAnimator(target, findViewById<View>(R.id.v_inner_circle).scaleX, 1f)
            outerAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {

                    // After a tap in photo mode, the button hides once the inner circle is back to
                    // full size.
                    if (!isRecording && !isOnlyRecord) {
                        visibility = GONE
                    }
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }

            })

        }
        // A finished photo tap detaches the touch listener; reset() reinstalls it.
        if (!isRecording && !isOnlyRecord) {
            isRecording = false
            isInPressed = false
            setOnTouchListener(null)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Inset by half the stroke so the arc stays inside the view; width 200 with stroke 20
        // gives left 10 and right 190.
        if (rectF == null) {
            rectF = RectF(strokeWidth / 2f,
                    strokeWidth / 2f,
                    (measuredWidth - strokeWidth / 2).toFloat(), (measuredHeight - strokeWidth / 2).toFloat()
            )
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (rectF != null) {
            paint.style = Paint.Style.FILL
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth.toFloat()
            paint.color = progressColor
            // Sweeps clockwise from the top; progress 50 gives a 180 degree arc.
            canvas.drawArc(rectF!!, -90f, 360 * (progress / 100), false, paint)
        }
    }

    private fun startProgressAnimation() {
        visibility = View.VISIBLE
        job?.cancel()

        // Waits out the 200 ms scale animation, then advances every 20 ms: frame i sets progress
        // to 100/750·i, so frame 375 gives 50. At frame 749, about 15.2 s after the press, or as
        // soon as the finger lifts, it zeroes progress and ends the gesture.
        job = GlobalScope.launch {

            val delayTime = 20 // 每帧间隔(毫秒)
            val total = recordingTimeLimitMillSeconds / delayTime // 总帧数
            delay(animationDuration)

            for (i in 0..total) {
                delay(delayTime.toLong())
                progress = 100f / total * i
                if (i == total - 1 || !isInPressed) {
                    progress = 0f
                    post { onUserFingerUp() }
                    break
                } else {
                    // postInvalidate is used because this coroutine does not run on the UI thread.
                    postInvalidate()
                }
            }
        }
    }

    /**
     * Stops the timer and clears the arc; called from the posted UI-thread block.
     */
    internal fun cancelProgressAnimation() {
        job?.cancel()
        progress = 0f
        invalidate()
    }


    private fun startScaleAnimator(view: View, fromScale: Float, toScale: Float,
                                   duration: Long = animationDuration): Animator {
        // Any Animator held in the view's tag is cancelled before the new set starts.
        val tag = view.tag

        if (tag != null && tag is Animator) {
            tag.cancel()
        }
        val animatorX = ObjectAnimator.ofFloat(view, "scaleX", fromScale, toScale)
        val animatorY = ObjectAnimator.ofFloat(view, "scaleY", fromScale, toScale)
        val set = AnimatorSet().apply {
            playTogether(animatorX, animatorY)
            setDuration(duration)
            start()
        }
        view.tag = set
        return set
    }

    /**
     * Clears the flags and progress, shows the tips, reinstalls the touch listener and makes the
     * view visible again, so another capture can start.
     */
    fun reset() {
        isFinishCallback = false
        progress = 0f
        invalidate()
        if (tipsView != null) tipsView!!.visibility = View.VISIBLE
        isInPressed = false
        isRecording = false
        initOnTouchEvent()
        visibility = View.VISIBLE
    }

}
