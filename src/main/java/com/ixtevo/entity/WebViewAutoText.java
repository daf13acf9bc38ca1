/*
 * Page request whose data.content is the text to fill into the room input box; data and content
 * are read through getters and may be null.
 */
package com.ixtevo.entity;

import com.ixtevo.entity.webview.BaseWebViewBean;

/**
 * 网页要求在直播间输入框填入的文字。
 */
public class WebViewAutoText extends BaseWebViewBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
