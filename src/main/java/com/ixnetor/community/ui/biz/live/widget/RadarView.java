/*
 * Draws a ring that empties over three seconds. startSweep animates sweep from 360 down to 0
 * degrees and redraws on every frame. onDraw strokes an arc of that many degrees starting at the
 * top. Only a sweep that finishes on its own calls the listener. stopSweep and any restart cancel
 * the running animator, which then stays silent.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 连送按钮外圈的倒计时扫描：一圈扫完回调 OnSweepCompleteListener
 */
public class RadarView extends View {
    public interface OnSweepCompleteListener {
        void onSweepComplete();
    }

    private static final long SWEEP_DURATION = 3000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float sweep;
    private ValueAnimator animator;
    private OnSweepCompleteListener listener;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFF4D8D);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
    }

    public void setOnSweepCompleteListener(OnSweepCompleteListener listener) {
        this.listener = listener;
    }

    public void startSweep() {
        stopSweep();
        animator = ValueAnimator.ofFloat(360f, 0f);
        animator.setDuration(SWEEP_DURATION);
        // The value is read on each frame. The default interpolator eases in and out, so the ring
        // does not shrink at a constant rate.
        animator.addUpdateListener(a -> {
            sweep = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // This flag belongs to one run. Android calls onAnimationEnd after onAnimationCancel,
            // so without the flag a canceled sweep would still fire the callback.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && listener != null) {
                    listener.onSweepComplete();
                }
            }
        });
        animator.start();
    }

    public void stopSweep() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Zero degrees draws nothing, so a stopped ring disappears.
        sweep = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke width so the stroke isn't clipped at the edges. At
        // density 3 the stroke is 9 px, giving a 4.5 px inset.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The arc starts at -90 degrees, which is the top, and a positive sweep runs clockwise.
        canvas.drawArc(oval, -90, sweep, false, paint);
    }
}
