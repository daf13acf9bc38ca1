/*
 * Stand-in for CSSTextView (com.sflin.csstextview): a TextView whose styled parts can be tapped;
 * OnClickSpan hears which text was tapped.
 */
package com.sflin.csstextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CSSTextView extends TextView {
    public CSSTextView(Context context) {
        super(context);
    }

    public CSSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnClickSpan {
        void onClick(String text);
    }
}
