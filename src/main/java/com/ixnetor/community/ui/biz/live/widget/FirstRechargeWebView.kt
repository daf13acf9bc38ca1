/*
 * Inflates an overlay holding a transparent YzWebView that loads h5Url, with a height taken from
 * the screen width. The overlay removes itself from its parent when the root is tapped or the page
 * asks to close. When autoShow is true it is also removed after ten seconds. That delayed hide is
 * posted on the shared BaseApplication.commonHandler, so removeView and onDetachedFromWindow take
 * it back off and it cannot fire after the view is gone.
 */
package com.ixnetor.community.ui.biz.live.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.ScreenUtils
import com.ixtevo.webview.fragment.YzWebView
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.callback.SimpleWebViewListener
import com.ixnetor.community.R

/**
 * baseView must be non-null: its context builds the FrameLayout and it is handed to the web view.
 */
class FirstRechargeWebView(
    private var baseView: BaseView?,
    private var autoShow:Boolean? = false,
    private var ratio:Float? = 0f,
    private var h5Url:String? = ""
            ) : FrameLayout(baseView!!.context){

    private val hideRunnable = Runnable{
        removeView()
    }

    init {
        init()
    }
    fun init() {
        LayoutInflater.from(context).inflate(R.layout.view_room_first_recharge, this)
        findViewById<ConstraintLayout>(R.id.constrain_first_recharge_root).setOnClickListener {
            (parent as ViewGroup).removeView(this)
        }

        initWebPage()
        initHideDelay()
    }

    private fun initHideDelay() {
        if (autoShow == true) {
            BaseApplication.commonHandler.postDelayed(hideRunnable, 10000)
        }
    }

    private fun initWebPage() {
        // The default height keeps a 750:930 width-to-height shape. A 1080px-wide screen gives
        // 1080*930/750 = 1339px by integer division.
        if (ratio == 0f) {//默认
            var webViewHeight = ScreenUtils.getScreenWidth(baseView?.context) * 930 / 750
            findViewById<YzWebView>(R.id.webView_first_recharge).layoutParams.height = webViewHeight
        } else {
            // Here ratio is height over width: 1080 * 0.5 gives 540px after toInt truncation.
            var webViewHeight = ScreenUtils.getScreenWidth(baseView?.context) * ratio!!
            findViewById<YzWebView>(R.id.webView_first_recharge).layoutParams.height = webViewHeight.toInt()
        }
        findViewById<YzWebView>(R.id.webView_first_recharge).setTransparentWebView()
        findViewById<YzWebView>(R.id.webView_first_recharge).initData(baseView, h5Url,object: SimpleWebViewListener() {

            override fun	onCloseWebPage() {
                removeView()
            }
        }, true, true)
    }

    /**
     * Shared exit for the timer, the close callback and external callers. It cancels the pending
     * hide only when autoShow posted one.
     */
    fun removeView() {
        LogUtils.i("FirstRechargeWebView--->removeView")
        if (autoShow == true) {
            BaseApplication.commonHandler.removeCallbacks(hideRunnable)
        }
        (parent as ViewGroup).removeView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.i("FirstRechargeWebView--->onDetachedFromWindow")
        // Runs whatever autoShow is; removing a callback that was never posted has no effect.
        BaseApplication.commonHandler.removeCallbacks(hideRunnable)
    }
}
