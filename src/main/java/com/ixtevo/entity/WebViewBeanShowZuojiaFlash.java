/*
 * Payload for playing a mount animation. data gives the mount id and the animation url, both read
 * through getters, and they are 0 or null when absent.
 */
package com.ixtevo.entity;

import com.ixtevo.entity.webview.BaseWebViewBean;

/**
 * 网页要求播放座驾动画（cid 20）：座驾 id 与 webp 动画地址。
 */
public class WebViewBeanShowZuojiaFlash extends BaseWebViewBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int mid;
        private String url;

        public int getMid() {
            return mid;
        }

        public String getUrl() {
            return url;
        }
    }
}
