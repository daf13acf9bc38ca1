/*
 * A FrameLayout root that, on each touch-down, checks whether the focused view is an EditText and
 * hides the keyboard from it when the touch lands outside that field's visible rectangle; the
 * event is then dispatched as usual either way, so children still receive the touch.
 */
package com.ixnetor.community.lib_key_board.keyboardswitch;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A page root that closes the soft keyboard when the user touches anywhere outside the input
 * field being typed in.
 */
public class KeyboardHideRootLayout extends FrameLayout {
    /**
     * One Rect reused for every touch-down instead of allocating a new one per event.
     */
    private final Rect rect = new Rect();

    public KeyboardHideRootLayout(Context context) {
        super(context);
    }

    public KeyboardHideRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View focused = findFocus();
            if (focused instanceof EditText) {
                focused.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    KeyboardUtil.hideKeyboard(focused);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
