/*
 * Builds a GridViewPagerLayoutManger and a GridViewPagerSnapHelper, installs them on a
 * RecyclerView, and then offers page selection and a page count on top of them. attachRecyclerView
 * must run before setPageSelectedCallback, because the callback is passed on only to a snap helper
 * that already exists.
 */
package com.ixtevo.grid.view.pager

import androidx.recyclerview.widget.RecyclerView

class GridViewPagerRecyclerViewHelper {
    private var recyclerView: RecyclerView? = null
    private var callback: ((Int) -> Unit)? = null
    private var currentPage = 0

    var layoutManger: GridViewPagerLayoutManger? = null
    var gridViewPagerSnapHelper: GridViewPagerSnapHelper? = null
    fun attachRecyclerView(recyclerView: RecyclerView, row: Int, column: Int) {
        this.recyclerView = recyclerView
        //SnapHelper 用来实现recyclerView的吸附滚动效果
        gridViewPagerSnapHelper = GridViewPagerSnapHelper()
        layoutManger = GridViewPagerLayoutManger(row, column)
        recyclerView.layoutManager = layoutManger
        gridViewPagerSnapHelper?.attachToRecyclerView(recyclerView)

    }

    fun setPageSelectedCallback(callback: ((Int) -> Unit)?) {
        this.callback = callback
        gridViewPagerSnapHelper?.pageSelectedCallback = callback
    }

    fun selectPage(pageIndex: Int) {
        layoutManger?.scrollToPage(pageIndex)
        // Keeps the snap helper's page in step, so the next fling is measured from the selected
        // page.
        gridViewPagerSnapHelper?.currentPage = pageIndex
        callback?.invoke(pageIndex)
    }

    fun getPageCount(): Int {
        // Before attachRecyclerView there is no layout manager, so the count is 0.
        return layoutManger?.getTotalPage() ?: 0
    }
}
