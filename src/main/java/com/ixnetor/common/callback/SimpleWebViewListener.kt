/*
 * Gives each WebViewListener callback an empty body, so subclasses override only the events they
 * need.
 */
package com.ixnetor.common.callback

import android.webkit.WebView
import com.ixtevo.entity.webview.WebViewBeanShareOrHelp

open class SimpleWebViewListener : WebViewListener {
    override fun onCloseWebPage() {}
    override fun onShareOrHelp(bean: WebViewBeanShareOrHelp) {}
    override fun onCloseVoice(type: Int) {}
    /**
     * The title and its fromJs source are ignored unless a subclass overrides this.
     */
    override fun onTitleReceived(title: String?, fromJs: Boolean) {}
    override fun onPageFinish() {}
    override fun onPageError(error: Int) {}
    override fun onProgressChanged(view: WebView, newProgress: Int) {}

}
