package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A user's city, shown as a line of text.
 */
public class CityView extends AppCompatTextView {

    public CityView(Context context) {
        super(context);
    }

    public CityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAddress(String address) {
        setText(address);
    }
}
