/*
 * Draws a one-colour divider beside every visible child of a RecyclerView and reserves the same
 * room through item offsets, so the line sits in a gap and does not cover the next item. The
 * constructor rejects any orientation other than vertical or horizontal, sets up the paint from
 * the line_color resource and stores the display metrics for later size changes. setItemSize and
 * setColor return this, so they can be chained after getInstance. onDraw and getItemOffsets both
 * branch on mOrientation, so the drawn strip and the reserved gap stay on the same axis.
 */
package com.ixnetor.community.ui.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Shared by both draw paths; setColor replaces its colour after construction.
     */
    private Paint mPaint;
    /**
     * Kept so setItemSize can repeat the same conversion after the constructor has run.
     */
    private DisplayMetrics dm;
    // 分割线的方向，默认为垂直
    private int mOrientation = LinearLayoutManager.VERTICAL;
    /**
     * Thickness in pixels, used both as the reserved offset and as the height or width of each
     * drawn strip.
     */
    private int mItemSize = 1;//分隔线的尺寸
    private Context mContext;

    public DividerItemDecoration(Context context, int orientation) {
        mContext = context;
        this.mOrientation = orientation;
        // The fields are assigned before this check, but the exception means the object is never
        // handed back.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("Please configure correct orientation params.");
        }

        dm = context.getResources().getDisplayMetrics();
        // With COMPLEX_UNIT_PX the value passes through unchanged, so the default stays 1 pixel
        // and the cast only drops a fraction.
        mItemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mItemSize, dm);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        mPaint.setColor(mContext.getResources().getColor(R.color.line_color));//画笔颜色
        mPaint.setStyle(Paint.Style.FILL);//画笔样式
    }

    /**
     * @param context 上下文
     * @param orientation 方向
     * @return DividerItemDecoration实例
     */
    public static DividerItemDecoration getInstance(Context context, int orientation) {
        return new DividerItemDecoration(context, orientation);
    }

    /**
     * 设置分割线的大小
     *
     * @param size 分割线的大小
     * @return DividerItemDecoration
     */
    public DividerItemDecoration setItemSize(int size) {
        // Same pass-through conversion, so setItemSize(2) gives a 2-pixel gap and a 2-pixel strip.
        mItemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, dm);
        return this;
    }

    /**
     * @param color 分割线颜色
     * @return DividerItemDecoration
     */
    public DividerItemDecoration setColor(int color) {
        mPaint.setColor(color);//画笔颜色
        return this;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Any other value is horizontal, because the constructor accepts only these two.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // The strip starts 68 dp in from the left padding and runs to the right padding, so it
        // does not span the first part of each row.
        int left = parent.getPaddingLeft() + DensityUtil.dip2px(mContext, 68);
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            //带有偏移量
            int top = child.getBottom() + layoutParams.bottomMargin;//目前item的底边位置
            // Example: a child with bottom 200, bottom margin 0 and size 1 gets a strip from 200
            // to 201, which is the gap getItemOffsets reserved.
            int bottom = top + mItemSize;//基于目前item底边，进而算出inset的底边位置
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // In the horizontal case each strip runs the full height inside the parent's vertical
        // padding.
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            //带有偏移量
            int left = child.getRight() + layoutParams.rightMargin;//目前item的右边位置
            int right = left + mItemSize;//基于目前item右边，进而算出inset的右边位置
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Vertical lists get the gap below every item, the last one included.
            outRect.set(0, 0, 0, mItemSize);
        } else {
            // In right-to-left layouts the gap goes on the left side of the item instead of the
            // right.
            if (UiTool.isRTL(parent.getContext())) {
                outRect.set(mItemSize, 0, 0, 0);
            } else {
                outRect.set(0, 0, mItemSize, 0);
            }
        }
    }
}
