/*
 * Horizontal progress bar driven by done and total counts.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 任务完成进度：已完成数 / 总数
 */
public class TaskProgressView extends ProgressBar {
    public TaskProgressView(Context context) {
        this(context, null);
    }

    public TaskProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgress(int done, int total) {
        // Max is at least 1, so total 0 gives max 1. Done is capped at max: done 7 of total 5
        // shows 5 of 5.
        setMax(Math.max(total, 1));
        setProgress(Math.min(done, getMax()));
    }
}
