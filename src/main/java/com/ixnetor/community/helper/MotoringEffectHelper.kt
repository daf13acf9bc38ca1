/*
 * Plays a vehicle entrance effect in a live room. When the resource has been downloaded, an
 * animated WebP plays in the Fresco view; otherwise ZuojiaEnterView shows its normal effect. A
 * user bar slides in, drifts and slides out beside it. showMotoring cancels any earlier effect
 * first. cancel is the single teardown path, reached from a new effect, the 10-second timeout, the
 * last frame, or the frame number going backwards. It stops the shared drawable and tips animator
 * set and hides the views.
 */
package com.ixnetor.community.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.view.View
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.fresco.animation.frame.FrameScheduler
import com.facebook.imagepipeline.image.ImageInfo
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.image.widget.WebpAnimationView2
import com.ixtevo.resource.entity.MotoringWebpResourceBean
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.ScreenUtils
import com.ixnetor.common.util.DensityUtil
import com.ixnetor.common.util.UiTool
import com.ixnetor.community.entity.im.room.PushEmptyEffectEnter
import com.ixnetor.community.entity.im.room.PushZuojiaEnter
import com.ixnetor.community.entity.im.room.RoomUser
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract
import com.ixnetor.community.ui.biz.live.widget.MotoringUserBar
import com.ixnetor.community.ui.widget.ZuojiaEnterView

/**
 * The presenter is used only for its context in RTL detection. The four views belong to the caller
 * and are only shown, hidden or animated here.
 */
class MotoringEffectHelper(private val present: BaseLiveContract.BaseLivePresent<*, *>, private val giftFrescoAnimationView: SimpleDraweeView, private val zuojiaEnterView: ZuojiaEnterView, private val motoringUserBar: MotoringUserBar) {

    /**
     * The running tips animation, kept so that a new one or cancel can end it.
     */
    private var mTipsAnimatorSet: AnimatorSet? = null
    private val mScreenWidth = ScreenUtils.getScreenWidth(motoringUserBar.context)
    /**
     * Pixel offset for 20dp. The user bar drifts to it during its middle phase, and it is negated
     * for right-to-left layouts.
     */
    private val mDefaultSlowX: Int

    private var webpEnterLightView: WebpAnimationView2? = null

    /**
     * Posted on the gift view with a 10-second delay, so an effect that never reaches its last
     * frame is still torn down.
     */
    private val autoCancelRunnable = Runnable { this.cancel() }
    /**
     * Held so cancel can stop the WebP. It is set only after Fresco delivers an AnimatedDrawable2.
     */
    private var animatedDrawable2: AnimatedDrawable2? = null

    init {
        mDefaultSlowX = DensityUtil.dip2px(motoringUserBar.context, 20f)
    }

    fun showMotoring(pushZuojiaEnter: PushZuojiaEnter, bean: MotoringWebpResourceBean?, anchorMode: Int) {
        // Tearing down the previous effect first keeps two entrances from stacking on the same
        // views.
        this.cancel()
        zuojiaEnterView.clean()
        // A null or undownloaded bean falls back to the view's normal effect.
        if (bean != null && bean.isHasSuccessDownloadResource) {
            showWebpMotoringEffect(pushZuojiaEnter, bean, anchorMode)
        } else {
            zuojiaEnterView.showZuojiaEnterNormalEffect(pushZuojiaEnter)
        }

    }

    fun showEnterEffectWithoutMotoring(enter: PushEmptyEffectEnter) {
        zuojiaEnterView.showEnterEffectWithoutMotoring(enter)
    }

    fun cancel() {
        if (animatedDrawable2 != null) {
            animatedDrawable2!!.stop()
        }
        if (mTipsAnimatorSet != null && mTipsAnimatorSet!!.isRunning) {
            mTipsAnimatorSet!!.end()
        }
        // Removing the pending timeout keeps a stale runnable from cancelling a later effect that
        // started within the 10 seconds.
        giftFrescoAnimationView.removeCallbacks(autoCancelRunnable)
        motoringUserBar.visibility = View.GONE
        giftFrescoAnimationView.visibility = View.GONE
        zuojiaEnterView.clean()
    }

