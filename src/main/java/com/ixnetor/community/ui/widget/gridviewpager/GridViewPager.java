/*
 * Splits category lists into pages of eight items (four columns by two rows) and shows them all in
 * one ViewPager. pageData holds each page's items, and pages holds how many pages each category
 * got, so categoryClick can sum them to find a category's first page. GridPagerAdapter builds the
 * pages through the AdapterCreator, and getCount stays zero until one is set. Focus is a cell
 * index within the current page, pushed to that page's FocusableAdapter.
 */
package com.ixnetor.community.ui.widget.gridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类分页的礼物格子：每个分类的礼物按每页 itemsPerPage 个切成若干页，所有分类的页依次排在一个
 * ViewPager 里。getPages 是每个分类的页数；聚焦的是当前页里的某一格。
 */
public class GridViewPager<T> extends FrameLayout {
    private static final int COLUMNS = 4;
    private static final int ROWS = 2;

    private final ViewPager viewPager;
    private final GridPagerAdapter adapter = new GridPagerAdapter();
    /**
     * Flattened page list whose index matches the ViewPager position.
     */
    private final List<List<T>> pageData = new ArrayList<>();
    /**
     * Page count for each category in input order; the counts always add up to pageData's size.
     */
    private final List<Integer> pages = new ArrayList<>();
    private AdapterCreator<T> adapterCreator;
    /**
     * Cell index applied to the current page when it is created; -1 means none.
     */
    private int focusedPosition = -1;

    public GridViewPager(Context context) {
        this(context, null);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getItemsPerPage() {
        return COLUMNS * ROWS;
    }

    /**
     * @param categoryLists 每个分类的礼物
     */
    public void setDataList(List<List<T>> categoryLists) {
        pageData.clear();
        pages.clear();
        for (List<T> category : categoryLists) {
            int count = 0;
            // For example, 19 items give slices 0-8, 8-16 and 16-19, so three pages and a count of
            // 3.
            for (int i = 0; i < category.size(); i += getItemsPerPage()) {
                // Each page keeps its own copy of the slice, so later changes to the caller's list
                // do not shift pages.
                pageData.add(new ArrayList<>(category.subList(i, Math.min(i + getItemsPerPage(), category.size()))));
                count++;
            }
            if (count == 0) {
                // 空分类也占一页
                pageData.add(new ArrayList<>());
                // Counting the blank page keeps pages in step with pageData, so categoryClick
                // offsets stay right for later categories.
                count = 1;
            }
            pages.add(count);
        }
        // Because getItemPosition returns POSITION_NONE, this rebuilds every live page from the
        // new data.
        adapter.notifyDataSetChanged();
    }

    public void setAdapterCreator(AdapterCreator<T> creator) {
        this.adapterCreator = creator;
        // The pager adapter is attached only once a creator exists, because instantiateItem calls
        // the creator without a check.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public GridPagerAdapter getAdapter() {
        return adapter;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public List<Integer> getPages() {
        return pages;
    }

    public int getVpPageTotol() {
        return pageData.size();
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void setCurrentPage(int page) {
        // Out-of-range pages are ignored.
        if (page >= 0 && page < pageData.size()) {
            viewPager.setCurrentItem(page, false);
        }
    }

    /**
     * 跳到该分类的第一页
     */
    public void categoryClick(int category) {
        int page = 0;
        // With pages [3,1,2], category 2 gives 3+1=4. A category past the end sums to the total
        // page count, which setCurrentPage then rejects.
        for (int i = 0; i < category && i < pages.size(); i++) {
            page += pages.get(i);
        }
        setCurrentPage(page);
    }

    public T getItemInCurrentPage(int position) {
        int page = viewPager.getCurrentItem();
        if (page < 0 || page >= pageData.size()) {
            return null;
        }
        List<T> data = pageData.get(page);
        // Returns null for any index past the page's item count, including every index on an empty
        // page.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /**
     * 当前页里 position 这一格已经没有礼物
     */
    public boolean getItemIsRight(int position) {
        // True for the blank cells of a partly filled page, for example position 5 on a page with
        // 3 items.
        return getItemInCurrentPage(position) == null;
    }

    public void setFocusedItem(int position) {
        focusedPosition = position;
        // Only the current page's grid is told. Other pages pick up focusedPosition only if they
        // are created while they are the current page.
        GridViewGroup group = adapter.getGridViewGroup(viewPager.getCurrentItem());
        if (group != null && group.getGridView().getAdapter() instanceof FocusableAdapter) {
            ((FocusableAdapter) group.getGridView().getAdapter()).setFocusedId(position);
        }
    }

    public void focusItemIsNull(int position) {
        // Same as setFocusedItem, but the grid is not redrawn.
        focusedPosition = position;
        GridViewGroup group = adapter.getGridViewGroup(viewPager.getCurrentItem());
        if (group != null && group.getGridView().getAdapter() instanceof FocusableAdapter) {
            ((FocusableAdapter) group.getGridView().getAdapter()).focusedIdisNull(position);
        }
    }

    public class GridPagerAdapter extends PagerAdapter {
        /**
         * Live page views by position, added on instantiate and removed on destroy; a page not
         * currently built returns null.
         */
        private final android.util.SparseArray<GridViewGroup> groups = new android.util.SparseArray<>();

        public GridViewGroup getGridViewGroup(int page) {
            return groups.get(page);
        }

        /**
         * 用新的礼物替换第 page 页，并聚焦 focus 这一格
         */
        public void replaceFragmentData(int page, List<T> data, int focus) {
            if (page < 0 || page >= pageData.size()) {
                return;
            }
            // The page's stored data is always replaced. If the page is not built yet, its grid
            // takes the new data when it is created.
            pageData.set(page, new ArrayList<>(data));
            GridViewGroup group = groups.get(page);
            if (group != null && adapterCreator != null) {
                FocusableAdapter pageAdapter = (FocusableAdapter) group.getGridView().getAdapter();
                adapterCreator.notifyAdapterData(pageAdapter, pageData.get(page));
                pageAdapter.setFocusedId(focus);
            }
        }

        @Override
        public int getCount() {
            // Zero pages until a creator is set.
            return adapterCreator == null ? 0 : pageData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            GridViewGroup group = new GridViewGroup(getContext(), COLUMNS);
            FocusableAdapter pageAdapter = adapterCreator.createAdapter(group.getGridView(), pageData.get(position));
            // Focus is seeded without a redraw because the adapter is not yet attached to its
            // grid.
            if (position == viewPager.getCurrentItem()) {
                pageAdapter.focusedIdisNull(focusedPosition);
            }
            group.getGridView().setAdapter(pageAdapter);
            group.getGridView().setOnItemClickListener(adapterCreator.createOnItemClickListener());
            groups.put(position, group);
            container.addView(group);
            return group;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            groups.remove(position);
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every notifyDataSetChanged destroys and re-creates all live pages, so groups is
            // refilled with new views each time.
            return POSITION_NONE;
        }
    }
}
