/*
 * The app's plain edit text (the gift count field of the room recharge dialog). It keeps the
 * platform behaviour; callers use the usual text and watcher calls.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class YzEditText extends AppCompatEditText {
    public YzEditText(Context context) {
        super(context);
    }

    public YzEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YzEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
