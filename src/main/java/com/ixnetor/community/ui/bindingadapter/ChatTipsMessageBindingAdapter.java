package com.ixnetor.community.ui.bindingadapter;

import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage;

/**
 * The tip line in a chat (for example that the friendship ended).
 */
public class ChatTipsMessageBindingAdapter {

    public static void setDeletFriendTips(TextView textView, SingleTipsMessage message, BaseView baseView) {
        textView.setText(message == null ? "" : message.content);
    }
}
