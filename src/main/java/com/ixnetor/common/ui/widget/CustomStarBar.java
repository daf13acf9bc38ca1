package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.common.util.DensityUtil;

/**
 * A five-star rating; setStarMark(3.5f) fills three and a half stars.
 */
public class CustomStarBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int starSize;
    private final int starSpace;
    private float starMark;

    public CustomStarBar(Context context) {
        this(context, null);
    }

    public CustomStarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = DensityUtil.dip2px(context, 12f);
        starSpace = DensityUtil.dip2px(context, 2f);
    }

    public void setStarMark(float mark) {
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpace, widthMeasureSpec),
                resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * (starSize + starSpace);
            buildStar(left);
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(star, paint);
            float filled = Math.max(0, Math.min(1, starMark - i));
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + starSize * filled, starSize);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left) {
        star.reset();
        float r = starSize / 2f;
        float cx = left + r;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : r * 0.45f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
