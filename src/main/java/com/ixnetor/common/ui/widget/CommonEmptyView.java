package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The empty state of a list, as DefualtLayoutView.
 */
public class CommonEmptyView extends DefualtLayoutView {

    /**
     * A page that acts on a tap on the empty state's tip.
     */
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
