/*
 * Share request from a page. ShareContent carries the picture, page link, title and text, and
 * ShareType holds one flag per channel.
 */
package com.ixtevo.entity;

import com.ixtevo.entity.webview.BaseWebViewBean;

/**
 * 网页要求分享（cid 3）：分享内容与各渠道是否显示（1 显示）。
 */
public class WebViewBeanShareTo extends BaseWebViewBean {
    public Data data;

    public static class Data {
        public ShareContent shareContent;
        public ShareType shareType;
    }

    public static class ShareContent {
        /** 0 或 1 时分享面板带上直播间样式 */
        public int whichShare;
        public String pic;
        public String webpage;
        public String title;
        public String text;
    }

    /**
     * Each channel flag is an int that stays 0 when the page omits it.
     */
    public static class ShareType {
        public int facebook;
        public int twitter;
        public int wechat;
        public int wechat_moment;
        public int whatsApp;
        public int line;
        public int link;
    }
}
