package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The empty state of a list, as DefualtLayoutView.
 */
public class CommonEmptyView extends DefualtLayoutView {

    /** Told of a tap on the tips of the empty state. */
    public interface OnTipsClickListener {
        void onTipClick();
    }

    public CommonEmptyView(Context context) {
        super(context);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
