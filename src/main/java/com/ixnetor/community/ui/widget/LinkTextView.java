/*
 * A text view that turns every match of Patterns.WEB_URL into a clickable span and reports a tap
 * to OnLinkClickListener with the matched text. Only setLinkText does this matching; plain setText
 * shows no links.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;

/**
 * 聊天消息文字：文字里的网址可以点，点击交给 OnLinkClickListener
 */
public class LinkTextView extends AppCompatTextView {

    public interface OnLinkClickListener {
        void onClick(View view, String url);
    }

    /**
     * Read when a link is tapped, not when the text is set, so it may be assigned before or after
     * setLinkText.
     */
    private OnLinkClickListener onLinkClickListener;

    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        this.onLinkClickListener = listener;
    }

    /**
     * 把文字里的网址做成可点击的
     */
    public void setLinkText(CharSequence text) {
        if (text == null) {
            // Null clears the text and leaves the movement method unchanged.
            setText(null);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        boolean found = false;
        while (matcher.find()) {
            // Each span keeps its own matched text as it stands, with no scheme added.
            final String url = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (onLinkClickListener != null) {
                        onLinkClickListener.onClick(widget, url);
                    }
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        if (found) {
            // Spans receive taps only with LinkMovementMethod. It is set only when some link is
            // found and is never removed, so it stays for later text that has no links.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(spannable);
    }
}
