/*
 * Notification card that inflates view_ixnetor_msg_multi_line into itself and only exposes the
 * views as public final fields. The caller sets the title, body, time and click tip texts and
 * fills mBottomMsgContentLayout.
 */
package com.ixnetor.community.ui.widget.yazhaimsg;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

/**
 * 系统通知卡片：标题、正文、时间，下方若干条带标题的明细，底部"点击查看"提示
 */
public class IxneTorMsgMultiLineView extends LinearLayout {
    public final LinearLayout mMainContent;
    public final TextView mTopMsgTitle;
    public final TextView mTopMsgContent;
    public final TextView ixnetorMsgTime;
    public final LinearLayout mBottomMsgContentLayout;
    public final TextView tvClickTips;

    public IxneTorMsgMultiLineView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The layout is attached to this vertical LinearLayout, so the lookups below find its
        // views.
        inflate(context, R.layout.view_ixnetor_msg_multi_line, this);
        mMainContent = findViewById(R.id.ll_msg_main_content);
        mTopMsgTitle = findViewById(R.id.tv_msg_title);
        mTopMsgContent = findViewById(R.id.tv_msg_content);
        ixnetorMsgTime = findViewById(R.id.tv_msg_time);
        mBottomMsgContentLayout = findViewById(R.id.ll_msg_bottom_content);
        tvClickTips = findViewById(R.id.tv_msg_click_tips);
    }
}
