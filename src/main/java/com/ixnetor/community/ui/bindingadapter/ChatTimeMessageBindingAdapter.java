/*
 * Shows or hides the time label above a chat row. Only rows whose timeState is 1 get a visible
 * label; any other row, or a null message, hides it.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.text.format.DateUtils;
import android.view.View;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;

/**
 * The time shown above a chat message that starts a new stretch of the conversation (timeState 1).
 */
public class ChatTimeMessageBindingAdapter {

    public static void setTimeItem(YzTextView textView, BaseSingleMessage message) {
        if (message == null || message.timeState != 1) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        // message.time is read as milliseconds since the epoch. A time from today shows only the
        // clock time, and any other day adds the date.
        textView.setText(DateUtils.formatDateTime(textView.getContext(), message.time,
                DateUtils.isToday(message.time) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
    }
}
