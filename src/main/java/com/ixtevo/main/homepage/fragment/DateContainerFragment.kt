/*
 * The date tab: the one-to-one video chat anchors (HomepageDateFragment) and the intimate friends
 * among them (HomepageDateIntimateFragment), in the live tab's layout. A HomeEmptyClickEvent of 20
 * from an empty page moves the pager back to the first tab.
 */
package com.ixtevo.main.homepage.fragment

import android.view.View
import com.duolingo.open.rtlviewpager.RtlViewPager
import com.hwangjr.rxbus.annotation.Subscribe
import com.ixtevo.entity.eventbus.HomeEmptyClickEvent
import com.ixtevo.main.R
import com.ixtevo.main.databinding.FragmentLiveBinding
import com.ixnetor.common.util.ResourceUtils
import net.lucode.hackware.magicindicator.MagicIndicator

class DateContainerFragment : BaseListPageContainerFragment<FragmentLiveBinding>() {
    override fun getPanelAnimationViews(): Array<View> =
        arrayOf(binding.ibHomeSearchFriend, binding.ivMessage, binding.topBg, binding.iconRank, binding.magicIndicator)

    override val viewPage: RtlViewPager get() = binding.viewPager
    override val magicIndicator: MagicIndicator get() = binding.magicIndicator
    override fun getLayoutId(): Int = R.layout.fragment_live
    override fun topPanelHeight(): Int = binding.topBg.measuredHeight

    @Subscribe
    fun onEvent(event: HomeEmptyClickEvent) {
        if (event.item == 20) {
            viewPage.currentItem = 0
        }
    }

    override fun onDestroyInMyTask() {
        super.onDestroyInMyTask()
        binding.ivMessage.onDestroy()
    }

    override val subChildFragment: Array<ChildListFragment> by lazy {
        arrayOf(
            ChildListFragment(ResourceUtils.getString(R.string.recommend), buildFragment(HomepageDateFragment::class.java)),
            ChildListFragment(ResourceUtils.getString(R.string.haoyou), buildFragment(HomepageDateIntimateFragment::class.java)),
        )
    }
}
