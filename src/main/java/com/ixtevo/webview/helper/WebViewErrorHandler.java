package com.ixtevo.webview.helper;

import android.webkit.WebViewClient;

/**
 * Decides which load errors of a page are not worth the error view: a link of a scheme the web
 * view can't open (the app's own or another app's), which the page's own handling takes care of.
 */
public class WebViewErrorHandler {

    /** True when the error is one to ignore. */
    public boolean handlerWhiteListError(String url, int errorCode) {
        if (errorCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME) {
            return true;
        }
        return url != null && !url.startsWith("http") && !url.startsWith("file");
    }
}
