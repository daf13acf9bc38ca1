/*
 * A ConstraintLayout that follows a downward drag, or a nested scrolling child that has reached
 * its edge, by moving translationY. On release it either animates off the bottom and reports
 * through slideDownCallback, or animates back to zero. dispatchTouchEvent drives the gesture:
 * onDown clears the state, the normal dispatch lets onTouchEvent and the nested-scroll callbacks
 * move the view and set needToSlideDown, and onUp reads that flag to choose doAnimationHide or
 * doAnimationShow. doAnimationShow also fires onFirstShowAnimationCallback once, after its first
 * run ends.
 */
package com.ixtevo.test.testdatabinding

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.ixtevo.log.R
import com.ixtevo.utils.AnimatorUtils
import kotlin.math.abs

/**
 * 可向下滑动退出的布局
 *  配置文件
 *         <attr name="slideTime"/> // 向下滑动超过高度的 1/slideTime 时退出
 *         <attr format="boolean" name="enableSlideDownExit"/> // 是否能够滑动退出
 *
 */
open class SlideDownExitConstraintLayout : ConstraintLayout {
    /**
     * The fling listener negates this, so only a downward fling with velocityY above 1000 marks
     * the layout for exit.
     */
    internal val normalFillingSpeed = -1000
    var onFirstShowAnimationCallback: (() -> Unit)? = null

