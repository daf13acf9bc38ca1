/*
 * Payload with a single jumptype integer, which the handling page interprets.
 */
package com.ixtevo.entity;

import com.ixtevo.entity.webview.BaseWebViewBean;

/**
 * 网页要求关闭声音（cid 13），jumptype 交给页面处理。
 */
public class WebViewBeanHSCloseVoice extends BaseWebViewBean {
    public Data data;

    public static class Data {
        public int jumptype;
    }
}
