/*
 * Payload from a rich-text page: every image url, plus the index of the tapped image within
 * imgList.
 */
package com.ixtevo.entity;

import com.ixtevo.entity.webview.BaseWebViewBean;

import java.util.List;

/**
 * 富文本中被点击的图片：全部图片地址与被点击的序号。
 */
public class WebViewGetWebImgIndex extends BaseWebViewBean {
    public Data data;

    public static class Data {
        public List<String> imgList;
        public int index;
    }
}
