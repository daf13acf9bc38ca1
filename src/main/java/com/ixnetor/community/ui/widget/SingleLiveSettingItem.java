/*
 * Setting row that flips its selected state on each click. It then passes the view, the new state
 * and its view id to the SwitchOperator, if one is set.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnetor.common.util.SettingItem;

/**
 * 带开关的设置项：点击切换选中状态，并交给 SwitchOperator 处理
 */
public class SingleLiveSettingItem extends SettingItem {
    public interface SwitchOperator {
        void switchChange(android.view.View view, boolean isChecked, int viewId);
    }

    private SwitchOperator switchOperator;

    public SingleLiveSettingItem(Context context) {
        this(context, null);
    }

    public SingleLiveSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setting a different click listener on this view replaces this one and stops the toggle.
        setOnClickListener(v -> {
            boolean checked = !isSelected();
            setSelected(checked);
            if (switchOperator != null) {
                switchOperator.switchChange(this, checked, getId());
            }
        });
    }

    public void setSwitchOperator(SwitchOperator switchOperator) {
        this.switchOperator = switchOperator;
    }
}
