/*
 * Hosts the live section's three tabbed lists (titled homepage_title_live, follow and haoyou) in a
 * view pager with a magic indicator. It fills in the hooks BaseListPageContainerFragment calls:
 * layout id, pager, indicator, top panel height and the views to animate. The tab list is built
 * lazily, once, on first access, and a HomeEmptyClickEvent can move the pager back to the first
 * tab.
 */
package com.ixtevo.main.homepage.fragment

import android.view.View
import com.duolingo.open.rtlviewpager.RtlViewPager
import com.ixtevo.entity.eventbus.HomeEmptyClickEvent
import com.ixtevo.main.R
import com.ixtevo.main.databinding.FragmentLiveBinding
import com.hwangjr.rxbus.annotation.Subscribe
import com.ixnetor.common.util.ResourceUtils
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 热门包含子页面
 */
class LiveContainerFragment : BaseListPageContainerFragment<FragmentLiveBinding>() {
    override fun getPanelAnimationViews(): Array<View> = arrayOf(
        binding.ibHomeSearchFriend,
        binding.ivMessage,
        binding.topBg,
        binding.ivMessage,
        binding.iconRank,
        binding.magicIndicator
    )

    override val viewPage: RtlViewPager get() = binding.viewPager
    override val magicIndicator: MagicIndicator get() = binding.magicIndicator
    override fun getLayoutId(): Int = R.layout.fragment_live
    /**
     * measuredHeight is 0 until topBg has been through a measure pass, so a call before layout
     * returns 0.
     */
    override fun topPanelHeight(): Int = binding.topBg.measuredHeight

    @Subscribe
    fun onEvent(event: HomeEmptyClickEvent) {
        // Only events whose item equals 10 reset this pager to the first tab;
        // ShareContainerFragment checks 30 instead, so each container reacts to its own value.
        if (event.item == 10) {
            viewPage.currentItem = 0
        }
    }

    override fun onDestroyInMyTask() {
        super.onDestroyInMyTask()
        binding.ivMessage.onDestroy()
    }

    /**
     * Array order is tab order: index 0 is the all-live list that the empty-click handler returns
     * to.
     */
    override val subChildFragment: Array<ChildListFragment> by lazy {

        arrayOf(
            ChildListFragment(
                ResourceUtils.getString(R.string.homepage_title_live),
                buildFragment(HomepageLiveAllFragment::class.java)
            ),
            ChildListFragment(
                ResourceUtils.getString(R.string.follow),
                buildFragment(HomepageLiveFollowFragment::class.java)
            ),
            ChildListFragment(
                ResourceUtils.getString(R.string.haoyou),
                buildFragment(HomepageLiveIntimateFragment::class.java)
            ),
        )
    }
}
