/*
 * Horizontal pager meant to sit inside another ViewPager, which is given through setViewPager; it
 * decides for each gesture which pager gets horizontal swipes. On touch down it stops the outer
 * pager from intercepting. Once a drag tries to go past the first or last page, it hands the
 * gesture back to the outer pager, with the direction flipped for right-to-left layouts. Without
 * an outer pager it behaves like a plain RtlViewPager.
 */
package com.ixtevo.main.livelist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.ixnetor.common.util.UiTool;

public class FixScrollRtlViewPager  extends RtlViewPager{
    private ViewPager viewPager;
    /**
     * True while this pager still owns the gesture; it is cleared at most once per gesture so the
     * release is not repeated on every move.
     */
    private boolean flag = true;
    /**
     * X position of the touch down; moves are measured from this point, not from the previous
     * move.
     */
    private float mLastMotionX;

    public static final int MIN_MOVE_DISTANCE = 4;
    public void setViewPager(ViewPager vp) {
        viewPager = vp;
    }

    public FixScrollRtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Despite its name, y holds the horizontal coordinate.
        float y = ev.getX();

        if (viewPager == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                viewPager.requestDisallowInterceptTouchEvent(true);
                flag = true;
                mLastMotionX = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (flag) {
                    if (UiTool.isRTL(getContext())) {
                        // && binds tighter than ||, so this reads: moved left more than 4 px on
                        // the first page, or right more than 4 px on the last page. Example in
                        // RTL: down at x=100 and a move to x=94 on item 0 give -6 < -4, so the
                        // outer pager may take over.
                        if (( y - mLastMotionX < -MIN_MOVE_DISTANCE)
                                && getCurrentItem() == 0 || (y - mLastMotionX > MIN_MOVE_DISTANCE)
                                && getCurrentItem() == getAdapter().getCount() - 1) {
                            flag = false;
                            viewPager.requestDisallowInterceptTouchEvent(false);
                        }
                    }else {
                        // Left-to-right mirror: a rightward drag of more than 4 px on the first
                        // page, or a leftward one on the last page, releases the gesture.
                        if (( y - mLastMotionX > MIN_MOVE_DISTANCE)
                                && getCurrentItem() == 0 || (y - mLastMotionX < -MIN_MOVE_DISTANCE)
                                && getCurrentItem() == getAdapter().getCount() - 1) {
                            flag = false;
                            viewPager.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Up and cancel both lift the block so the outer pager can intercept the next
                // gesture normally.
                viewPager.requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                viewPager.requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
