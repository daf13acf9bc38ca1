/*
 * Stand-in for EaseUI's MyChronometer (com.hyphenate.easeui.widget): the chat screens' call and
 * recording timer, an ordinary Chronometer.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {
    public MyChronometer(Context context) {
        super(context);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
