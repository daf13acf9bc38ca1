/*
 * A horizontal progress bar, styled in code through the default style attribute and filled by
 * setProgressValue.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 等级经验进度：本级已获得经验 / 升到下一级需要的经验
 */
public class IxneTorLevelProgressBar extends ProgressBar {
    public IxneTorLevelProgressBar(Context context) {
        this(context, null);
    }

    public IxneTorLevelProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgressValue(int current, int next) {
        // The max is at least 1, so the range is never zero. Progress is clamped into 0..max: with
        // next 100, a current of 150 shows full and -5 shows empty.
        setMax(Math.max(next, 1));
        setProgress(Math.max(0, Math.min(current, getMax())));
    }
}
