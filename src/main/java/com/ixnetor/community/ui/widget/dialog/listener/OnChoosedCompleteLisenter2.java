/*
 * Callback carrying the integer a picker settled on, such as a price.
 */
package com.ixnetor.community.ui.widget.dialog.listener;

/**
 * 选择器（价格）选好后回调选中的数值
 */
public interface OnChoosedCompleteLisenter2 {
    void onChoosedCompleteWithValue(int value);
}
