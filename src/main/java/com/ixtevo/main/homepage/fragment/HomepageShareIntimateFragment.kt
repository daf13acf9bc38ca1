/*
 * Shows shared posts from intimate contacts in the common list layout, using the share-intimate
 * list type. When the list is empty, the tip text is built from HTML with a clickable link that
 * leads to goIntimacy. The empty button offers to share, and going home posts a
 * HomeEmptyClickEvent carrying 30, the DATA_TYPE_SHARE_ALL value.
 */
package com.ixtevo.main.homepage.fragment

import android.view.View
import com.ixtevo.entity.eventbus.HomeEmptyClickEvent
import com.ixtevo.main.R
import com.ixtevo.main.databinding.FragmentHomepageCommonListBinding
import com.ixtevo.span.Html2
import com.ixnetor.common.ui.widget.DefualtLayoutView
import com.ixnetor.community.lib_event_bus.EventBus

open class HomepageShareIntimateFragment : BaseHomepageShareListFragment<FragmentHomepageCommonListBinding>() {

    override val originDataType = ListType.DATA_TYPE_SHARE_INTIMATE

    override var lastPageDataType: Int = originDataType

    override fun getLayoutId() = R.layout.fragment_homepage_common_list

    override fun emptyButtonText() = getString(R.string.go_share)

    override fun getDataEmptyViewTipsText(): CharSequence {
        // The cast fails if empty_layout is not a DefualtLayoutView.
        val defualtLayoutView = binding.root.findViewById<View>(R.id.empty_layout) as DefualtLayoutView
        return Html2.fromHtml(defualtLayoutView.tipsTextView, getString(R.string.share_intimacy),
                object : Html2.ClickUrlListener {
                    // Every link in the tip leads to goIntimacy, whatever its url.
                    override fun urlClick(url: String) {
                        goIntimacy()
                    }
                })
    }
    
    override fun goHomeFirstPage() {
        EventBus.get().post(HomeEmptyClickEvent(30))
    }
}
