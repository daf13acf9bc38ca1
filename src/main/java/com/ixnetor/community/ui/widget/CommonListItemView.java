/*
 * A subclass of ViewZoneItem that adds only the two constructors, so it behaves exactly like its
 * parent.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 资料编辑页的一行（名称和内容）
 */
public class CommonListItemView extends ViewZoneItem {
    public CommonListItemView(Context context) {
        super(context);
    }

    public CommonListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
