/*
 * Supplies the tab titles for a MagicIndicator common navigator, one per entry in the fragment's
 * TITLE list. Each title view takes its colors from the fragment's resources and sends clicks to
 * BackpackTitleClickListener with this adapter and its tab index.
 */
package com.ixnetor.community.ui.biz.backpack

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue

import com.ixnetor.community.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class BackpackGetAndUseAdapter(private val fragment: BackpackGetAndUseFragment) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // The tab count follows TITLE's size, so getTitleView is only asked for indices inside
        // that list.
        return fragment.TITLE.size
    }


    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // The color-transition title fades between the normal and selected colors set below as the
        // selected tab changes.
        val simplePagerTitleView: SimplePagerTitleView = ColorTransitionPagerTitleView(context)
        simplePagerTitleView.normalColor = fragment.getResColor(R.color.home_page_tab_norma_colort)
        simplePagerTitleView.selectedColor = fragment.getResColor(R.color.white)
        simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        simplePagerTitleView.text = fragment.TITLE[index]
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        simplePagerTitleView.setOnClickListener(BackpackTitleClickListener(this, index))
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        // Returning null draws no indicator, so only the title colors mark the selected tab.
        return null
    }
}
