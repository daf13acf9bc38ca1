/*
 * Shows the type 11 followed-live list. An empty first page makes the presenter load recommended
 * anchors. onRecommendAnchorListShow then puts the router's recommendation fragment into list_root
 * and passes the rooms under data_key. That fragment calls back to refresh this list. The
 * empty-state link leads to goFollow and the button posts HomeEmptyClickEvent(10).
 */
package com.ixtevo.main.homepage.fragment

import android.os.Bundle
import android.view.View
import com.ixtevo.entity.eventbus.HomeEmptyClickEvent
import com.ixtevo.entity.main.list.RespRecommendAnchor
import com.ixtevo.main.R
import com.ixtevo.main.databinding.FragmentHomepageCommonListBinding
import com.ixtevo.main.homepage.model.HomepageListModel
import com.ixtevo.main.homepage.presenter.HomepageListPresenter
import com.ixtevo.span.Html2
import com.ixtevo.utils.FragmentUtils
import com.ixnetor.common.helper.YzRouter
import com.ixnetor.common.provider.IProviderAnchorRecommend
import com.ixnetor.common.ui.widget.DefualtLayoutView
import com.ixnetor.community.lib_event_bus.EventBus

class HomepageLiveFollowFragment : BaseHomepageListFragment<FragmentHomepageCommonListBinding, HomepageListModel, HomepageListPresenter>() {

    override val originDataType = ListType.DATA_TYPE_LIVE_FOLLOW
    override var lastPageDataType = ListType.DATA_TYPE_LIVE_FOLLOW

    override fun getLayoutId(): Int = R.layout.fragment_homepage_common_list

    override fun emptyButtonText(): String {
        return getString(R.string.go_home)
    }

    override fun loadDataComplete(data: List<Any>, page: Int, isRefresh: Boolean, isLastPage: Boolean?) {
        super.loadDataComplete(data, page, isRefresh, isLastPage)
        // Only an empty first page asks for recommendations. Empty later pages do not.
        if (page == 1 && data.isEmpty()) {
            presenter.loadRecommendAnchor()
        }
    }

    override fun getDataEmptyViewTipsText(): CharSequence {
        return Html2.fromHtml(
                (binding.root.findViewById<View>(R.id.empty_layout) as DefualtLayoutView).tipsTextView,
                getString(R.string.live_follow),
                object : Html2.ClickUrlListener {
                    override fun urlClick(url: String?) {
                        goFollow()
                    }
                })
    }

    override fun goHomeFirstPage() {
        EventBus.get().post(HomeEmptyClickEvent(10))
    }

    override fun onRecommendAnchorListShow(respRecommendAnchor: RespRecommendAnchor) {
        // With no rooms, nothing is built or shown.
        if (respRecommendAnchor.rooms.isNotEmpty()) {
            // The rooms are copied into an ArrayList because putParcelableArrayList takes that
            // type.
            val arrayList = ArrayList(respRecommendAnchor.rooms)
            val bundle = Bundle().apply {
                putParcelableArrayList("data_key", arrayList)
            }

            // The factory gets the fragment from the router and attaches the bundle. The shared
            // anchorFragmentTag lets a later call reach the same fragment instead of building a
            // second one.
            val fragment = FragmentUtils.buildFragment(
                    {
                        YzRouter.get(IProviderAnchorRecommend::class.java)?.getAnchorRecommendFragment(object : IProviderAnchorRecommend.RefreshCareAnchorLayoutListener {
                            // The recommendation fragment calls this to refresh the followed list
                            // behind it.
                            override fun refreshCareAnchorData() {
                                refresh()
                            }
                        }).apply {
                            this!!.arguments = bundle
                        }!!
                    },
                    "anchorFragmentTag",
                    fragmentManager)

            fragmentManager.beginTransaction().apply {
                // An added fragment is only shown again. Otherwise it is added under the same tag
                // that buildFragment looks for.
                if (fragment.isAdded) show(fragment) else add(R.id.list_root, fragment, "anchorFragmentTag")
            }.commit()
        }
    }

}
