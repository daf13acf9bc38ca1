package com.ixnetor.community.ui.bindingadapter;

import android.text.TextUtils;
import android.view.View;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleContentMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;

/**
 * The dew of paid chat messages: what the sender paid for a message, what its receiver gets, and
 * what this user got for a message received.
 */
public class ChatSenderCostBindingAdapter {

    /** Under a sent paid message: the dew it cost. */
    public static void setSenderCost(YzTextView textView, BaseSingleContentMessage message) {
        show(textView, message != null && message.showDEWCost ? message.deductTotal : null, "-");
    }

    /** Under a sent paid message: the dew the receiver gets (type 0: a chat message). */
    public static void receiverGet(YzTextView textView, BaseSingleContentMessage message, int type) {
        show(textView, message != null && message.showDEWCost ? message.gainWorth : null, "+");
    }

    /** Under a received paid message: the dew this user got for it. */
    public static void setCostMethod(YzTextView textView, BaseSingleMessage message) {
        String gain = null;
        if (message instanceof BaseSingleContentMessage && message.showDEWCost) {
            gain = ((BaseSingleContentMessage) message).gainWorth;
        }
        show(textView, gain, "+");
    }

    private static void show(YzTextView textView, String amount, String sign) {
        if (TextUtils.isEmpty(amount) || "0".equals(amount)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(sign + amount);
        }
    }
}
