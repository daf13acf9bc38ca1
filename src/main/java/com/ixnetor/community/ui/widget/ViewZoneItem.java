/*
 * Horizontal row built in code, in this order: a left text that takes all spare width and carries
 * the start drawable, the right text, a right image, and a small red square dot hidden by default.
 * The constructor reads android:text and android:drawableLeft from the layout attributes. Setters
 * later change the right text, the left drawable and the dot's visibility, and subclasses reach
 * tvLeft and tvRight directly.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "我的"页的一行：左边图标和名称（android:drawableLeft、android:text），右边的内容，可带小红点
 */
public class ViewZoneItem extends LinearLayout {
    /**
     * Positions here are the TypedArray indices read below: 0 for text, 1 for drawableLeft.
     * obtainStyledAttributes expects ascending attribute ids, and text's id is lower than
     * drawableLeft's.
     */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.drawableLeft};
    protected final TextView tvLeft;
    protected final TextView tvRight;
    /** The mark at the row's right end, after the content. */
    public final ImageView imgRight;
    private final View redPoint;

    public ViewZoneItem(Context context) {
        this(context, null);
    }

    public ViewZoneItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Example at density 2: 32px side padding, 16px top and bottom, a 16px compound padding,
        // and a 16px dot with a 16px left margin.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        tvLeft = new TextView(context);
        tvLeft.setTextColor(0xFF333333);
        tvLeft.setTextSize(15);
        tvLeft.setCompoundDrawablePadding(padding / 2);
        tvLeft.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        tvRight = new TextView(context);
        tvRight.setTextColor(0xFF999999);
        tvRight.setTextSize(13);
        redPoint = new View(context);
        redPoint.setBackgroundColor(0xFFFF3B30);
        redPoint.setVisibility(GONE);
        // With null attrs (the one-argument constructor) both reads return null, leaving the left
        // text empty and without an icon.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        tvLeft.setText(a.getText(0));
        Drawable left = a.getDrawable(1);
        // Recycled only after both values are read; the array must not be used after this.
        a.recycle();
        // The drawable is placed at the start side, so in right-to-left layouts it shows on the
        // right even though it came from drawableLeft.
        tvLeft.setCompoundDrawablesRelativeWithIntrinsicBounds(left, null, null, null);
        // Width 0 with weight 1 lets the left text fill the leftover space and pushes the other
        // children to the far end.
        addView(tvLeft, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tvRight);
        imgRight = new ImageView(context);
        addView(imgRight);
        int dot = padding / 2;
        LayoutParams dotParams = new LayoutParams(dot, dot);
        dotParams.leftMargin = dot;
        addView(redPoint, dotParams);
    }

    public void setRightTextContent(String text) {
        tvRight.setText(text);
    }

    public void setLeftDrawable(int resId) {
        // Zeros mean no drawable on the other sides, and resId 0 removes the start icon.
        tvLeft.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setRedPointVisible(boolean visible) {
        redPoint.setVisibility(visible ? VISIBLE : GONE);
    }
}
