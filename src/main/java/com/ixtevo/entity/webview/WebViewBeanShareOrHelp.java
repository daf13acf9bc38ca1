package com.ixtevo.entity.webview;

/**
 * 网页要求在标题栏显示分享或帮助按钮（cid 9）：drawType 1 显示 iconUrl 图标，点击打开 toUrl。
 */
public class WebViewBeanShareOrHelp extends BaseWebViewBean {
    public Data data;

    public static class Data {
        public int drawType;
        public String iconUrl;
        public String toUrl;
    }
}
