/*
 * A ConstraintLayout root that shows each height spec, bottom edge and detach to
 * KeyboardSwitchHelper2 in the same order as CustomRootLayout, and adds a swipe-down gesture: it
 * records the Y of each touch-down and hides the keyboard when a later move drags more than four
 * touch slops below it while KeyboardUtil reports the keyboard showing. Touches are never consumed
 * here.
 */
package com.ixnetor.community.lib_key_board.keyboardswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A keyboard-aware ConstraintLayout root (see CustomRootLayout) that also closes the keyboard
 * when the user slides down on the page while it shows.
 */
public class KeyboardSwitchSlideDownConstraintLayout extends ConstraintLayout {
    private final KeyboardSwitchHelper2 helper;
    /**
     * The device-scaled distance a finger must move before it counts as a drag; four of these make
     * the swipe threshold.
     */
    private final int touchSlop;
    private float downY;

    public KeyboardSwitchSlideDownConstraintLayout(Context context) {
        this(context, null);
    }

    public KeyboardSwitchSlideDownConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new KeyboardSwitchHelper2(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnKeyboardSwitchListener(KeyboardListener listener) {
        helper.setOnKeyboardSwitchListener(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward drags count, since the difference must be positive; e.g. a touch
                // slop of 24 px needs more than 96 px. The hide call repeats on each later move
                // for as long as the flag still reads showing.
                if (ev.getY() - downY > touchSlop * 4 && KeyboardUtil.INSTANCE.isKeybordShowing()) {
                    KeyboardUtil.hideKeyboard(this);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        helper.onMeasureCallSuperAtLast(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        helper.onLayoutCallSuperFirst(bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDetachedFromWindow() {
        helper.onDetachedFromWindowCallSuperFirst();
        super.onDetachedFromWindow();
    }
}
