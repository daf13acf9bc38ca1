/*
 * A grid view that measures itself tall enough for all its rows, so that it does not scroll inside
 * its parent.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 表情面板的一页表情：不滚动，按内容全部展开
 */
public class ChatFaceGridView extends GridView {
    public ChatFaceGridView(Context context) {
        super(context);
    }

    public ChatFaceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The AT_MOST height spec with a huge limit lets the grid measure every row. The value is
        // shifted right by two because the top two bits of a measure spec hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
