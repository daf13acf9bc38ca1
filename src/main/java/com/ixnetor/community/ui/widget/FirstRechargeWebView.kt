/*
 * Shows a first-recharge overlay: it inflates a layout holding a transparent web page whose height
 * comes from the screen width, and removes itself from its parent when the user taps the root,
 * when the page asks to close, or after 10 seconds if autoShow is true. The timed hide goes
 * through a shared application handler. For that reason, removeView and onDetachedFromWindow both
 * cancel it, so it cannot fire after the view is gone. Every removal path casts parent to
 * ViewGroup, so the view must already be attached to one.
 */
package com.ixnetor.community.ui.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.ScreenUtils
import com.ixnetor.common.base.BaseApplication
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.callback.SimpleWebViewListener
import com.ixnetor.community.R
import kotlinx.android.synthetic.main.view_room_first_recharge.view.*

class FirstRechargeWebView(private val baseView: BaseView?, private val autoShow: Boolean? = false, private val ratio: Float? = 0f, private val h5Url: String? = "") : FrameLayout(baseView!!.context) {

    // Kept as one field so the same instance can be passed to removeCallbacks later.
    private val hideRunnable = object : Runnable {
        override fun run() {
            removeView()
        }
    }

    init {
        init()
    }

    fun init() {
        LayoutInflater.from(context).inflate(R.layout.view_room_first_recharge, this)
        // This path skips removeView, so the pending hide is cancelled only through
        // onDetachedFromWindow.
        constrain_first_recharge_root.setOnClickListener {
            (parent as ViewGroup).removeView(this@FirstRechargeWebView)
        }
        initWebPage()
        initHideDelay()
    }

    private fun initHideDelay() {
        if (autoShow == true) {
            BaseApplication.commonHandler.postDelayed(hideRunnable, 10_000L)
        }
    }

    private fun initWebPage() {
        if (ratio == 0f) {
            // With the default ratio the height is width times 930/750 using integer math; for
            // example, 1080 * 930 / 750 gives 1339 pixels.
            webView_first_recharge.layoutParams.height = ScreenUtils.getScreenWidth(baseView?.context) * 930 / 750
        } else {
            // A custom ratio scales the width directly; for example, 1080 * 0.5f gives 540 pixels.
            webView_first_recharge.layoutParams.height = (ScreenUtils.getScreenWidth(baseView?.context) * ratio!!).toInt()
        }
        webView_first_recharge.setTransparentWebView()
        webView_first_recharge.initData(baseView, h5Url, object : SimpleWebViewListener() {
            override fun onCloseWebPage() {
                removeView()
            }
        }, true, true)
    }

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
        // Cancels whatever autoShow is, so a hide posted earlier never runs against a detached
        // view.
        BaseApplication.commonHandler.removeCallbacks(hideRunnable)
    }
}
