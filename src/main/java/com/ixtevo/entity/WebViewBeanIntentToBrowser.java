/*
 * Payload whose data.url is handed to the system browser.
 */
package com.ixtevo.entity;

import com.ixtevo.entity.webview.BaseWebViewBean;

/**
 * 网页要求用系统浏览器打开链接（cid 5）。
 */
public class WebViewBeanIntentToBrowser extends BaseWebViewBean {
    public Data data;

    public static class Data {
        public String url;
    }
}
