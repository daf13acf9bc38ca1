/*
 * Shows a paged list of data type 20. When its last page arrives while the moment switch's
 * dynamicEntranceShowSwitch is 1, it inserts an Item(1, null) and keeps loading type 30 from page
 * 1 into the same list. The momentSwitch observer sets lastPageDataType to originDataType when the
 * switch is 0 and to 30 otherwise. It also refreshes a non-empty list when the switch turns to 0.
 */
package com.ixtevo.main.homepage.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ixtevo.entity.hotdata.entity.RespMomentSwitch
import com.ixtevo.entity.main.list.Item
import com.ixtevo.main.R
import com.ixtevo.main.databinding.FragmentHomepageCommonListBinding
import com.ixtevo.main.homepage.model.HomepageListModel
import com.ixtevo.main.homepage.presenter.HomepageListPresenter

class HomepageDateFragment : BaseHomepageListFragment<FragmentHomepageCommonListBinding, HomepageListModel, HomepageListPresenter>() {

    override val originDataType = ListType.DATA_TYPE_DATE_ALL
    override var lastPageDataType = ListType.DATA_TYPE_SHARE_ALL

    override fun getLayoutId(): Int = R.layout.fragment_homepage_common_list

    override fun getDataEmptyViewTipsText(): CharSequence {
        return getString(R.string.no_data)
    }

    override fun loadDataComplete(data: List<Any>, page: Int, isRefresh: Boolean, isLastPage: Boolean?) {
        super.loadDataComplete(data, page, isRefresh, isLastPage)
        if (isLastPage == true && currentDataType == originDataType) {
            // Without a switch value nothing follows the last page, so the list simply ends after
            // the type 20 items.
            var value = momentSwitch.value
            if (value != null && value.dynamicEntranceShowSwitch == 1) {
                currentDataType = ListType.DATA_TYPE_SHARE_ALL
                currentPage = 1
                // The Item goes at the current end of the adapter list, after all type 20 items.
                adapter?.getmData()?.add(Item(1, null))
                loadData(currentPage, false, currentDataType)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        momentSwitch.observe(viewLifecycleOwner, Observer<RespMomentSwitch> { rms ->
            lastPageDataType = if (rms.dynamicEntranceShowSwitch == 0) originDataType else ListType.DATA_TYPE_SHARE_ALL
            // An empty list is not refreshed, so a switch change before any data has loaded
            // triggers no extra load.
            if (rms.dynamicEntranceShowSwitch == 0 && adapter?.getmData().isNullOrEmpty().not()) {
                refresh()

            }

        })
    }
}
