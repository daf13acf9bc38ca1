/*
 * Hosts the channel section's three tabbed lists (titled moments, follow and haoyou) in a view
 * pager with a magic indicator, supplying the hooks BaseListPageContainerFragment needs. It
 * registers itself on the event bus for its whole lifetime, from onCreate to onDestroy. This lets
 * label clicks and empty-page clicks move the pager back to the first tab. Only the first tab is
 * given this fragment's arguments.
 */
package com.ixtevo.main.homepage.fragment

import android.os.Bundle
import android.view.View
import com.duolingo.open.rtlviewpager.RtlViewPager
import com.ixtevo.entity.eventbus.HomeEmptyClickEvent
import com.ixtevo.entity.eventbus.LabelClickEvent
import com.ixtevo.main.R
import com.ixtevo.main.databinding.FragmentShareContainerBinding
import com.hwangjr.rxbus.annotation.Subscribe
import com.ixnetor.common.util.ResourceUtils
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 频道 视图实现类
 */
class ShareContainerFragment : BaseListPageContainerFragment<FragmentShareContainerBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregisterEventBus in onDestroy, so the @Subscribe handlers below only run
        // between these two callbacks.
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    fun showShare(){
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    @Subscribe
    fun onEvent(labelClick: LabelClickEvent) {
        // Any label click returns to tab 0, because pageIndexAll is never reassigned in this
        // class.
        viewPage.currentItem = pageIndexAll
    }

    private var pageIndexAll = 0
    private val pageIndexFollowed = 1
    private val pageIndexIntimate = 2


    @Subscribe
    fun onEvent(event: HomeEmptyClickEvent) {
        // Only events whose item equals 30 act here; other values leave the current tab unchanged.
        if (event.item == 30) {
            viewPage.currentItem = 0
        }
    }

    /**
     * Four top-panel views are handed to the base class to animate.
     */
    override fun getPanelAnimationViews(): Array<View> {
        return binding.run {
            arrayOf(
                topBg, magicIndicator, plus, ivMessage,
            )
        }
    }


    override val viewPage: RtlViewPager get() = binding.viewPager
    override val magicIndicator: MagicIndicator get() = binding.magicIndicator
    override fun getLayoutId(): Int = R.layout.fragment_share_container
    /**
     * measuredHeight is 0 until topBg has been measured, so a call before layout returns 0.
     */
    override fun topPanelHeight(): Int = binding.topBg.measuredHeight

    override fun onDestroyInMyTask() {
        super.onDestroyInMyTask()
        // Forwards teardown to ivMessage's own onDestroy after the base class cleanup has run.
        binding.ivMessage.onDestroy()
    }

    override
    /**
     * Built once, on first access; the first tab's arguments are taken from this fragment at that
     * moment.
     */
    val subChildFragment: Array<ChildListFragment> by lazy {
        arrayOf(
            ChildListFragment(
                ResourceUtils.getString(R.string.moments), buildFragment(
                    HomepageSharesListFragment::class.java
                ).also {
                    it.arguments = this.arguments
                })
            , ChildListFragment(
                ResourceUtils.getString(R.string.follow), buildFragment(
                    HomepageShareFollowFragment::class.java
                )
            )
            , ChildListFragment(
                ResourceUtils.getString(R.string.haoyou), buildFragment(
                    HomepageShareIntimateFragment::class.java
                )
            )
        )
    }
}
