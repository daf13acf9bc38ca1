package com.ixtevo.entity;

import com.ixtevo.entity.webview.BaseWebViewBean;

/**
 * 网页要求打开购买 VIP（cid 18）。
 */
public class WebViewBeanVipOderList extends BaseWebViewBean {
}
