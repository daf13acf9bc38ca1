/*
 * A frame that draws a countdown ring around its children. LiveLikeButton and CDGiftButton set the
 * progress on a 0..100 scale (a start of 101 is drawn as a full ring) and lower it tick by tick;
 * the shadow color, when not 0, fills the part of the ring the progress does not cover.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CircleProgressBarViewGroup extends FrameLayout {
    /**
     * Top of the sweep scale: higher values are clamped when drawn, and 0 or below draws no arc.
     */
    private static final float MAX_PROGRESS = 100f;

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private float progress;
    private int shadowColor;
    /**
     * Stroke width in pixels, 3dp by default; at density 3.0 that is 9, and the cast drops any
     * fraction.
     */
    private int progressWidth;

    public CircleProgressBarViewGroup(Context context) {
        this(context, null);
    }

    public CircleProgressBarViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBarViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        progressWidth = (int) (3 * getResources().getDisplayMetrics().density);
        progressPaint.setStyle(Paint.Style.STROKE);
        // Rounded caps make each end of the arc reach half the stroke width past its sweep.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
        shadowPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Stored as given without clamping; the clamp happens at draw time.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * 0 turns the background ring off; any other color value draws it.
     */
    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    public void setProgressWidth(int progressWidth) {
        this.progressWidth = progressWidth;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the ring is painted over them.
        super.dispatchDraw(canvas);
        float half = progressWidth / 2f;
        // Inset by half the stroke so the whole stroke stays inside the view: a 100x100 view with
        // a 9 px stroke uses 4.5 to 95.5.
        ringRect.set(half, half, getWidth() - half, getHeight() - half);
        if (shadowColor != 0) {
            shadowPaint.setColor(shadowColor);
            shadowPaint.setStrokeWidth(progressWidth);
            canvas.drawArc(ringRect, 0, 360, false, shadowPaint);
        }
        if (progress > 0) {
            progressPaint.setStrokeWidth(progressWidth);
            // Example: progress 25 sweeps 90 degrees clockwise from the top (-90); progress 150 is
            // clamped to a full 360.
            float sweep = 360f * Math.min(progress, MAX_PROGRESS) / MAX_PROGRESS;
            canvas.drawArc(ringRect, -90, sweep, false, progressPaint);
        }
    }
}
