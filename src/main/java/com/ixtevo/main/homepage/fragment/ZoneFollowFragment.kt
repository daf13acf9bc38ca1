/*
 * Shows a paged list of rooms fetched from MainHttpUtils.getFollowList for one user. It passes
 * results to BaseHomepageListFragment's list handling through loadDataComplete and onLoadDataFail.
 * The user id comes from the fragment arguments and falls back to the current account. On a
 * refresh it also places a header item carrying the response's likes count at the top of the
 * adapter's data, inserting it only once.
 */
package com.ixtevo.main.homepage.fragment

import android.os.Bundle
import android.view.View
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.main.list.Item
import com.ixtevo.entity.main.list.RespFollowList
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.main.R
import com.ixtevo.main.databinding.FragmentHomepageFollowBinding
import com.ixtevo.main.homepage.adapter.FollowAdapter
import com.ixtevo.main.homepage.contract.HomepageListContract
import com.ixtevo.main.homepage.model.HomepageListModel
import com.ixtevo.main.homepage.presenter.HomepageListPresenter
import com.ixtevo.main.http.MainHttpUtils
import com.ixnetor.common.util.ResourceUtils

class ZoneFollowFragment :
    BaseHomepageListFragment<FragmentHomepageFollowBinding, HomepageListModel, HomepageListPresenter>(),
    HomepageListContract.HomePageFollowView {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Read lazily, once: a missing userId key yields the current account's uid. With no arguments
     * Bundle at all the value is null, and null is what goes to getFollowList.
     */
    private val userIdValue by lazy {
        arguments?.getString("userId", AccountInfoUtils.getCurrentUid())
    }

    fun getUserId(): String? {
        return userIdValue
    }

    /**
     * Both data types start at 11; lastPageDataType is mutable while originDataType is not.
     */
    override val originDataType: Int = 11
    override var lastPageDataType: Int = 11
    override fun loadData(page: Int, refreshData: Boolean) {
        MainHttpUtils.getFollowList(page, getUserId()).subscribeUiHttpRequest(object :
            HttpRxCallbackSubscriber<RespFollowList>() {
            override fun onSuccess(data: RespFollowList) {
                // A response can arrive but still report failure; in that case its own msg and
                // code go to onLoadDataFail instead of the list.
                if (data.httpRequestSuccess()) {
                    loadDataComplete(data.rooms.toMutableList(), page, refreshData, null)
                    // The count header is only considered on refresh, so loading later pages never
                    // inserts it.
                    if (refreshData) {
                        onRefreshPeopleCount(data.likes)
                    }
                } else {
                    onLoadDataFail(data.msg, data.code)
                }
            }

            override fun onFailed(e: Throwable?) {
                super.onFailed(e)
                // Transport errors use the generic net_error text with the fixed code -112233, not
                // a server-supplied code.
                onLoadDataFail(ResourceUtils.getString(R.string.net_error),-112233)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_homepage_follow
    }

    // Inserts the people-count header item unless it is already at the top of the list
    override fun onRefreshPeopleCount(peopleCount: Int) {
        // Example: if index 0 already holds an Item with itemType 3, nothing happens and it keeps
        // its old count. An empty list or any other first entry gets Item(3, peopleCount) inserted
        // at 0. With no adapter, both calls are skipped.
        val item = adapter?.getmData()?.getOrNull(0) as? Item
        if (item == null || item.itemType != 3) {
            adapter?.getmData()?.add(0, Item(3, peopleCount))
            adapter?.notifyItemInserted(0)
        }
    }

    override fun defaultSpanCount(): Int {
        return 1
    }

    override fun genAdapter(): FollowAdapter {
        return FollowAdapter(this)
    }
}
