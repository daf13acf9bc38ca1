/*
 * View pager that keeps its parents from intercepting a touch gesture from press to release, and
 * reports the start and end of each gesture to an optional callback.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InterceptViewPager extends NoPreloadViewPager {
    public InterceptViewPager(Context context) {
        super(context);
    }

    public InterceptViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private VPCallback mCallback;

    public void setCallback(VPCallback mCallback) {
        this.mCallback = mCallback;
    }


    public interface VPCallback {
        void actionDown();
        void actionUpOrCancel();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Asking on DOWN stops ancestors, such as a scrolling list, from taking over the
                // swipe; UP or CANCEL lifts the request so the parent handles later gestures
                // normally.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mCallback != null) {
                    mCallback.actionDown();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mCallback != null) {
                    mCallback.actionUpOrCancel();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
