/*
 * Relative layout that lets an outside listener observe each touch event it receives, after its
 * children have handled it, without changing whether the event counts as consumed.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.ixtevo.utils.LogUtils;

public class HookRelativeLayout extends RelativeLayout {
    private OnTouchListener listener;

    public HookRelativeLayout(Context context) {
        super(context);
    }

    public HookRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Children get the event first; the listener's return value is ignored and result is
        // returned unchanged, so the hook cannot consume or block events.
        boolean result = super.dispatchTouchEvent(event);
        if (listener != null) {
            listener.onTouch(this, event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtils.i("ACTION_DOWN 被子控件消耗的结果：" + result);
                break;
            case MotionEvent.ACTION_UP:
                LogUtils.i("ACTION_UP 被子控件消耗的结果：" + result);
                break;
        }
        return result;
    }

    public void setOnHookTouchListener(OnTouchListener listener) {
        this.listener = listener;
    }
}
