/*
 * Shows the shared-moments list for one label, using the share-all list type and a
 * DynamicItemAdapter. Instances are made by getFragment, which puts the label id in the arguments
 * where labelId later reads it. Panel show and hide run here first and then on the optional
 * containing label list, so both stay in step.
 */
package com.ixtevo.main.homepage.fragment

import android.os.Bundle
import com.hwangjr.rxbus.annotation.Subscribe
import com.ixtevo.entity.eventbus.OnMomentStateChangeEvent
import com.ixtevo.main.R
import com.ixtevo.main.databinding.FragmentHomepageCommonListBinding
import com.ixtevo.main.moments.DynamicItemAdapter

class HomepageMomentsFragment : BaseHomepageShareListFragment<FragmentHomepageCommonListBinding>() {
    /**
     * Null only when no arguments are set; Bundle.getInt gives 0 if the key is absent.
     */
    val labelId: Int? by lazy { arguments?.getInt("EXTRA_INT_LABEL") }
    /**
     * Null means panel calls stop at this page.
     */
    var containerView: BaseLabelViewListFragment<*, *, *>? = null

    override fun getLayoutId() = R.layout.fragment_homepage_common_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so a moment posted meanwhile reaches the list.
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /** A moment posted (operateType 1): the list loads its first page again. */
    @Subscribe
    fun onEvent(event: OnMomentStateChangeEvent) {
        if (event.operateType == 1 && viewIsCreated) refresh()
    }

    override fun showPanel() {
        super.showPanel()
        containerView?.showPanel()
    }

    override fun hidePanel() {
        super.hidePanel()
        containerView?.hidePanel()
    }

    override fun genAdapter(): DynamicItemAdapter {
        return DynamicItemAdapter(this, requireContext())
    }

    override val originDataType = ListType.DATA_TYPE_SHARE_ALL

    override var lastPageDataType = originDataType

    companion object {
        fun getFragment(labelId: Int): HomepageMomentsFragment {
            val bundle = Bundle()
            bundle.putInt("EXTRA_INT_LABEL", labelId)
            val fragment = HomepageMomentsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Jumps to the top before starting the refresh so the refresh header is in view.
     */
    fun refreshWithPullRefresh() {
        dataRecyclerView()?.scrollToPosition(0)
        refreshLayout?.autoRefresh()
        showPanel()
    }
}
