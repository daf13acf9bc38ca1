package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The empty state of a list, as DefualtLayoutView.
 */
public class CommonEmptyView extends DefualtLayoutView {

    public CommonEmptyView(Context context) {
        super(context);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
