package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The arrow mark under a page's tab bar; pages hear taps on the tabs through OnTabClickListener.
 */
public class TabArrowIndicatorView extends View {

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    public TabArrowIndicatorView(Context context) {
        super(context);
    }

    public TabArrowIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
