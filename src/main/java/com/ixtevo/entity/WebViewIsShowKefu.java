/*
 * Payload whose data.type toggles the customer-service button; data is read through a getter and
 * is null if absent.
 */
package com.ixtevo.entity;

import com.ixtevo.entity.webview.BaseWebViewBean;

/**
 * 网页要求显示（type 1）或隐藏（type 0）客服按钮。
 */
public class WebViewIsShowKefu extends BaseWebViewBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int type;

        public int getType() {
            return type;
        }
    }
}
