/*
 * Payload for opening a customer-service chat: the peer's uid, nickname, avatar and a message, all
 * as public fields.
 */
package com.ixtevo.entity;

import com.ixtevo.entity.webview.BaseWebViewBean;

/**
 * 网页要求打开客服会话（cid 4）。
 */
public class WebViewBeanCustomerService extends BaseWebViewBean {
    public Data data;

    public static class Data {
        public String uid;
        public String nickname;
        public String face;
        public String msg;
    }
}
