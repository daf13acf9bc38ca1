/*
 * A subclass of DefualtLayoutView that adds only its two constructors, so it behaves exactly as
 * DefualtLayoutView.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnetor.common.ui.widget.DefualtLayoutView;

/**
 * 半屏弹窗里的空数据、无网络提示
 */
public class DefualtLayoutHalfView extends DefualtLayoutView {
    public DefualtLayoutHalfView(Context context) {
        super(context);
    }

    public DefualtLayoutHalfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
