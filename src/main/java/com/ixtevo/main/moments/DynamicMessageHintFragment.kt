/*
 * Shows a paged list of moment messages inside a pull-to-refresh layout. The presenter fetches the
 * pages and reports back through refreshSuccess and loadMoreSuccess. onViewCreated wires the
 * RecyclerView and adapter, sets up the refresh layout's header, footer and listeners, then
 * requests the first page. refreshSuccess replaces the adapter's list and loadMoreSuccess appends
 * to it. Both turn load-more on or off by comparing how many messages came back with
 * presenter.pageSize.
 */
package com.ixtevo.main.moments

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.main.R
import com.ixtevo.main.databinding.FragmentDynamicMessageHintBinding
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.YzHeaderView
import com.ixnetor.common.base.NullModel
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.entity.dynamic.MomentMessageBean
import com.ixnetor.common.helper.NotificationSettingsDialogHelper

class DynamicMessageHintFragment : YzBaseFragment<FragmentDynamicMessageHintBinding, NullModel, DynamicHintPresenter>(), DynamicHintContract.View {
    override fun getLayoutId() = R.layout.fragment_dynamic_message_hint

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the list is set up; the helper decides whether the new-message notification
        // dialog actually appears.
        NotificationSettingsDialogHelper(this.baseActivity).showNotificationSettingDialogIfNeed(NotificationSettingsDialogHelper.MomentNotificationDialogType.MOMENT_NEW_MESSAGE)
        registerEventBus()

        requireView().findViewById<RecyclerView>(R.id.recycle_view).layoutManager = LinearLayoutManager(context)
        // The adapter also receives the presenter, so list rows can call into it directly.
        messageHintAdapter = DynamicMessageHintAdapter(this, context, presenter)
        requireView().findViewById<RecyclerView>(R.id.recycle_view).adapter = messageHintAdapter

        val headerView = YzHeaderView(context)
        val bottomView = YzFooterView(context)
        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh_view).setHeaderView(headerView)
        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh_view).setBottomView(bottomView)
        // Auto load-more is on, so reaching the bottom fires onLoadMore, which calls
        // presenter.loadMoreData.
        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh_view).setAutoLoadMore(true)
        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh_view).setEnableLoadmore(true)
        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh_view).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                presenter.refreshData()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                presenter.loadMoreData()
            }
        })

        // The first load goes through the same path as pull-to-refresh, so the first page arrives
        // in refreshSuccess.
        presenter.refreshData()
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    /**
     * Stays null until onViewCreated runs; the null-safe calls in the callbacks then skip the list
     * update.
     */
    private var messageHintAdapter: DynamicMessageHintAdapter? = null

    override fun refreshSuccess(messages: List<MomentMessageBean>) {
        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh_view).finishRefreshing()
        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh_view).finishRefreshing(true)
        // The list is cleared before adding, so a refresh replaces the old messages rather than
        // appending to them.
        messageHintAdapter?.getmData()?.clear()
        messageHintAdapter?.getmData()?.addAll(messages)
        messageHintAdapter?.notifyDataSetChanged()
        // A short page means there is nothing more to load
        if (messages.size < presenter.pageSize) {
            // With a pageSize of 20, getting 12 messages (or none) turns load-more off, while
            // getting exactly 20 keeps it on.
            requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh_view).setEnableLoadmore(false)
        } else {
            requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh_view).setEnableLoadmore(true)
        }
    }

    override fun loadMoreSuccess(messages: List<MomentMessageBean>) {
        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh_view).finishLoadmore()
        messageHintAdapter?.getmData()?.addAll(messages)
        messageHintAdapter?.notifyDataSetChanged()
        // The same short-page rule applies here: getting 5 of 20 makes the footer show no more
        // data and stops further loads.
        if (messages.size < presenter.pageSize) {
            requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh_view).finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA)
            requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh_view).setEnableLoadmore(false)
        } else {
            requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh_view).finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS)
            requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh_view).setEnableLoadmore(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
