/*
 * Shows the type 10 live list with a label bar and a banner kept near the top. When the last type
 * 10 page arrives and the moment switch is 1, currentDataType becomes 30 and type 30 loads from
 * page 1. The first type 30 page is preceded by an Item(1, null). The banner is stored by
 * onBannerRefresh and placed again after every non-empty first page. The momentSwitch observer
 * sets lastPageDataType and refreshes a non-empty list when the switch is 0.
 */
package com.ixtevo.main.homepage.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.entity.hotdata.entity.RespMomentSwitch
import com.ixtevo.entity.main.list.Item
import com.ixtevo.entity.main.list.Label
import com.ixtevo.entity.main.list.RespBanner
import com.ixtevo.ext.isFastDoubleClick
import com.ixtevo.main.R
import com.ixtevo.main.databinding.FragmentHomepageAllBinding
import com.ixtevo.main.homepage.contract.HomepageListContract
import com.ixtevo.main.homepage.model.HomepageListModel
import com.ixtevo.main.homepage.presenter.HomepageListPresenter
import com.ixtevo.utils.LogUtils

class HomepageLiveAllFragment : BaseLabelViewListFragment<FragmentHomepageAllBinding, HomepageListModel, HomepageListPresenter>(), HomepageListContract.HomepageAllView {

    private var banner: RespBanner? = null
    override val originDataType = ListType.DATA_TYPE_LIVE_ALL
    override var lastPageDataType = ListType.DATA_TYPE_SHARE_ALL

    override fun getDataEmptyViewTipsText(): CharSequence {
        return getString(R.string.hotlive_list_empty_tips)
    }

    override fun goHomeFirstPage() {
        onStartLiveClick()
    }

    override fun getLayoutId(): Int = R.layout.fragment_homepage_all

    override fun loadDataComplete(data: List<Any>, page: Int, isRefresh: Boolean, isLastPage: Boolean?) {
        LogUtils.i("loadDataComplete->" + data.size
                + " page->" + page
                + " isRefresh->" + isRefresh
                + " isLastPage->" + isLastPage)
        // This runs before the superclass appends the page, so the Item lands at the current end
        // of the list, just ahead of the first type 30 items.
        if (currentDataType == ListType.DATA_TYPE_SHARE_ALL && page == 1) {
            adapter?.getmData()?.add(adapter!!.getmData().size, Item(1, null))
        }
        super.loadDataComplete(data, page, isRefresh, isLastPage)
        // The currentDataType check stops type 30's own last page from starting the type 30 load
        // again.
        if (isLastPage == true && currentDataType == ListType.DATA_TYPE_LIVE_ALL) {
            val value = momentSwitch.value
            if (value != null && value.dynamicEntranceShowSwitch == 1) {
                currentDataType = ListType.DATA_TYPE_SHARE_ALL
                currentPage = 1
                loadData(currentPage, false, currentDataType)
            }
        }
        if (page == 1 && data.isNotEmpty()) {
            addBannerDataToList()
        }
    }

    private fun addBannerDataToList() {
        adapter?.apply {
            // Only the first five entries are searched for an existing banner. With 3 items, all 3
            // are searched.
            val bannerIndex = if (getmData().size < 5) getmData().size else 5
            var oldBanner: RespBanner? = null
            var index = -1
            for (i in getmData().subList(0, bannerIndex)) {
                if (i is RespBanner) {
                    oldBanner = i
                    break
                }
            }
            if (oldBanner != null) {
                index = getmData().indexOf(oldBanner)
            }
            // A banner already at index 4 or later with the same hash as the stored one is left in
            // place, and no change notification is sent.
            if (index >= 4 && banner != null && oldBanner.hashCode() == banner.hashCode()) {
                return
            }
            if (index >= 0) {
                getmData().removeAt(index)
            }
            if (banner != null) {
                val size = adapter?.getmData()?.size ?: 0
                // A new banner goes at index 4, or at the end when the list has 4 or fewer items.
                // For example, with 2 items it lands at index 2.
                val bannerIndex = if (size <= 4) size else 4
                getmData().add(bannerIndex, banner!!)
                notifyDataSetChanged2()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        momentSwitch.observe(viewLifecycleOwner, Observer<RespMomentSwitch> { rms ->
            LogUtils.i("momentSwitch-->observe$this")
            lastPageDataType = if (rms.dynamicEntranceShowSwitch == 0) originDataType else ListType.DATA_TYPE_SHARE_ALL
            if (rms.dynamicEntranceShowSwitch == 0 && adapter?.getmData().isNullOrEmpty().not()) {
                refresh()
            }
        })
    }

    override fun onLabelClick(view: View, label: Label) {
        // Repeated fast taps are ignored before the base class sees the click.
        if (view.isFastDoubleClick()) return
        super.onLabelClick(view, label)

        // Label 0 scrolls to the top and starts a pull refresh. Any other label is passed to
        // HomepageSharesListFragment.goTab.
        if (label.labelId == 0) {
            binding.recyclerView.scrollToPosition(0)
            if (refreshLayout != null) {
                refreshLayout?.autoRefresh()
            }
        } else {
            HomepageSharesListFragment.goTab(label)
        }

    }

    override fun onBannerRefresh(respBanner: RespBanner) {
        this.banner = respBanner
        // The banner is only placed when the list already has items. Otherwise it waits for the
        // next non-empty first page in loadDataComplete.
        if (adapter?.itemCount ?: 0 > 0) {
            addBannerDataToList()
        }
    }

    override fun labelView(): RecyclerView {
        return binding.labelView
    }
}
