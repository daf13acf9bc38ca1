package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 项目里的 RecyclerView 基类
 */
public class YzRecyclerView extends RecyclerView {
    public YzRecyclerView(Context context) {
        super(context);
    }

    public YzRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
