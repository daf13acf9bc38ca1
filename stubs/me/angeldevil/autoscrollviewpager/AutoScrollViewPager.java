/*
 * Stand-in for AutoScrollViewPager (me.angeldevil.autoscrollviewpager): a ViewPager that, once
 * startAutoScroll is called, moves to the next page every interval (back to the first after the
 * last), holds while touched, and reports a tap on a page to its OnPageClickListener.
 */
package me.angeldevil.autoscrollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

public class AutoScrollViewPager extends ViewPager {
    private final int touchSlop;
    private int interval;
    private boolean autoScroll;
    private OnPageClickListener onPageClickListener;
    private float downX;
    private float downY;
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (autoScroll && count > 1) {
                int next = getCurrentItem() + 1;
                setCurrentItem(next < count ? next : 0, next < count);
                postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void startAutoScroll(int interval) {
        this.interval = interval;
        autoScroll = true;
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(scrollTask);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                removeCallbacks(scrollTask);
                break;
            case MotionEvent.ACTION_UP:
                if (onPageClickListener != null && Math.abs(ev.getX() - downX) < touchSlop
                        && Math.abs(ev.getY() - downY) < touchSlop) {
                    onPageClickListener.onPageClick(this, getCurrentItem());
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (autoScroll) {
                    removeCallbacks(scrollTask);
                    postDelayed(scrollTask, interval);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            removeCallbacks(scrollTask);
            postDelayed(scrollTask, interval);
        }
    }

    public interface OnPageClickListener {
        void onPageClick(AutoScrollViewPager pager, int position);
    }
}
