/*
 * XML hooks for RecyclerView. A string picks a linear orientation, spanCount and rowSpace build a
 * grid with a spacing decoration, and scrollListener attaches a scroll listener.
 */
package com.ixnetor.common.ui.bindingadapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.ext.toDp
import com.ixnetor.common.ui.widget.SampleItemSpaceDecoration

object RecyclerViewBindingAdapter {

    @BindingAdapter(value = ["linearLayoutManager"], requireAll = false)
    @JvmStatic
    fun setRecyclerViewLinearManager(recyclerView: RecyclerView, linearLayoutManager: String) {
        when (linearLayoutManager) {
            "vertical" -> {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            }
            "horizontal" -> {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            }
            else -> {
                // Any other value, including a case variant such as "Vertical", throws while
                // binding.
                throw IllegalArgumentException("linearLayoutManager标签必须为vertical或者horizontal")
            }
        }
    }


    @BindingAdapter(value = ["spanCount", "rowSpace"], requireAll = false)
    @JvmStatic
    fun setRecyclerViewGridLayoutManager(recyclerView: RecyclerView, spanCount: Int, rowSpace: Int) {
        // With requireAll false, an unset attribute arrives as 0, and GridLayoutManager rejects a
        // spanCount below 1.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
        // rowSpace goes through toDp before the decoration receives it. Each call adds a new
        // decoration on top of any already attached.
        recyclerView.addItemDecoration(SampleItemSpaceDecoration(rowSpace.toDp()))
    }


    /***
     * 在xml中给RecyclerView添加滚动监听
     */
    @JvmStatic
    @BindingAdapter(value = ["scrollListener"], requireAll = false)
    fun setOnScroller(recyclerView: RecyclerView, onScrollListener: RecyclerView.OnScrollListener) {
        // addOnScrollListener adds rather than replaces, so every binding pass registers the
        // listener once more.
        recyclerView.addOnScrollListener(onScrollListener)
    }

}
