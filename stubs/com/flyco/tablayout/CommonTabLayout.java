/*
 * Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout): a row of equal tabs, one per
 * CustomTabEntity, each showing its title with the selected icon on the current tab. A tap selects
 * a tab (or reports a reselect) through the OnTabSelectListener.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends LinearLayout {
    private final List<CustomTabEntity> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;
    private float tabPaddingDp;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * An empty list leaves no tabs here; FlycoTabLayout throws IllegalStateException for a null or
     * empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> data) {
        tabs.clear();
        tabs.addAll(data);
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(tabs.get(i).getTabTitle());
            tab.setOnClickListener(v -> {
                if (position == currentTab) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                } else {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (currentTab >= tabs.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    /** Horizontal padding of each tab, in dp. */
    public void setTabPadding(float tabPaddingDp) {
        this.tabPaddingDp = tabPaddingDp;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        if (currentTab < 0 || currentTab >= tabs.size()) {
            return;
        }
        this.currentTab = currentTab;
        updateTabs();
    }

    private void updateTabs() {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPaddingDp, getResources().getDisplayMetrics());
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setPadding(padding, 0, padding, 0);
            int icon = selected ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon();
            // Draws the icon below the title, while FlycoTabLayout puts it above by default.
            tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, icon);
        }
    }
}
