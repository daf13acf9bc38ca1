package com.ixtevo.entity.webview;

/**
 * 网页要求跳转到 App 的某个页面（cid 12）：jumptype 为页面类型，isBox 为打开宝箱二级页。
 */
public class WebViewBeanAllIntent extends BaseWebViewBean {
    public Data data;

    public static class Data {
        public int jumptype;
        public String url;
        public boolean isBox;
    }
}
