package com.ixnetor.community.ui.biz.chat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ixnetor.common.util.DensityUtil;

/**
 * A ring that empties over a number of seconds (the free trial of a call), with the seconds left
 * in its middle; reports when it reaches zero.
 */
public class CountDownProgressView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private float progress = 1f;
    private int secondsLeft;
    private ValueAnimator animator;

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    public CountDownProgressView(Context context) {
        this(context, null);
    }

    public CountDownProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(DensityUtil.dip2px(3));
        ringPaint.setColor(0xFFFFD24D);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtil.dip2px(14));
    }

    /**
     * Starts counting down from seconds; a running count is replaced.
     */
    public void start(final int seconds, final OnCountDownFinishListener listener) {
        stop();
        secondsLeft = seconds;
        progress = 1f;
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(seconds * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            secondsLeft = (int) Math.ceil(progress * seconds);
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onFinish();
                }
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public int getSecondsLeft() {
        return secondsLeft;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        ringRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(ringRect, -90, 360 * progress, false, ringPaint);
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(secondsLeft), getWidth() / 2f, y, textPaint);
    }
}
