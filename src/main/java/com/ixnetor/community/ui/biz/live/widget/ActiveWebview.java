/*
 * YzWebView subclass with just the code and XML constructors, so it can be created in code or
 * inflated from a layout; all web behaviour comes from YzWebView.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtevo.webview.fragment.YzWebView;

/**
 * 直播间里的活动网页（由 RealtimeLiveActWebView 控制显示、暂停和加载）
 */
public class ActiveWebview extends YzWebView {
    public ActiveWebview(Context context) {
        super(context);
    }

    public ActiveWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
