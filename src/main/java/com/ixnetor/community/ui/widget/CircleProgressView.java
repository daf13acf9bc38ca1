/*
 * Draws a circular progress ring inside the smaller side of the view. Inside it go a
 * semi-transparent white full circle, a clockwise arc from the top for mProgress out of
 * mMaxProgress, the integer percentage centred, and up to two optional hint lines. The arc color
 * comes from an XML attribute, and 0 selects white. Both progress setters trigger a redraw, while
 * the max and hint setters take effect only on the next draw.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

/**
 * 圆形进度条  <br>
 * 圆形、有内容的圆形、只有一行提示文字 、带有两行提示文字  <br>
 */
public class CircleProgressView extends View {
    private final Context mContext;

    private int mMaxProgress = 100;

    private int mProgress = 0;

    private final Paint mPaint;

    private final RectF mRectF;


    /**
     * 圆环宽度
     */
    private final int mCircleLineStrokeWidth = 8;

    /**
     * 文字描边粗细
     */
    private final int mTxtStrokeWidth = 2;

    /**
     * 已经走了的比例的颜色
     */
    private int mProgressColor = 0;

    /**
     * 进度文字颜色
     */
    private int mProgressTextColor = 0;

    /**
     * 提示文字一
     */
    private String mTxtHint1;

    /**
     * 提示文字2
     */
    private String mTxtHint2;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mRectF = new RectF();
        mPaint = new Paint();
        parseAttr(context, attrs);
    }

    /**
     * Reads indices 0 and 1 of the CircleProgressView styleable, with 0 as the fallback for both;
     * onDraw treats a zero progress color as white.
     */
    private void parseAttr(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.CircleProgressView);
        mProgressColor = array.getColor(0, 0);
        mProgressTextColor = array.getColor(1, 0);
        array.recycle();
    }

    /**
     * A wrap_content (AT_MOST) side falls back to 50 dp; when neither side is AT_MOST, the size
     * set by super.onMeasure is kept.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        /**
         * 设置wrap_content的默认宽 / 高值 <br>
         * 默认宽/高的设定并无固定依据,根据需要灵活设置.
         */
        int mWidth = DensityUtil.dip2px(50f);
        int mHeight = DensityUtil.dip2px(50f);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthSpecMode == MeasureSpec.AT_MOST
                && heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mWidth, mHeight);
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mWidth, heightSpecSize);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSpecSize, mHeight);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        int radius = 0;

        // A non-square view is drawn in a square of its smaller side anchored at the top-left,
        // e.g. 200x150 draws in 150x150.
        if (viewWidth != viewHeight) {
            radius = Math.min(viewWidth, viewHeight);
            viewWidth = radius;
            viewHeight = radius;
        }
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#4cffffff"));

        canvas.drawColor(Color.TRANSPARENT);//把整个canvas清屏

        mPaint.setStrokeWidth(mCircleLineStrokeWidth); // 设置圆环的宽度
        mPaint.setStyle(Paint.Style.STROKE); // 设置空心

        // Insetting by half the 8 px stroke keeps the ring inside the square: for 150 px the oval
        // spans 4 to 146.
        mRectF.left = mCircleLineStrokeWidth / 2f; // 左上角x
        mRectF.top = mCircleLineStrokeWidth / 2f; // 左上角y
        mRectF.right = viewWidth - mCircleLineStrokeWidth / 2f; // 右下角x
        mRectF.bottom = viewHeight - mCircleLineStrokeWidth / 2f; // 右下角y

        canvas.drawArc(mRectF, -90, 360, false, mPaint);  //  绘制白色圆圈，即进度条背景

        if (mProgressColor == 0) {
            mPaint.setColor(Color.parseColor("#FFFFFF"));
        } else {
            mPaint.setColor(mProgressColor);
        }
        // Sweep is progress over max times 360 degrees, e.g. 30 of 100 gives 108 degrees starting
        // at -90, the top.
        canvas.drawArc(mRectF, -90, ((float) mProgress / mMaxProgress) * 360, false, mPaint);  //  根据进度画圆弧

        // Integer arithmetic truncates: progress 1 of max 3 gives 100 / 3 = 33%.
        String strPercent = mProgress * 100 / mMaxProgress + "%";

        // The percentage is drawn with the arc's color still on the paint, sized to a quarter of
        // the square, e.g. 37 px for 150 px, and centred by its measured width.
        mPaint.setStrokeWidth(mTxtStrokeWidth);
        int textHeight = viewHeight / 4;
        mPaint.setTextSize(textHeight);
        int textWidth = (int) mPaint.measureText(strPercent, 0, strPercent.length());
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawText(strPercent, viewWidth / 2 - textWidth / 2, viewHeight / 2 + textHeight / 2, mPaint);

        // Hints use one eighth of the height; the first sits around the upper quarter line, the
        // second around the three-quarter line.
        if (!TextUtils.isEmpty(mTxtHint1)) {
            mPaint.setStrokeWidth(mTxtStrokeWidth);
            String strHint = mTxtHint1;
            textHeight = viewHeight / 8;
            mPaint.setTextSize(textHeight);
            int hintLen = (int) mPaint.measureText(strHint, 0, strHint.length());
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText(strHint, viewWidth / 2 - hintLen / 2, viewHeight / 4 + textHeight / 2, mPaint);
        }
        if (!TextUtils.isEmpty(mTxtHint2)) {
            mPaint.setStrokeWidth(mTxtStrokeWidth);
            String strHint = mTxtHint2;
            textHeight = viewHeight / 8;
            mPaint.setTextSize(textHeight);
            int hintLen = (int) mPaint.measureText(strHint, 0, strHint.length());
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText(strHint, viewWidth / 2 - hintLen / 2, viewHeight * 3 / 4 + textHeight / 2, mPaint);
        }
    }

    /**
     * 获取最大进度
     * @return
     */
    public int getMaxProgress() {
        return mMaxProgress;
    }

    /**
     * 设置最大进度
     */
    public void setMaxProgress(int maxProgress) {
        // Does not invalidate; the new scale shows on the next draw.
        mMaxProgress = maxProgress;
    }

    /**
     * 设置进度，需在UI线程调用
     */
    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    /**
     * 设置进度，调用postInvalidate()能在非UI线程刷新
     */
    public void setProgressNotInUiThread(int progress) {
        mProgress = progress;
        this.postInvalidate();
    }

    public String getmTxtHint1() {
        return mTxtHint1;
    }

    /**
     * The hint setters do not invalidate either.
     */
    public void setmTxtHint1(String mTxtHint1) {
        this.mTxtHint1 = mTxtHint1;
    }

    public String getmTxtHint2() {
        return mTxtHint2;
    }

    public void setmTxtHint2(String mTxtHint2) {
        this.mTxtHint2 = mTxtHint2;
    }

}
