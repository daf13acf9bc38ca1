package com.ixtevo.span.widget;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/** Link taps as LinkMovementMethod handles them, without leaving the tapped link highlighted. */
public class LinkMovementMethodWithoutColorSelection extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean handled = super.onTouchEvent(widget, buffer, event);
        Selection.removeSelection(buffer);
        return handled;
    }
}
