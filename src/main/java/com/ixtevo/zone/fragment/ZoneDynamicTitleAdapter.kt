/*
 * Supplies the tab strip for the zone's dynamic pages: one color-transitioning title per titleList
 * entry and an icon indicator. Tapping a tab moves the vp_dynamic_zone pager to that tab's index,
 * and colors are read through the owning fragment.
 */
package com.ixtevo.zone.fragment

import android.content.Context
import com.duolingo.open.rtlviewpager.RtlViewPager
import com.ixtevo.zone.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.IconIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ZoneDynamicTitleAdapter(
    private val fragment: ZoneFragment, private val titleList: MutableList<*>) : CommonNavigatorAdapter() {
    override fun getCount(): Int = titleList.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ColorTransitionPagerTitleView(context).apply {
            normalColor = fragment.getResColor(R.color.tab_indicator_normal_color)
            selectedColor = fragment.getResColor(R.color.tab_indicator_select_color)
            setSelectedBold(true)
            // Each entry must be a CharSequence or null, since the list is typed MutableList<*>;
            // any other element type throws ClassCastException here.
            text = titleList[index] as CharSequence?
            textSize = 15f
            setOnClickListener {
                // The pager is looked up at click time, so requireView throws if a tab is tapped
                // after the fragment's view is gone.
                fragment.requireView().findViewById<RtlViewPager>(R.id.vp_dynamic_zone).setCurrentItem(index)
            }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator = IconIndicator(context, null)
}
