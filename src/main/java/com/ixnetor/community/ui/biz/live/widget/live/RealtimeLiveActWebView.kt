/*
 * Shows a short-lived in-room activity page inside a web view laid over the live room. refreshData
 * stores the activity message and decides whether the widget should appear. refreshModelView turns
 * five flags into the widget's visibility, and then into either the full web view or a collapsed
 * mini state. refreshWebView loads a URL only when it differs from the one kept in the web view's
 * tag. reset blanks the page and clears the tag and every flag, so the next activity starts fresh.
 */
package com.ixnetor.community.ui.biz.live.widget.live

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtevo.webview.fragment.YzWebView
import com.ixnetor.common.base.BaseView
import com.ixnetor.community.R
import com.ixnetor.community.entity.im.room.msg.LiveActivityMsg
import com.ixnetor.community.ui.biz.live.widget.ActiveWebview

/**
 * 直播过程中的瞬时活动(by url)
 */

class RealtimeLiveActWebView:ConstraintLayout{
    /**
     * Host passed to initData; while it is null, refreshWebView records the URL in the tag but
     * loads nothing.
     */
    var baseView: BaseView? = null
    var roomId: String? = null
    /**
     * Last message given to refreshData, kept so setMiniModel can retry the load when leaving mini
     * state; reset clears it.
     */
    private var act :LiveActivityMsg? = null
    /**
     * Called with the current message when the web view is tapped, and only for messages whose
     * jumpUrl is non-empty.
     */
    var onClickCallback:((LiveActivityMsg)->Unit)? = null

    constructor(context: Context):super(context){
        inflate(context,R.layout.view_realtime_act_web,this)

        findViewById<ActiveWebview>(R.id.web_view_realtime).apply { setTransparentWebView() }
        // Property initializers run before this body, so this overrides the false default and
        // keeps the widget hidden until a message with a URL arrives.
        closeRealTimeWebView = true
        isMiniModel = false
        findViewById<ImageView>(R.id.iv_show_model).setOnClickListener(ShowModelClickListener(this))
        findViewById<ImageView>(R.id.iv_mini_model).setOnClickListener(MiniModelClickListener(this))
        refreshModelView()
    }

    constructor(context: Context, attrs: AttributeSet?):super(context,attrs){
        inflate(context,R.layout.view_realtime_act_web,this)

        findViewById<ActiveWebview>(R.id.web_view_realtime).apply { setTransparentWebView() }
        closeRealTimeWebView = true
        isMiniModel = false
        findViewById<ImageView>(R.id.iv_show_model).setOnClickListener(ShowModelClickListener(this))
        findViewById<ImageView>(R.id.iv_mini_model).setOnClickListener(MiniModelClickListener(this))
        refreshModelView()
    }

    /**
     * An empty URL hides the widget and leaves the loaded page alone. Otherwise the widget is
     * unhidden, and the page loads only if the web view actually ends up on screen.
     */
    fun refreshData(act: LiveActivityMsg){
        this.act = act
        if(TextUtils.isEmpty(act.url)){
            closeRealTimeWebView = true
            refreshModelView()
            return
        }

        closeRealTimeWebView = false

        refreshModelView()

        // In mini state, or while another flag hides the widget, the web view is off screen, so
        // the load waits until setMiniModel calls refreshWebView.
        if(findViewById<ActiveWebview>(R.id.web_view_realtime).isShown){
            refreshWebView(act)
        }
    }

    private fun refreshWebView(act: LiveActivityMsg) {
        val url = act.url

        // The tag holds the URL already loaded, so repeated messages with the same URL don't
        // reload the page.
        if(url != findViewById<ActiveWebview>(R.id.web_view_realtime).tag as? String){
            resumeWebView()
            baseView?.let {
                alpha = 0f
                findViewById<ActiveWebview>(R.id.web_view_realtime).initData(it,
                        YzWebView.addParam("roomid", roomId, act.url),
                        RealtimeWebViewListener(this, act), true, true)
            }

            findViewById<ActiveWebview>(R.id.web_view_realtime).tag = act.url

            // Width divided by height when both are non-zero, otherwise 1; for example, a zero
            // height gives "1", a 1:1 square, as the ConstraintLayout dimension ratio.
            val ratio = act.height.toDouble().takeUnless { it == 0.0 || act.width.toDouble() == 0.0 }?.run { act.width / act.height } ?: 1
            (findViewById<ActiveWebview>(R.id.web_view_realtime).layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = ratio.toString()
            findViewById<ActiveWebview>(R.id.web_view_realtime).requestLayout()

            if(TextUtils.isEmpty(act.jumpUrl)){
                findViewById<ActiveWebview>(R.id.web_view_realtime).setOnClickListener(null)
                return
            }
            findViewById<ActiveWebview>(R.id.web_view_realtime).setOnClickListener {
                onClickCallback?.invoke(act)
            }
        }
    }

    /**
     * Any of closeRealTimeWebView, isPkModel, anchorModel or keyboardShow hides the whole widget;
     * after changing these public flags, call refreshModelView.
     */
    var closeRealTimeWebView = false
    private var isMiniModel = false
    var isPkModel = false
    var anchorModel = false
    var keyboardShow = false

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    internal fun setMiniModel(miniModel: Boolean) {
        isMiniModel = miniModel
        refreshModelView()
        // Covers a message whose load was skipped while collapsed; the tag check makes this a
        // no-op if that URL is already loaded.
        act?.let { refreshWebView(it) }
    }

    private fun pauseWebView() {
        findViewById<ActiveWebview>(R.id.web_view_realtime).onPause()
        findViewById<ActiveWebview>(R.id.web_view_realtime).pauseTimers()
        findViewById<ActiveWebview>(R.id.web_view_realtime).visibility = View.GONE
    }

    private fun resumeWebView() {
        findViewById<ActiveWebview>(R.id.web_view_realtime).onResume()
        findViewById<ActiveWebview>(R.id.web_view_realtime).resumeTimers()
        findViewById<ActiveWebview>(R.id.web_view_realtime).visibility = View.VISIBLE
    }

    fun reset() {
        // Blanking the page stops the old activity, and clearing the tag below lets the same URL
        // load again later.
        findViewById<ActiveWebview>(R.id.web_view_realtime).webView.loadDataWithBaseURL(null, "",
                "text/html", "utf-8", null)
        pauseWebView()
        findViewById<ActiveWebview>(R.id.web_view_realtime).tag = null
        closeRealTimeWebView = true
        isMiniModel = false
        isPkModel = false
        anchorModel = false
        keyboardShow = false
        refreshModelView()
        act = null
    }

    fun refreshModelView() {
        if(closeRealTimeWebView || isPkModel || anchorModel || keyboardShow){
            visibility = View.GONE
        }else{
            visibility = View.VISIBLE
            // Mini state pauses the page and its timers, shows iv_show_model and hides
            // iv_mini_model.
            if(isMiniModel){
                pauseWebView()
                findViewById<ImageView>(R.id.iv_show_model).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_mini_model).visibility = View.GONE
            }else{
                resumeWebView()
                findViewById<ImageView>(R.id.iv_show_model).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_mini_model).visibility = View.VISIBLE
            }
        }


    }
}