    /**
     * Built on first use, which only happens from onTouchEvent when enableSlideDownExit is true.
     */
    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent?, e2: MotionEvent?, velocityX: Float,
                velocityY: Float
            ): Boolean {
                log("onFling->$velocityY")
                // 向下快速滑动时需要退出
                if (velocityY > -normalFillingSpeed) {
                    needToSlideDown = true

                }
                // Only such a fast fling returns true, which makes onTouchEvent skip its
                // when-block for the ACTION_UP that ends it, so the distance check there cannot
                // overwrite the needToSlideDown set here; a slower fling leaves that check in charge.
                return velocityY > -normalFillingSpeed
            }


        })
    }

    /**
     * 按下时的屏幕 Y 坐标
     */
    private var startY = 0f
    /**
     * Cleared after the first doAnimationShow finishes, so onFirstShowAnimationCallback runs at
     * most once per instance.
     */
    private var firstDoShowAnimation = true

    //是否能够滑动退出
    private var enableSlideDownExit = false

    //是否需要向下滑动退出
    internal var needToSlideDown = false

    // 收否触发过滑动事件
    private var hasSlide = false

    // 向下滑动超过高度的 1/distanceTime 时退出
    private var distanceTime = 0f

    // 消息传递回调，告诉外部你已经向下滑动退出完成了。
    var slideDownCallback: (() -> Unit)? = null


    /**
     * This path skips parserAttr, so enableSlideDownExit stays false and touch handling stays
     * plain ConstraintLayout behaviour.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {
        parserAttr(attrs)
    }

    private fun parserAttr(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.SlideDownExitConstraintLayout)
            enableSlideDownExit = typedArray.getBoolean(
                R.styleable.SlideDownExitConstraintLayout_enableSlideDownExit,
                false
            )
            // Defaults to 3 when slideTime is absent, so with height 900 the release threshold is
            // 300 pixels.
            distanceTime = typedArray.getFloat(
                R.styleable.SlideDownExitConstraintLayout_slideTime,
                3f
            )
            typedArray.recycle()
        }
    }

    /**
     * Accepting nested scrolls only when enabled is what routes a scrolling child's pre-scroll,
     * scroll and fling callbacks here.
     */
    override fun onStartNestedScroll(child: View?, target: View?, nestedScrollAxes: Int): Boolean {
        return enableSlideDownExit
    }

    override fun getNestedScrollAxes(): Int {
        return ViewCompat.SCROLL_AXIS_VERTICAL
    }

    internal fun log(msg: String) {
        Log.i("呵呵", "SlideDownExitConstraintLayout ->$msg")
    }

    override fun onNestedScroll(
        target: View?,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        if (!enableSlideDownExit) {
            return
        }
        // 记录下一次滑动触发的事件
        if (abs(dyUnconsumed) > 0) {
            // Marks that the child hit its scroll edge and passed leftover distance up;
            // onNestedPreScroll and onNestedFling act only after this.
            hasSlide = true
        }
        // 当已经不需要沉浸，并且是向上滑动过程中，就不执行自身移动啦
        if (this.translationY <= 0 && dyUnconsumed > 0) {
            return
        }
        // dyUnconsumed is negative when the child is at its top and the finger pulls down, so
        // translationY 0 with dyUnconsumed -40 becomes 40.
        this.translationY = translationY - dyUnconsumed
        // Uses height / distanceTime as onTouchEvent does: with height 900 and the default 3 the
        // flag turns true past 300.
        needToSlideDown = this.translationY > height / distanceTime
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (enableSlideDownExit) {
            if (!gestureDetector.onTouchEvent(event)) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // rawY is in screen coordinates, so the reference point does not drift as
                        // the view itself translates.
                        startY = event.rawY
                        return super.onTouchEvent(event)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val unHandleDy: Float = event.rawY - startY
                        // An upward drag while at or above the resting position leaves the view
                        // where it is.
                        if (this.translationY <= 0 && unHandleDy < 0) return super.onTouchEvent(
                            event
                        )

                        // Set to the whole distance since ACTION_DOWN rather than added to, so
                        // each move replaces the previous offset.
                        this.translationY = unHandleDy

                        return super.onTouchEvent(event)
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        // Float division: height 900 with distanceTime 3 gives 300, so a release
                        // at 350 chooses the hide animation.
                        needToSlideDown = translationY > height / distanceTime

                        log("needToSlideDown->$needToSlideDown")

                        return super.onTouchEvent(event)
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 已向下移动时由自身消耗滑动事件
     */
    override fun onNestedPreScroll(
        target: View?, dx: Int,
        dy: Int, consumed: IntArray
    ) {
        super.onNestedPreScroll(target, dx, dy, consumed)
        // Once the layout has moved down and the child has reached its edge, the layout takes the
        // whole vertical pre-scroll, so scrolling back pulls it up before the child scrolls again.
        if (enableSlideDownExit && translationY > 0 && hasSlide) {
            log("消耗滑动事件$translationY")
            translationY -= dy.toFloat()
            // Reporting all of dy as consumed keeps the child from also scrolling by it.
            consumed[1] = dy
            needToSlideDown = translationY > height / distanceTime
        }
        log("onNestedPreScroll dy->$dy consumed->$consumed")
    }

    override fun onNestedFling(
        target: View?,
        velocityX: Float, velocityY: Float, consumed: Boolean
    ): Boolean {
        val superConsume = super.onNestedFling(target, velocityX, velocityY, consumed)
        if (enableSlideDownExit && hasSlide) {
            // Only nested fling velocities below -4000 mark exit; slower flings leave the distance
            // checks in charge.
            if (velocityY < childScrollFillingSpeed) {
                needToSlideDown = true
            }
        }

        // Returns the parent's answer, so the child's own fling is not blocked.
        return superConsume
    }

    private val childScrollFillingSpeed = -4000

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 启用滑动退出时拦截全部事件
        if (enableSlideDownExit) {
            // Dispatching first lets onTouchEvent and the nested-scroll callbacks update
            // needToSlideDown before onUp reads it.
            super.dispatchTouchEvent(ev)
            when {
                ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL -> {
                    onUp()
                }
                ev.action == MotionEvent.ACTION_DOWN -> {
                    onDown()
                }
            }
            // Returning true keeps the rest of the gesture coming here even when no child or
            // onTouchEvent claims ACTION_DOWN.
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    fun onFinish() {
        // Reached when the hide animation ends.
        slideDownCallback?.invoke()
    }

    private fun onUp() {
        if (needToSlideDown) {
            log("需要向下移动")
            doAnimationHide()
        } else {
            log("需要向上移动")
            doAnimationShow()
        }
    }

    private fun onDown() {
        hasSlide = false
        needToSlideDown = false
    }

    fun doAnimationHide() {
        val start = translationY
        // Animating to the full height leaves the layout just below its own bounds; visibility is
        // not changed.
        val end = height.toFloat()
        val animator = AnimatorUtils.createTranslateYAnimator(this, start, end)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                onFinish()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 200
        animator.start()
        log("doAnimationHide-start=$start -- end=$end")
    }

    /**
     * The default starts from the current offset; passing a value such as the height slides the
     * layout in from that offset.
     */
    fun doAnimationShow(translationY: Float = this.translationY) {
        log("doAnimationShow-start=$translationY -- end=${0F}")
        val animator = AnimatorUtils.createTranslateYAnimator(this, translationY, 0F)
        animator.interpolator = DecelerateInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // Made visible at the start, so a layout hidden before an entry animation shows as
                // it moves in.
                visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {

                if (firstDoShowAnimation) {
                    onFirstShowAnimationCallback?.invoke()
                    firstDoShowAnimation = false
                }

            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        animator.duration = 200
        animator.start()
    }

}
