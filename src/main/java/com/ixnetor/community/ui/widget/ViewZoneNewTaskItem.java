/*
 * Task entry row with ViewZoneItem's layout; its red dot is driven by the inherited
 * setRedPointVisible.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * "我的"页的任务入口，新任务时带小红点
 */
public class ViewZoneNewTaskItem extends ViewZoneItem {
    public ViewZoneNewTaskItem(Context context) {
        super(context);
    }

    public ViewZoneNewTaskItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
