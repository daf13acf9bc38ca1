/*
 * Supplies tab titles for a MagicIndicator CommonNavigator from a list of gem-box item types. Each
 * title shifts between a normal color and a selected color. When tapped, a title passes its index
 * to callBack, which the owner can replace at any time because it is a var.
 */
package com.ixtevo.gembox.adapter

import android.content.Context

import com.ixtevo.entity.gembox.RespGemBoxTypeBean
import com.ixtevo.gembox.R
import com.ixtevo.utils.DensityUtil
import com.ixnetor.common.util.ResourceUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * description：盲盒发送金额类型适配器
 */
class SendBoxNavigatorAdapter(
    private val titleList: ArrayList<RespGemBoxTypeBean.GemBoxItemBean>,
    var callBack: ((Int) -> Unit)?
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return titleList.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = ColorTransitionPagerTitleView(context).apply {
            normalColor = ResourceUtils.getColor(R.color.gem_box_tab_normal_color)
            selectedColor = ResourceUtils.getColor(R.color.gem_box_tab_select_color)
            // The title text is the item's name, so index must lie within titleList.
            text = titleList[index].name
            // Adds 10dp of padding on each side, converted to pixels for this context.
            setPadding(DensityUtil.dip2px(context, 10f), 0, DensityUtil.dip2px(context, 10f), 0)
            textSize = 15f
            // The index is captured per title view, so the callback receives the tab's position
            // rather than the item itself.
            setOnClickListener {
                callBack?.invoke(index)
            }
        }

        return simplePagerTitleView

    }

    override fun getIndicator(context: Context): IPagerIndicator? {

        // No indicator is drawn under the tabs, so only the title colors show which tab is
        // selected.
        return null
    }

}