    private fun showWebpMotoringEffect(pushZuojiaEnter: PushZuojiaEnter, bean: MotoringWebpResourceBean, anchorMode: Int) {
        // If the file is not on disk, it logs the download URL and shows nothing.
        if (!bean.isHasSuccessDownloadResource) {
            LogUtils.e("座驾资源还没有下载：" + bean.downloadUrl)
            return
        }
        // The WebP plays only when isHide is 0; any other value shows just the sliding user bar.
        if (pushZuojiaEnter.user.isHide == 0) {
            // The timeout is posted before loading, so it also covers a load that never delivers
            // an animation.
            giftFrescoAnimationView.postDelayed(autoCancelRunnable, 10000L)
            giftFrescoAnimationView.visibility = View.VISIBLE
            val controller = Fresco.newDraweeControllerBuilder().setUri("file://" + bean.downloadPath)
                    .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                            // Only an AnimatedDrawable2 starts the bar and playback. Any other
                            // result leaves the view visible until the timeout cancels it.
                            if (animatable is AnimatedDrawable2) {
                                showTipsAnimaions(pushZuojiaEnter.user, pushZuojiaEnter.tips.content, AccountInfoUtils.getCurrentLanguage())
                                animatable.start()
                                animatedDrawable2 = animatable
                                giftFrescoAnimationView.tag = animatable
                                animatable.setDrawListener(object : AnimatedDrawable2.DrawListener {

                                    // The highest frame number drawn so far, used to detect
                                    // playback wrapping back to the start.
                                    var cFrameNum: Int = 0

                                    override fun onDraw(animatedDrawable: AnimatedDrawable2, frameScheduler: FrameScheduler, frameNumberToDraw: Int, frameDrawn: Boolean, isAnimationRunning: Boolean, animationStartTimeMs: Long, animationTimeMs: Long, lastFrameAnimationTimeMs: Long, actualRenderTimeStartMs: Long, actualRenderTimeEndMs: Long, startRenderTimeForNextFrameMs: Long, scheduledRenderTimeForNextFrameMs: Long) {
                                        LogUtils.debug("devlog, MotoringEffectHelper onDraw : $frameNumberToDraw")
                                        // Drawing the last frame ends the effect, so the WebP
                                        // plays once even if the file loops. With 60 frames,
                                        // drawing frame 59 cancels.
                                        if (frameNumberToDraw == animatedDrawable.frameCount - 1) {
                                            this@MotoringEffectHelper.cancel()
                                        } else {
                                            // A lower frame number than before means playback
                                            // restarted. For example, 57 followed by 2 when frame
                                            // 59 was skipped triggers cancel.
                                            if (cFrameNum <= frameNumberToDraw) {
                                                cFrameNum = frameNumberToDraw
                                            } else {
                                                this@MotoringEffectHelper.cancel()
                                            }
                                        }
                                    }


                                })
                            }
                        }

                    })
                    .build()
            // Setting the controller starts the load; the listener above runs once the final image
            // is set.
            giftFrescoAnimationView.controller = controller
        } else {
            // Hidden users get only the user bar, with no vehicle animation and no timeout.
            showTipsAnimaions(pushZuojiaEnter.user, pushZuojiaEnter.tips.content, AccountInfoUtils.getCurrentLanguage())
        }


    }

    /**
     * Shows the bar and moves its translationX through three chained phases: to 0 in 500 ms, to
     * stopX over 4000 ms, then to endX in 500 ms, five seconds in all. With a 1080-pixel screen
     * and 20dp at 3x density, it drifts to 60 and leaves to 1080; right-to-left layouts flip both
     * signs.
     */
    internal fun showTipsAnimaions(roomUser: RoomUser, content: String, lang: Int) {
        motoringUserBar.visibility = View.VISIBLE
        motoringUserBar.show(roomUser, content, lang)
        val rect = Rect()
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        motoringUserBar.measure(unspecified, unspecified)
        rect.set(0, 0, motoringUserBar.measuredWidth, motoringUserBar.measuredHeight)
        var startX = -rect.width().toFloat()
        var stopX = mDefaultSlowX.toFloat()
        var endX = mScreenWidth.toFloat()
        if (UiTool.isRTL(present.context)) {
            startX = rect.width().toFloat()
            stopX = -mDefaultSlowX.toFloat()
            endX = -mScreenWidth.toFloat()
        }
        val animator1 = ObjectAnimator.ofFloat(motoringUserBar, "translationX", startX, 0f)
        animator1.duration = 500
        // With only an end value given, the animator starts from the current translationX when it
        // runs, so each phase continues from where the previous one stopped.
        val animator2 = ObjectAnimator.ofFloat(motoringUserBar, "translationX", stopX)
        animator2.duration = 4000
        val animator3 = ObjectAnimator.ofFloat(motoringUserBar, "translationX", endX)
        animator3.duration = 500

        // An earlier set that is still running is ended first, so two sets never drive the bar at
        // once.
        if (mTipsAnimatorSet != null && mTipsAnimatorSet!!.isRunning) {
            mTipsAnimatorSet!!.end()
        }
        mTipsAnimatorSet = AnimatorSet()
        mTipsAnimatorSet!!.play(animator1)
        // after() chains the phases so they run one after another rather than together.
        mTipsAnimatorSet!!.play(animator2).after(animator1)
        mTipsAnimatorSet!!.play(animator3).after(animator2)
        mTipsAnimatorSet!!.start()

        mTipsAnimatorSet!!.addListener(object : AnimatorListenerAdapter() {
            // This also runs when cancel or a newer tips animation calls end() on the set; the
            // light view is hidden only if one has been assigned.
            override fun onAnimationEnd(animation: Animator) {
                if (webpEnterLightView != null) {
                    webpEnterLightView!!.visibility = View.GONE
                }
            }
        })
    }


}
