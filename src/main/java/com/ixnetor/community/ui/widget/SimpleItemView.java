/*
 * Profile editing row with ViewZoneItem's layout and behaviour unchanged, adding only the two
 * constructors.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 资料编辑页的简单一行（昵称、性别、生日、地区）
 */
public class SimpleItemView extends ViewZoneItem {
    public SimpleItemView(Context context) {
        super(context);
    }

    public SimpleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
