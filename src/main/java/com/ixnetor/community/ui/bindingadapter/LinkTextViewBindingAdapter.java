package com.ixnetor.community.ui.bindingadapter;

import com.ixnetor.community.ui.widget.LinkTextView;

/**
 * The text of a chat message, whose links the LinkTextView makes tappable.
 */
public class LinkTextViewBindingAdapter {

    /** type 0: a chat message. */
    public static void setLinkTextAndExpression(LinkTextView textView, String text, int type) {
        textView.setText(text == null ? "" : text);
    }

    public static void setOnLinkClickListener(LinkTextView textView, LinkTextView.OnLinkClickListener listener) {
        textView.setOnLinkClickListener(listener);
    }
}
