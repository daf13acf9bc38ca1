/*
 * A bare video surface built on GSYVideoPlayer: controls, gesture dialogs and UI-state changes are
 * overridden to do nothing or stay hidden, and playback uses the shared GSYVideoManager2. Each
 * constructor installs one callback that sets alpha to 1 when a source is prepared and to 0 on
 * completion or error. On error it posts reconnectRunnable one second later, which calls
 * startPlayLogic again. reconnectTime counts these retries until onPrepared or cancelReconnect
 * resets it.
 */
package com.ixtevo.gsyplayer

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

class GsyPlayerView : GSYVideoPlayer {

    /**
     * Retries made since the last successful prepare or cancelReconnect; onPlayError compares it
     * against 3 before scheduling another.
     */
    private var reconnectTime = 0

    /**
     * Kept as one instance so removeCallbacks in cancelReconnect finds every pending post from
     * startReconnectDelay; the count was already raised in onPlayError before posting.
     */
    private val reconnectRunnable = Runnable {
        log("开始重连，当前重连次数：$reconnectTime")
        startPlayLogic()
        gsyVideoManager
    }


    override fun getLayoutId(): Int {
        return R.layout.view_gsy_player
    }

    // 直接准备视频播放。
    override fun startPlayLogic() {
        prepareVideo()
    }

    override fun changeUiToNormal() {

    }

    // 不显示WIFI提示dialog。
    override fun showWifiDialog() {}

    // 重写返回空，点击时不切换UI。
    override fun onClickUiToggle() {}

    // 重写返回空，去掉滑动时的时间进度。
    override fun showProgressDialog(deltaX: Float,
                                    seekTime: String?,
                                    seekTimePosition: Int,
                                    totalTime: String?,
                                    totalTimeDuration: Int) {
    }

    override fun dismissProgressDialog() {}

    // 重写返空，去掉音量调节dialog。
    override fun showVolumeDialog(deltaY: Float, volumePercent: Int) {}

    override fun dismissVolumeDialog() {}

    // 重写返空，去掉亮度调节dialog。
    override fun showBrightnessDialog(percent: Float) {}

    override fun dismissBrightnessDialog() {}

    // 重写返回值，不管点击什么，都调用父控件的onTouch事件。
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    // 使用共享的GSYVideoManager2实例，而不是让播放器自己创建一个。
    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // initContext runs on every call and gets the application context, not this view's
        // context, because the same instance is returned to every view.
        GSYVideoManager2.instance().initContext(context.applicationContext)
        return GSYVideoManager2.instance()
    }

    // 隐藏所有的控件，只保留视频播放画面。
    override fun hideAllWidget() {
        // Constructors call this right after initUIState; none of the changeUiTo* overrides in
        // this class shows these widgets again.
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mTopContainer, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.VISIBLE)
        setViewShowState(mStartButton, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
    }

    // 不做UI状态切换。
    override fun changeUiToPreparingShow() {}

    override fun changeUiToPlayingShow() {}

    override fun changeUiToPlayingBufferingShow() {}

    override fun changeUiToPauseShow() {}

    override fun changeUiToCompleteShow() {}

    override fun changeUiToError() {}

    // view销毁的时候，释放网络状态监听。
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(reconnectRunnable)
        releaseNetWorkState()
    }

    private fun log(msg: String) {
        Log.i("GsyPPP", msg)
    }

    fun setAlphaVisible(visible: Boolean) {
        // Only alpha changes, not visibility, so the view keeps its place in the layout while
        // hidden between an error and the next prepare.
        alpha = if (visible) 1f else 0f
    }

    /**
     * 调用此方法时，会尝试1秒后重连
     */
    fun startReconnectDelay() {
        log("1秒后重连")
        // Each call posts the same runnable again, so two calls before it runs give two retries.
        postDelayed(reconnectRunnable, 1000)
    }


    fun cancelReconnect() {
        log("取消上一个视频的重连")
        // The pending retries are removed before the count is zeroed, so the next source starts
        // with a full set of retries.
        removeCallbacks(reconnectRunnable)
        reconnectTime = 0
    }

    /**
     * Setup order is initUIState, hideAllWidget, setStateAndUi(2), then the shared callback.
     */
    constructor(context: Context) : super(context) {
        initUIState()
        hideAllWidget()
        setStateAndUi(2)
        setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                // A successful prepare clears the count, so the limit applies to one run of
                // consecutive failures.
                reconnectTime = 0
                setAlphaVisible(true)
                log("onPrepared")
            }

            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                setAlphaVisible(false)
                log("onAutoComplete")
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                super.onPlayError(url, *objects)
                setAlphaVisible(false)
                // Errors seen with reconnectTime 0, 1, 2 and 3 pass this check and raise it to 1,
                // 2, 3 and 4, scheduling four retries; the fifth consecutive error sees 4 > 3, so
                // the view stays hidden and no retry is posted.
                if (reconnectTime > 3) {
                    log("已经连接了${reconnectTime},不再重连，播放失败：$url")
                    return
                }
                // Raised before posting so the runnable logs the number of the retry it is making.
                reconnectTime++
                startReconnectDelay()
                log("onPlayError-》$url")
            }
        })
    }

    /**
     * Same setup as the single-argument constructor; fullFlag only goes to the base class.
     */
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag) {
        initUIState()
        hideAllWidget()
        setStateAndUi(2)
        setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                reconnectTime = 0
                setAlphaVisible(true)
                log("onPrepared")
            }

            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                setAlphaVisible(false)
                log("onAutoComplete")
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                super.onPlayError(url, *objects)
                setAlphaVisible(false)
                if (reconnectTime > 3) {
                    log("已经连接了${reconnectTime},不再重连，播放失败：$url")
                    return
                }
                reconnectTime++
                startReconnectDelay()
                log("onPlayError-》$url")
            }

        })
    }


    /**
     * Constructor used when the view is inflated from XML; its setup matches the other two.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initUIState()
        // 隐藏所有的UI控件
        hideAllWidget()
        setStateAndUi(2)
        // 重写监听。
        this.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                reconnectTime = 0
                setAlphaVisible(true)
                log("onPrepared")
            }

            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                setAlphaVisible(false)
                log("onAutoComplete")
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                super.onPlayError(url, *objects)
                setAlphaVisible(false)
                if (reconnectTime > 3) {
                    log("已经连接了${reconnectTime},不再重连，播放失败：$url")
                    return
                }
                reconnectTime++
                startReconnectDelay()
                log("onPlayError-》$url")
            }

        })
    }
}
