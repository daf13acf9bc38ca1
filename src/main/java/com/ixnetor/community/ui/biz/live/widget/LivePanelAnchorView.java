/*
 * An empty page for the anchor's panel pager. initView adds no children, so the page shows only
 * what lies beneath it.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 主播端面板页，与观众端的清屏页对应，不放控件
 */
public class LivePanelAnchorView extends BaseCustomView {
    public LivePanelAnchorView(Context context) {
        super(context);
    }

    public LivePanelAnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
    }
}
