/*
 * A GridView that raises a flag at the start of each measure pass and clears it at each layout, so
 * its adapter can tell measuring from real display.
 */
package com.ixnetor.community.ui.widget.gridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 一页礼物格子。测量期间 isOnMeasure 为 true，Adapter 此时可以只返回空格子不绑定数据
 */
public class CustomGridView extends GridView {
    public boolean isOnMeasure;

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set before super so any getView calls made while measuring see true.
        isOnMeasure = true;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        isOnMeasure = false;
        super.onLayout(changed, l, t, r, b);
    }
}
