/*
 * Callback carrying the text a region or date picker settled on.
 */
package com.ixnetor.community.ui.widget.dialog.listener;

/**
 * 选择器（地区、日期）选好后回调选中的文字
 */
public interface OnChoosedCompleteListener {
    void onRegionChoosedComplete(String value);
}
