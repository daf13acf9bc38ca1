/*
 * Payload naming the package whose installed state the page wants checked.
 */
package com.ixtevo.entity;

import com.ixtevo.entity.webview.BaseWebViewBean;

/**
 * 网页询问某个 App 是否已安装（cid 10），packageName 为其包名。
 */
public class WebViewBeanJudgeApp extends BaseWebViewBean {
    public Data data;

    public static class Data {
        public String packageName;
    }
}
