/*
 * Shows a list of data type 12 whose empty state has an HTML tip and a go-home button. A click on
 * the tip's link calls goIntimacy, and the button posts HomeEmptyClickEvent(10), the all-live
 * list's originDataType. Here lastPageDataType equals originDataType.
 */
package com.ixtevo.main.homepage.fragment

import android.view.View
import com.ixtevo.entity.eventbus.HomeEmptyClickEvent
import com.ixtevo.main.R
import com.ixtevo.main.databinding.FragmentHomepageCommonListBinding
import com.ixtevo.main.homepage.model.HomepageListModel
import com.ixtevo.main.homepage.presenter.HomepageListPresenter
import com.ixtevo.span.Html2
import com.ixnetor.common.ui.widget.DefualtLayoutView
import com.ixnetor.community.lib_event_bus.EventBus

open class HomepageLiveIntimateFragment : BaseHomepageListFragment<FragmentHomepageCommonListBinding, HomepageListModel, HomepageListPresenter>() {

    override val originDataType = ListType.DATA_TYPE_LIVE_INTIMATE
    override var lastPageDataType = ListType.DATA_TYPE_LIVE_INTIMATE

    override fun getLayoutId(): Int = R.layout.fragment_homepage_common_list

    override fun getDataEmptyViewTipsText(): CharSequence {
        // The tip view comes from empty_layout in the inflated binding, so the view must already
        // exist. Every link in the tip leads to goIntimacy whatever its URL.
        return Html2.fromHtml(
                (binding.root.findViewById<View>(R.id.empty_layout) as DefualtLayoutView).tipsTextView,
                getString(R.string.live_intimacy),
                object : Html2.ClickUrlListener {
                    override fun urlClick(url: String?) {
                        goIntimacy()
                    }
                })
    }

    override fun emptyButtonText(): String {
        return getString(R.string.go_home)
    }

    override fun goHomeFirstPage() {
        EventBus.get().post(HomeEmptyClickEvent(10))
    }
}
