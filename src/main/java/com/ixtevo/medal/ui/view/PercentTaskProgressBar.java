/*
 * Draws a rounded progress bar: a white pill across the full size and a pink pill covering
 * currentCount / maxCount of the width, which grows from the right in right-to-left layouts.
 * onMeasure stores the size that onDraw uses, and setCurrentCount clamps to maxCount and redraws.
 */
package com.ixtevo.medal.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.common.util.UiTool;

/**
 * 任务进度条
 */

public class PercentTaskProgressBar extends View {


    private static final String BG_COLOR = "#FFFFFF";
    private static final String SECTION_COLOR = "#E53985";
    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    private float currentCount;
    private float maxCount;


    public PercentTaskProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PercentTaskProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PercentTaskProgressBar(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);// 抗锯齿
        // A corner radius of half the height makes both ends fully round.
        int height = mHeight / 2;
        //画白色背景
        mPaint.setColor(Color.parseColor(BG_COLOR));
        RectF rect = new RectF(0, 0, mWidth, mHeight);
        canvas.drawRoundRect(rect, height, height, mPaint);


        //画粉色区域
        float progress = currentCount / maxCount;
        float width = mWidth * progress;
        float left;
        RectF rectSection;
        if (UiTool.isRTL(getContext())) {
            left = mWidth - mWidth * progress;
            width = mWidth;
            rectSection = new RectF(left, 0, width, mHeight);
        } else {
            left = 0;
            rectSection = new RectF(left, 0, width, mHeight);
        }
        // At zero progress the section is drawn with color 0, which is fully transparent, so
        // nothing pink shows.
        if (progress != 0) {
            mPaint.setColor(Color.parseColor(SECTION_COLOR));
        } else {
            mPaint.setColor(0);
        }
        canvas.drawRoundRect(rectSection, height, height, mPaint);
    }

    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, away from zero; at density 2.0, 15 dp gives 30.5, which
        // truncates to 30.
        return (int) (dip * density + (dip >= 0 ? 1 : -1) * 0.5f);
    }

    public float getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }

    public float getCurrentCount() {
        return currentCount;
    }

    /**
     * Clamps against the current maxCount, so set maxCount first; setMaxCount alone does not
     * redraw.
     */
    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount > maxCount ? maxCount : currentCount;
        invalidate();
    }

    /**
     * 测量view
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取宽-测量规则的模式和大小
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        //获取高-测量规则的模式和大小
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An UNSPECIFIED width gives 0, so the bar needs a bounded width from its parent.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;//AT_MOST 和 EXACTLY 都使用宽度的测量值
        } else {
            mWidth = 0;
        }
        // AT_MOST also lands here, so a height limited by the parent is still replaced by 15 dp;
        // only an exact height is taken from the spec.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            // 当高度为wrap_content时使用自定义的高度测量值，否则使用系统自带的
            mHeight = dipToPx(15);
        } else {
            mHeight = heightSize;
        }
        // 设置所需的宽 / 高
        setMeasuredDimension(mWidth, mHeight);
    }



}
