/*
 * Moves a small round dot along a quadratic Bezier curve from the centre of one view to the centre
 * of another. The dot is drawn on the activity's decor view, so it can cross any layout. The
 * control point sits midway between the two centres and 80dp above the higher one, which makes the
 * path arc upward. When the 400 ms run ends, the dot is removed and the listener is told. If the
 * activity or either view is null, the listener is told at once and nothing is animated.
 */
package com.ixnetor.community.ui.biz.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixnetor.common.util.DensityUtil;

/**
 * Flies a small dot along a curve from one view (the record timer) to another (the new voice
 * message), over the activity's window, and reports when it lands.
 */
public class BeizerAnimationHelper {
    private static final long DURATION = 400;
    private final View fromView;
    private final View toView;
    private final Activity activity;
    private final OnSendMsgAnimationListener listener;

    public interface OnSendMsgAnimationListener {
        void animationEnd();
    }

    public BeizerAnimationHelper(View fromView, View toView, Activity activity, OnSendMsgAnimationListener listener) {
        this.fromView = fromView;
        this.toView = toView;
        this.activity = activity;
        this.listener = listener;
    }

    public void startAnimation() {
        if (activity == null || fromView == null || toView == null) {
            end();
            return;
        }
        // The decor view is cast to a ViewGroup so the dot can be added above all other content of
        // the window.
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        final PointF start = center(fromView);
        final PointF end = center(toView);
        // Example: with start (100, 1500), end (500, 900) and 80dp equal to 160 pixels, the
        // control point is (300, 900 - 160) = (300, 740), so the dot rises above both points
        // before it lands.
        final PointF control = new PointF((start.x + end.x) / 2, Math.min(start.y, end.y) - DensityUtil.dip2px(80));
        final int size = DensityUtil.dip2px(12);
        final View dot = new View(activity);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(0xFFFF6D9B);
        dot.setBackground(drawable);
        // The layout params give only the size; the dot's position is set through setX and setY on
        // every frame.
        root.addView(dot, new FrameLayout.LayoutParams(size, size));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float u = 1 - t;
            // Uses B(t) = u²·start + 2ut·control + t²·end with u = 1 - t. At t = 0.5 with the
            // example above, x = 0.25·100 + 0.5·300 + 0.25·500 = 300. Half the dot size is
            // subtracted so that the dot's centre, not its corner, follows the curve.
            dot.setX(u * u * start.x + 2 * u * t * control.x + t * t * end.x - size / 2f);
            dot.setY(u * u * start.y + 2 * u * t * control.y + t * t * end.y - size / 2f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The dot is removed before the listener runs.
                root.removeView(dot);
                end();
            }
        });
        animator.start();
    }

    private void end() {
        if (listener != null) {
            listener.animationEnd();
        }
    }

    /**
     * getLocationInWindow gives the top-left corner in window coordinates, so centres of views in
     * different parents can be compared and used on the decor view.
     */
    private static PointF center(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new PointF(location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f);
    }
}
