/*
 * Shows a message icon with a badge count and keeps it animated while the count is positive. The
 * room variant runs a scale pulse that repeats forever; the home variant runs a cycle of scaling
 * then rocking, plus a light WebP animation. setBadgeCount is the entry point: it tears down
 * running animators, stores the count and picks the variant from fromSource, which is read once
 * from XML. The home cycle restarts itself from its end listener through checkIfNeedContinueAnim,
 * gated by messageNum and countFinish.
 */
package com.ixnetor.common.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.ixtevo.image.widget.WebpAnimationView2
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.R
import com.ixnetor.common.databinding.ViewMessageAnimBinding

class MessageAnimView : ConstraintLayout {
    private var tag= "MessageAnimView--->"
    private var scaleXAnim:PropertyValuesHolder?=null
    private var scaleYAnim:PropertyValuesHolder?=null
    private var scaleUnionAnim: ObjectAnimator?=null
    private var rockAnim:ObjectAnimator?=null
    private var animSet:AnimatorSet?=null
    /**
     * Stays false while setBadgeCount cancels the old animators, so an end callback delivered by
     * that cancel does not start a new cycle; it is set true once the new count is stored.
     */
    private var countFinish//是否一次消息计数的过程已完成，在这个有数据的消息计数过程中，消息动画会多次进行
            = false
    private var messageNum = 0
    /**
     * Inflated and attached before any constructor body runs, so init and every helper can use it.
     */
    private val binding: ViewMessageAnimBinding? =
    DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_message_anim, this, true)

    //0表示是首页，1表示是房间页
    private var fromSource = source_from_home

    constructor(context: Context):super(context){
        init(context,null)
    }
    constructor(context: Context, attrs: AttributeSet?):super(context,attrs){
        init(context,attrs)
    }

    fun init(context: Context?, attrs: AttributeSet?) {
        // An unset fromSource defaults to 0, the home variant.
        context?.obtainStyledAttributes(attrs,R.styleable.MessageAnimView)?. apply {
            fromSource = getInt(R.styleable.MessageAnimView_fromSource,0)
        }?.recycle()
    }

    fun onStart() {
    }

    fun onDestroy() {
        countFinish=false
        setMessageIcon()
        destroyAnimation()
    }

    fun setBadgeCount(num: Int) {
        log("setBadgeCount:$num")
        countFinish=false
        stopAnimation()//来一次计数就停止一次动画,无论之前有没有动画
        destroyAnimation()
        setMessageNum(num)
        // 当一次数据的消息计数的动画已完成
        countFinish=true
        if (num>0){
            //消息数大于0时启动动画
            if (fromSource== source_from_room){
                // 显示的是另外一套动画
                showRoomMessageAnimation()
            }else{
                // Any fromSource other than the room value lands here, though showLightAnimation
                // only plays for the home value.
                showMessageIconAnim()
                showLightAnimation()
            }
        }else{
            //消息数为0时停止动画
            setMessageIcon()
            stopAnimation()
            stopLightAnimation()
        }
    }

    private fun stopLightAnimation() {
        binding?.run {
            webpLight?.run {
                stopAnimation()
            }
        }
    }

    private fun setMessageIcon() {
        binding?.run {
            ivMessage?.run {//恢复显示消息图标
                setImageResource(R.mipmap.icon_home_message)
            }
        }
    }

    private fun setMessageNum( num: Int) {
        messageNum=num
        binding?.messageCount?.run {
            // This is the badge view's own setBadgeCount, not a recursive call to this view's.
            setBadgeCount(num)
        }
    }

    private fun showRoomMessageAnimation() {
        // Destroying first drops any 5-keyframe holders, so the null checks below build the
        // 7-keyframe set; with repeat INFINITE, each 2000 ms pass runs three shrink-and-grow
        // pulses.
        destroyAnimation()
        if (scaleXAnim==null){
            scaleXAnim = PropertyValuesHolder.ofFloat("scaleX",1f,0.5f,1f,0.5f,1f,0.5f,1f);
        }
        if (scaleYAnim==null){
            scaleYAnim= PropertyValuesHolder.ofFloat("scaleY",1f,0.5f,1f,0.5f,1f,0.5f,1f);
        }
        if (scaleUnionAnim==null){
            scaleUnionAnim= ObjectAnimator.ofPropertyValuesHolder(binding?.constrainMessageAnim,scaleXAnim,scaleYAnim);
        }
        scaleUnionAnim?.setRepeatCount(ObjectAnimator.INFINITE)
        scaleUnionAnim?.setDuration(2000)
        scaleUnionAnim?.start()
    }

    private fun showMessageIconAnim() {
        if (scaleXAnim==null){//判断是否动画已初始化
            scaleXAnim= PropertyValuesHolder.ofFloat("scaleX",1f,0.5f,1f,0.5f,1f);
        }
        if (scaleYAnim==null){
            scaleYAnim=PropertyValuesHolder.ofFloat("scaleY",1f,0.5f,1f,0.5f,1f);
        }
        if (scaleUnionAnim==null){
            scaleUnionAnim = ObjectAnimator.ofPropertyValuesHolder(binding?.constrainMessageAnim,scaleXAnim,scaleYAnim);
        }
        // Only the rocking animator and the set are rebuilt every cycle; the scale animator cached
        // above is reused until destroyAnimation clears it.
        rockAnim= ObjectAnimator.ofFloat(binding?.constrainMessageAnim,"rotation",-20f,30f,-20f,30f,-20f,30f,0f);
        scaleUnionAnim?.setDuration(900)
        rockAnim?.setDuration(900)
        animSet=AnimatorSet()
        //先播放缩放动画，再播放摇晃的动画
        animSet?.playSequentially(scaleUnionAnim,rockAnim)
        animSet?.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {//整组动画结束后
                // Listeners are removed before stopAnimation so that its cancel calls cannot send
                // this listener another end callback.
                animation.removeAllListeners()
                stopAnimation()
                rockAnim=null
                animSet=null
                checkIfNeedContinueAnim()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animSet?.interpolator= LinearInterpolator();
        // One home cycle lasts 200 + 900 + 900 = 2000 ms, and the delay gives a pause between
        // loops.
        animSet?.startDelay=200
        animSet?.start()
    }

    private fun showLightAnimation() {
        if (fromSource==source_from_home){
            // Skipping when the light is already running avoids restarting it; stopAnimation stops
            // it at the end of each cycle, so the loop starts it again each time.
            if (!findViewById<WebpAnimationView2>(R.id.webp_light).isAnimating){
                val lightView = findViewById<WebpAnimationView2>(R.id.webp_light)
                lightView.setAssetName("message_light");
                lightView.startAnimation()
            }
        }
    }

    private fun checkIfNeedContinueAnim() {
        if (messageNum<=0)
        {
            //消息数为0，就不再继续动画
            return
        }
        //本次计数完成后才继续播放动画
        if (countFinish){
            showMessageIconAnim()
            showLightAnimation()
        }
    }

    private fun stopAnimation() {
        // Cancelling leaves the view at whatever scale or rotation it had reached, hence the reset
        // to identity below.
        scaleUnionAnim?.cancel()
        rockAnim?.cancel()
        animSet?.cancel()
        stopLightAnimation()
        binding?.run {
            constrainMessageAnim?.let {
                it.scaleX = 1f
                it.scaleY = 1f
                it.rotation = 0f
            }
        }
    }

    private fun destroyAnimation() {
        stopAnimation()
        animSet=null
        scaleXAnim=null
        scaleYAnim=null
        scaleUnionAnim=null
        rockAnim=null
    }

    private fun log(msg: String?) {
        LogUtils.i(tag + msg)
    }
    companion object{
        const val source_from_home=0;
        const val source_from_room=1;
    }


}
