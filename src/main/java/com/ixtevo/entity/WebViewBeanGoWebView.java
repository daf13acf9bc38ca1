/*
 * Payload whose data.url names the next page to open.
 */
package com.ixtevo.entity;

import com.ixtevo.entity.webview.BaseWebViewBean;

/**
 * 网页要求打开另一个网页（cid 2）。
 */
public class WebViewBeanGoWebView extends BaseWebViewBean {
    public Data data;

    public static class Data {
        public String url;
    }
}
