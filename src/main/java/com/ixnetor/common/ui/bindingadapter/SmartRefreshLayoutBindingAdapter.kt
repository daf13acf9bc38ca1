/*
 * Binds onLoadMore2/onRefresh2 listeners to a SmartRefreshLayout and configures nothing else.
 * Unlike the same-type adapter for onLoadMore/onRefresh, it passes refreshLayout.getLayout() from
 * the callback as the clicked View.
 */
package com.ixnetor.common.ui.bindingadapter

import android.view.View

import androidx.databinding.BindingAdapter

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

object SmartRefreshLayoutBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["onLoadMore2", "onRefresh2"], requireAll = false)
    fun pullToRefresh(twinklingRefreshLayout:SmartRefreshLayout, onLoadMore: View.OnClickListener?, onRefresh: View.OnClickListener?) {

        // Both listeners are always set, even when the bound value is null, so any listener set
        // earlier is replaced.
        twinklingRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A null onRefresh makes this callback a no-op, but the refresh gesture itself
                // stays enabled.
                onRefresh?.onClick(refreshLayout.getLayout())
            }
        })
        twinklingRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                onLoadMore?.onClick(refreshLayout.layout)
            }
        })
    }
}
