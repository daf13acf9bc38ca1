/*
 * A vertical LinearLayout that shows each height spec, bottom edge and detach to a
 * KeyboardSwitchHelper2 before handling them itself, and passes the keyboard listener straight
 * through to that helper.
 */
package com.ixnetor.community.lib_key_board.keyboardswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical root that watches its own size for the soft keyboard (through KeyboardSwitchHelper2)
 * and keeps the PanelLayout inside it in step.
 */
public class CustomRootLayout extends LinearLayout {
    private final KeyboardSwitchHelper2 helper;

    public CustomRootLayout(Context context) {
        this(context, null);
    }

    public CustomRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // One helper per view, created once here; since it is final and set in the only
        // constructor path, the listener setter and the hooks never see it null.
        helper = new KeyboardSwitchHelper2(this);
    }

    public void setOnKeyboardSwitchListener(KeyboardListener listener) {
        helper.setOnKeyboardSwitchListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper receives the height spec before super.onMeasure runs, the order its method
        // name asks for; KeyboardSwitchSlideDownConstraintLayout uses the same order.
        helper.onMeasureCallSuperAtLast(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        helper.onLayoutCallSuperFirst(b);
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDetachedFromWindow() {
        helper.onDetachedFromWindowCallSuperFirst();
        super.onDetachedFromWindow();
    }
}
