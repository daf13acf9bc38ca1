package com.ixtevo.span.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for Html2 texts in lists: a touch on one of its links goes to the link, any other
 * touch passes to the item under it (the view itself stays out of the way).
 */
public class Html2TextView extends AppCompatTextView {

    public Html2TextView(Context context) {
        super(context);
    }

    public Html2TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Html2TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!(getText() instanceof Spanned) || getLayout() == null) {
            return false;
        }
        Layout layout = getLayout();
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] links = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
        return links.length > 0 && super.onTouchEvent(event);
    }
}
