/*
 * Tab group. After inflation it walks its children depth first and registers each clickable view
 * as a tab, descending only into non-clickable ViewGroups. A click clears the selected state of
 * every tab, then selects the clicked one and reports it to the listener as selected.
 * cancelSelected(true) deselects the selected tabs and reports each with false. Tabs are collected
 * once in onFinishInflate, so views added later are not tabs.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组标签（如表情面板的标签）：其中可点击的子 view（含嵌套的）各为一个标签，点击时选中它、
 * 取消其他标签，回调 OnSelectedListener（该标签, true）；cancelSelected 取消选中的标签（回调 false）
 */
public class SelectableLayout extends LinearLayout {
    public interface OnSelectedListener {
        void onSelected(View view, boolean selected);
    }

    private OnSelectedListener onSelectedListener;
    private final List<View> tabs = new ArrayList<>();

    public SelectableLayout(Context context) {
        super(context);
    }

    public SelectableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    public void cancelSelected(boolean cancel) {
        for (View tab : tabs) {
            // Passing false does nothing.
            if (cancel && tab.isSelected()) {
                change(tab, false);
            }
        }
    }

    private void change(View tab, boolean selected) {
        tab.setSelected(selected);
        if (onSelectedListener != null) {
            onSelectedListener.onSelected(tab, selected);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addTabs(this);
    }

    private void addTabs(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A clickable ViewGroup becomes a tab itself, and its own children are not searched.
            if (child.isClickable()) {
                tabs.add(child);
                // This replaces any click listener the child already had.
                child.setOnClickListener(tab -> {
                    for (View other : tabs) {
                        // Other tabs are cleared without a callback, so the listener hears true
                        // for the new tab but no false for the old one.
                        other.setSelected(false);
                    }
                    change(tab, true);
                });
            } else if (child instanceof ViewGroup) {
                addTabs((ViewGroup) child);
            }
        }
    }
}
