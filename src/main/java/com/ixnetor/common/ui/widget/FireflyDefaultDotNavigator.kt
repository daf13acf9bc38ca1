/*
 * Builds a horizontal tab strip for gift navigation entries on top of the MagicIndicator common
 * navigator. Assigning a list to titles rebuilds the adapter. Each tab then inflates its own
 * layout holding a label and a dot image. Tapping a label reports the tab index through
 * pageIntentCallback and hides that tab's dot, and selection changes swap the label colour. The
 * constructor turns on pivot scrolling and turns off touch following before any adapter is set.
 */
package com.ixnetor.common.ui.widget

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

import com.ixnetor.common.R
import com.ixnetor.common.entity.medal.entity.GiftNavBean

import java.util.ArrayList

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.IconIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class FireflyDefaultDotNavigator : CommonNavigator {

    /**
     * Receives the index of the tab whose label was tapped; when null, a tap only hides the dot.
     */
    var pageIntentCallback: ((page: Int) -> Unit)? = null

    /**
     * Every assignment, null included, replaces the adapter through updateUi. Changing the list in
     * place does not rebuild the tabs.
     */
    var titles: ArrayList<GiftNavBean>? = null
        set(value) {
            field = value
            updateUi()
        }

    constructor(context: Context) : super(context) {
        isEnablePivotScroll = true
        isFollowTouch = false
    }

    private fun updateUi() {
        // A new adapter object is created on each call. When titles is null, getCount returns 0
        // and the strip shows no tabs.
        adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles?.size ?: 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val indicatorTitleView = CommonPagerTitleView(context)
                val inflate = LayoutInflater.from(context)
                // Each tab inflates a fresh copy of the layout, so the label and dot looked up
                // below belong to this tab only.
                indicatorTitleView.setContentView(inflate.inflate(R.layout.layout_gift_panel_nav, null))
                val textView = indicatorTitleView.findViewById<TextView>(R.id.tv_tab_rank_main)
                val indicatorView = indicatorTitleView.findViewById<ImageView>(R.id.iv_tab_feather_indicator)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                textView.text = titles?.get(index)?.titles
                // The dot starts visible only when the entry's isShow is true.
                indicatorView.visibility = if (titles?.get(index)?.isShow!!) View.VISIBLE else View.GONE
                // Only this view's dot is hidden; isShow in the list is unchanged, so a rebuild
                // with the same list shows the dot again.
                textView.setOnClickListener {
                    pageIntentCallback?.invoke(index)
                    indicatorView.visibility = View.GONE
                }

                indicatorTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onEnter(index2: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        // empty
                    }

                    override fun onLeave(index2: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        // empty
                    }

                    // The label switches between the two colour resources as the tab gains or
                    // loses selection.
                    override fun onSelected(index2: Int, totalCount: Int) {
                        textView.setTextColor(getResColor(R.color.firefly_text_color))
                    }

                    override fun onDeselected(index2: Int, totalCount: Int) {
                        textView.setTextColor(getResColor(R.color.home_page_tab_norma_colort))
                    }
                }

                return indicatorTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator =
                    IconIndicator(context,null)
        }

    }

    /**
     * Resolves the colour from this view's resources with a null theme.
     */
    internal fun getResColor(@ColorRes resColor: Int): Int = ResourcesCompat.getColor(resources, resColor, null)

    /**
     * Passes scroll progress unchanged to the base navigator.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }
}
