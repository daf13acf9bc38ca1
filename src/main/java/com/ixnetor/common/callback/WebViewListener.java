/*
 * Declares the callbacks a web page host reports through: voice closing with a reset time in
 * seconds, share or help data, title, load progress, page close, finish and error.
 */
package com.ixnetor.common.callback;

import android.webkit.WebView;

import com.ixtevo.entity.webview.WebViewBeanShareOrHelp;

public interface WebViewListener {
    void onCloseVoice(int resetSeconds);

    void onShareOrHelp(WebViewBeanShareOrHelp mWebViewBeanShareOrHelp);

    void onTitleReceived(String title, boolean show);

    void onProgressChanged(WebView webView, int newProgress);

    void onCloseWebPage();

    void onPageFinish();

    void onPageError(int i);
}
