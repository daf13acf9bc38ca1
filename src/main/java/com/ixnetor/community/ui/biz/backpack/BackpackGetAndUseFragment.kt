/*
 * Hosts a two-tab pager whose pages are web fragments, with a MagicIndicator tab strip above it.
 * initView fills the TITLE list, then initFragments builds the pages and initIndicator attaches
 * the strip. Titles and pages pair up by index, so both lists must be filled in the same order and
 * have equal length. The navigator adapter reads TITLE and the binding lazily, so it only works
 * once initView has run. Tapping a title switches the pager, and ViewPagerHelper keeps the strip
 * in step with swipes.
 */
package com.ixnetor.community.ui.biz.backpack

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.ixnetor.common.base.NullModel
import com.ixnetor.common.base.NullPresenter
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R
import com.ixnetor.community.databinding.FragmentBackpackWebBinding

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.IconIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class BackpackGetAndUseFragment : YzBaseFragment<FragmentBackpackWebBinding, NullModel, NullPresenter>() {
    /**
     * Page instances are kept here and handed to the pager adapter by position.
     */
    private val backpackFragment = ArrayList<YzBaseFragment<*, *, *>>()
    val TITLE = mutableListOf<String>()
    /**
     * Builds one title view per TITLE entry and a single icon indicator for the whole strip.
     */
    private var mAdapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return TITLE.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simpleTitleView = ColorTransitionPagerTitleView(context)
            simpleTitleView.normalColor = getResColor(R.color.home_page_tab_norma_colort)
            simpleTitleView.selectedColor = getResColor(R.color.white)
            simpleTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            simpleTitleView.text = TITLE[index]
            simpleTitleView.textSize = 15f
            simpleTitleView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The captured index is also the page position, so the first title opens the
                    // first fragment.
                    binding.backpackViewPager.currentItem = index
                }
            })
            return simpleTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val bmp = BitmapFactory.decodeResource(resources, R.mipmap.icon_tab_point)
            val indicator: IconIndicator? = if (bmp != null) {
                val _indicator = IconIndicator(context, bmp)
                // Passes the bitmap's height as the indicator's vertical offset.
                _indicator.setmYOffset(bmp.height)
                _indicator
            } else {
                null
            }
            return indicator!!
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_backpack_web
    }

    override fun initView(savedInstance: Bundle?) {
        super.initView(savedInstance)
        binding.backpackBackBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        // The order of entries here sets the tab order and must match the fragment order in
        // initFragments.
        TITLE.add(ResourceUtils.getString(R.string.backpack_receiver))
        TITLE.add(ResourceUtils.getString(R.string.backpack_consume))
        initFragments()
        initIndicator()
    }

    private fun initFragments() {
        // Record type 21 backs the first tab and 22 the second, matching TITLE by index.
        backpackFragment.add(BackpackWebFragment.getBackpackFragment(21))
        backpackFragment.add(BackpackWebFragment.getBackpackFragment(22))
        // Only the visible page reaches RESUMED, while the other page stays at most STARTED, so an
        // off-screen web page is not resumed.
        binding.backpackViewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return backpackFragment[position]
            }

            override fun getCount(): Int {
                return backpackFragment.size
            }
        }
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(context)
        // With adjust mode off, titles keep their own widths rather than splitting the bar evenly.
        commonNavigator.adjustMode = false
        commonNavigator.adapter = mAdapter
        binding.backpackMagicIndicator.navigator = commonNavigator
        // Runs after the pager adapter is set, so the strip follows the pager's pages.
        ViewPagerHelper.bind(binding.backpackMagicIndicator, binding.backpackViewPager)
    }
}
