package com.ixnetor.community.ui.bindingadapter;

import android.view.View;
import android.widget.EditText;

import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;

/**
 * Chat view bindings: closing the keyboard on request, and telling the chat about touches on its
 * message list.
 */
public class ViewBindingAdapter {

    public static void hideSoftInput(EditText editText, boolean hide) {
        if (hide) {
            KeyboardUtil.hideKeyboard(editText);
        }
    }

    public static void onTouch(View view, SingleChatMainView chatView) {
        view.setOnTouchListener(chatView == null ? null : (v, event) -> {
            chatView.onChatRecyclerTouchListener(v, event);
            return false;
        });
    }
}
