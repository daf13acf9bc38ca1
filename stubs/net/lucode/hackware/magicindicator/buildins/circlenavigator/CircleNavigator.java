/*
 * Stand-in for the CircleNavigator of the app's MagicIndicator copy (…buildins.circlenavigator):
 * a centred row of circleCount dots, the current page's dot filled with circleColor and the others
 * in the stroke colour, as rings or, with strokecircle off, as filled dots. With followTouch the
 * current dot slides with the pager. A tap on a dot is reported to the circle click listener.
 */
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CircleNavigator extends View implements IPagerNavigator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleCount;
    private int radius;
    private int circleSpacing;
    private int circleColor = Color.WHITE;
    private int strokeCircleColor = Color.GRAY;
    private boolean strokeCircle = true;
    private boolean followTouch = true;
    private int currentIndex;
    private float offset;
    private OnCircleClickListener circleClickListener;

    public CircleNavigator(Context context) {
        super(context);
        radius = UIUtil.dip2px(context, 3);
        circleSpacing = UIUtil.dip2px(context, 8);
        paint.setStrokeWidth(UIUtil.dip2px(context, 1));
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setCircleSpacing(int circleSpacing) {
        this.circleSpacing = circleSpacing;
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setStrokecirClecolor(int strokeCircleColor) {
        this.strokeCircleColor = strokeCircleColor;
        invalidate();
    }

    public void setStrokecircle(boolean strokeCircle) {
        this.strokeCircle = strokeCircle;
        invalidate();
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    private float firstCenterX() {
        int width = circleCount * radius * 2 + Math.max(0, circleCount - 1) * circleSpacing;
        return (getWidth() - width) / 2f + radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleCount <= 0) {
            return;
        }
        float x = firstCenterX();
        float y = getHeight() / 2f;
        float step = radius * 2 + circleSpacing;
        paint.setColor(strokeCircleColor);
        paint.setStyle(strokeCircle ? Paint.Style.STROKE : Paint.Style.FILL);
        for (int i = 0; i < circleCount; i++) {
            if (i != currentIndex || offset != 0) {
                canvas.drawCircle(x + i * step, y, radius, paint);
            }
        }
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + (currentIndex + offset) * step, y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null || circleCount <= 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float step = radius * 2 + circleSpacing;
            int index = Math.round((event.getX() - firstCenterX()) / step);
            circleClickListener.onClick(Math.max(0, Math.min(index, circleCount - 1)));
        }
        return true;
    }

    @Override
    public void onAttachToMagicIndicator() {
        invalidate();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (followTouch) {
            currentIndex = position;
            offset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
