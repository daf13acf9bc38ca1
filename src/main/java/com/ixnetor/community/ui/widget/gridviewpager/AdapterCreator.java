/*
 * Supplies GridViewPager with a grid adapter and a click listener for each page, and a way to push
 * new items into an existing adapter.
 */
package com.ixnetor.community.ui.widget.gridviewpager;

import android.widget.AdapterView;
import android.widget.GridView;

import java.util.List;

/**
 * 为 GridViewPager 的每一页创建、刷新格子 Adapter
 */
public interface AdapterCreator<T> {
    FocusableAdapter createAdapter(GridView gridView, List<T> dataToSetDataToAdapter);

    AdapterView.OnItemClickListener createOnItemClickListener();

    void notifyAdapterData(FocusableAdapter adapter, List<T> dataToSetDataToAdapter);
}
