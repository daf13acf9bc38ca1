package com.ixnetor.community.ui.biz.chat.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the chat's message list (bound by ViewBindingAdapter.onTouch).
 */
public interface ChatRecyclerTouchListener {
    void onChatRecyclerTouchListener(View view, MotionEvent event);
}
