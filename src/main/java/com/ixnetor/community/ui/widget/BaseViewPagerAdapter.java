/*
 * A pager adapter over a list of views built elsewhere: page i is the view at index i, and that
 * view is also the object that identifies the page.
 */
package com.ixnetor.community.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 以一组现成的 View 作为页面的 PagerAdapter
 */
public class BaseViewPagerAdapter extends PagerAdapter {
    private final List<View> views;

    /**
     * Starts with no pages; setViews adds them one at a time.
     */
    public BaseViewPagerAdapter() {
        this(new ArrayList<>());
    }

    public BaseViewPagerAdapter(List<View> views) {
        // The caller's list is stored as given. Changes made to it without setViews reach getCount
        // but are not announced to the pager.
        this.views = views;
    }

    /**
     * 追加一页
     */
    public void setViews(View view) {
        views.add(view);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are identified by the view itself, which is what instantiateItem returns.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // The view may still be attached to another parent. addView throws for a view that already
        // has a parent, so it is detached from that parent first.
        if (view.getParent() != container) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
