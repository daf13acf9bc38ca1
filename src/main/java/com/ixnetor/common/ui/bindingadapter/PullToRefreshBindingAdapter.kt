/*
 * Binds onLoadMore/onRefresh listeners from XML to two refresh widgets, overloaded by view type so
 * data binding picks the adapter from the view class. For TwinklingRefreshLayout it also installs
 * header and footer views and a bottom height, and it enables refresh or load-more only for the
 * callbacks that are given. For SmartRefreshLayout it only wires the listeners. In both cases the
 * layout itself is passed to onClick as the View argument.
 */
package com.ixnetor.common.ui.bindingadapter

import android.view.View

import androidx.databinding.BindingAdapter

import com.lcodecore.tkrefreshlayout.Footer.YzFooterView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.YzHeaderView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.ixnetor.common.R
import com.ixnetor.common.util.ResourceUtils

object PullToRefreshBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["onLoadMore", "onRefresh"], requireAll = false)
    fun pullToRefresh(twinklingRefreshLayout: TwinklingRefreshLayout, onLoadMore: View.OnClickListener?, onRefresh: View.OnClickListener?) {
        twinklingRefreshLayout.setBottomHeight(50f)

        twinklingRefreshLayout.setHeaderView(YzHeaderView(twinklingRefreshLayout.context))
        // A missing callback does not disable the feature; the layout keeps whatever enable state
        // it already had.
        if (onLoadMore != null) {
            //允许自动加载更多
            twinklingRefreshLayout.setAutoLoadMore(true)
            //允许上拉加载
            twinklingRefreshLayout.setEnableLoadmore(true)
        }
        if (onRefresh != null) {
            //允许下拉刷新
            twinklingRefreshLayout.setEnableRefresh(true)
        }
        // The footer is built and given its loading and no-more-data texts before it is attached
        // with setBottomView.
        val yzFooterView = YzFooterView(twinklingRefreshLayout.context)
        yzFooterView.setFooterText(ResourceUtils.getString(R.string.loading), ResourceUtils.getString(R.string.no_more_data))
        twinklingRefreshLayout.setBottomView(yzFooterView)
        //设置上拉、下拉监听
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // super runs first to keep the base adapter's behaviour, then the bound listener
                // runs. A null listener makes the call a no-op.
                super.onLoadMore(refreshLayout)
                onLoadMore?.onClick(twinklingRefreshLayout)
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                onRefresh?.onClick(twinklingRefreshLayout)
            }
        })

    }

    @JvmStatic
    @BindingAdapter(value = ["onLoadMore", "onRefresh"], requireAll = false)
    fun pullToRefresh(smartRefreshLayout: SmartRefreshLayout, onLoadMore: View.OnClickListener?, onRefresh: View.OnClickListener?) {

        // No header, footer or enable flags are touched here, so those come from the layout's own
        // XML or its defaults.
        smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The listener receives the SmartRefreshLayout itself rather than the
                // refreshLayout argument.
                onRefresh?.onClick(smartRefreshLayout)
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                onLoadMore?.onClick(smartRefreshLayout)
            }
        })
    }
}
