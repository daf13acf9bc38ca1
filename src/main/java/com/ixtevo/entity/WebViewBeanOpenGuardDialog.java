package com.ixtevo.entity;

import com.ixtevo.entity.webview.BaseWebViewBean;

/**
 * 网页要求打开购买守护弹窗（cid 19）。
 */
public class WebViewBeanOpenGuardDialog extends BaseWebViewBean {
}
