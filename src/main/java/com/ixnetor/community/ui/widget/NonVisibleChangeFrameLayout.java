/*
 * A frame layout whose visibility changes only through setActualVisibility, because the override
 * ignores every setVisibility call.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 普通的 setVisibility 不改变它的显示状态，只有 setActualVisibility 才改
 */
public class NonVisibleChangeFrameLayout extends FrameLayout {
    public NonVisibleChangeFrameLayout(Context context) {
        super(context);
    }

    public NonVisibleChangeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any code that treats this as a plain View and hides or shows it has no effect.
     */
    @Override
    public void setVisibility(int visibility) {
    }

    public void setActualVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
