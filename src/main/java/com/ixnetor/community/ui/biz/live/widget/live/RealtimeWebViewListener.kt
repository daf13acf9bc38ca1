/*
 * Listens to the page of an in-room activity: the widget fades in once the page has loaded, and
 * closes when the page asks to be closed or fails to load.
 */
package com.ixnetor.community.ui.biz.live.widget.live

import android.webkit.WebView
import com.ixtevo.entity.webview.WebViewBeanShareOrHelp
import com.ixnetor.common.callback.WebViewListener
import com.ixnetor.community.entity.im.room.msg.LiveActivityMsg

internal class RealtimeWebViewListener(private val view: RealtimeLiveActWebView, private val act: LiveActivityMsg) : WebViewListener {
    override fun onCloseVoice(resetSeconds: Int) {}

    override fun onShareOrHelp(mWebViewBeanShareOrHelp: WebViewBeanShareOrHelp?) {}

    override fun onTitleReceived(title: String?, show: Boolean) {}

    override fun onProgressChanged(webView: WebView?, newProgress: Int) {}

    override fun onCloseWebPage() {
        close()
    }

    override fun onPageFinish() {
        view.alpha = 1f
    }

    override fun onPageError(i: Int) {
        close()
    }

    private fun close() {
        view.closeRealTimeWebView = true
        view.refreshModelView()
    }
}
