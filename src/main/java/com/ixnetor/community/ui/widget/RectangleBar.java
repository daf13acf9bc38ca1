/*
 * A flat bar drawn in code: a full light-grey rectangle with an amber rectangle over it, whose
 * width is the progress share of the view's width.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 评价星级的横向比例条，进度 0-100
 */
public class RectangleBar extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mProgress;

    public RectangleBar(Context context) {
        this(context, null);
    }

    public RectangleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(0xFFEEEEEE);
        progressPaint.setColor(0xFFFFB300);
    }

    public void setmProgress(float progress) {
        // Values outside 0..100 are clamped, so 120 draws full and -3 draws empty; invalidate
        // schedules the redraw.
        this.mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
        // For example, progress 40 on a 200 px wide bar fills 80 px from the left.
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), progressPaint);
    }
}
