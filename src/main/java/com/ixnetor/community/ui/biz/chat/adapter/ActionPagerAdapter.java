/*
 * Pager adapter whose pages are views the caller builds, one per page. The same view objects are
 * reused each time a page is created again.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of an expression panel: one grid view per page, set with setGridViewList.
 */
public class ActionPagerAdapter extends PagerAdapter {
    private List<View> gridViewList;

    public List<View> getGridViewList() {
        return gridViewList;
    }

    public void setGridViewList(List<View> gridViewList) {
        this.gridViewList = gridViewList;
    }

    @Override
    public int getCount() {
        // While no list has been set, the pager has zero pages.
        return gridViewList == null ? 0 : gridViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = gridViewList.get(position);
        // A view that is added again can still have a parent, and addView throws
        // IllegalStateException for a child that already has one, so the view is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is only detached, not thrown away, so instantiateItem can add the same object
        // again later.
        container.removeView((View) object);
    }
}
