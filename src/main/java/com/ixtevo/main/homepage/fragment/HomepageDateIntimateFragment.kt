/*
 * Shows a list of data type 22 whose empty state has an HTML tip and a go-data button. A click on
 * the tip's link calls goIntimacy. The button posts HomeEmptyClickEvent(20), the same value the
 * date list uses as its originDataType.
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

open class HomepageDateIntimateFragment : BaseHomepageListFragment<FragmentHomepageCommonListBinding, HomepageListModel, HomepageListPresenter>() {

    override val originDataType = ListType.DATA_TYPE_DATE_INTIMATE
    override var lastPageDataType = ListType.DATA_TYPE_DATE_INTIMATE

    override fun getLayoutId(): Int = R.layout.fragment_homepage_common_list

    override fun emptyButtonText(): String {
        return getString(R.string.go_data)
    }

    override fun getDataEmptyViewTipsText(): CharSequence {
        // The tip view is looked up in the inflated empty_layout, so this needs the binding to
        // exist. Every link in the tip leads to goIntimacy whatever its URL.
        return Html2.fromHtml(
                (binding.root.findViewById<View>(R.id.empty_layout) as DefualtLayoutView).tipsTextView,
                getString(R.string.data_intimacty),
                object : Html2.ClickUrlListener {
                    override fun urlClick(url: String?) {
                        goIntimacy()
                    }
                })
    }

    override fun goHomeFirstPage() {
        EventBus.get().post(HomeEmptyClickEvent(20))

    }
}
