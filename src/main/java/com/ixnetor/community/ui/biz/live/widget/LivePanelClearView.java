/*
 * An empty page whose initView adds nothing, leaving the live picture uncovered.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;

/**
 * 观众左右滑动面板时的清屏页：不放任何控件，只露出直播画面
 */
public class LivePanelClearView extends BaseCustomView {
    public LivePanelClearView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
    }
}
