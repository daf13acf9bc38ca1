/*
 * Supplies a MagicIndicator CommonNavigator with the homepage tab titles. Each title view inflates
 * tab_home_text, shows its string and restyles itself through its change listener: 20sp bold in
 * the selected color when selected, 14sp normal when deselected. Clicks pass the tab index to the
 * optional listener. No indicator is drawn because getIndicator returns null.
 */
package com.ixtevo.main.homepage.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView

import com.ixtevo.main.R
import com.ixtevo.utils.CollectionsUtils
import com.ixnetor.common.util.ResourceUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 首页标题列表的一些操作
 */
class HomeTabTitleAdapter : CommonNavigatorAdapter {
    private val mContext: Context
    /**
     * A private copy of the titles, so getCount is fixed when the adapter is built.
     */
    private val mTitleList: MutableList<String> = ArrayList()
    private val mTitleClickListener: TabTitleClickListener?



    constructor(mContext: Context, titleList: List<String>, mTitleClickListener: TabTitleClickListener?) {
        this.mContext = mContext
        this.mTitleClickListener = mTitleClickListener
        // The titles are copied only when the list is non-empty; otherwise the adapter reports
        // zero tabs.
        if (!CollectionsUtils.isEmpty(titleList)) {
            mTitleList.clear()
            mTitleList.addAll(titleList)
        }
    }

    override fun getCount(): Int {
        return mTitleList.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // Uses the stored mContext rather than the context argument for both the view and the
        // inflater.
        val commonTabTitleView = CommonPagerTitleView(mContext)
        val customLayout = LayoutInflater.from(mContext).inflate(R.layout.tab_home_text, null)
        val tabView = customLayout.findViewById<TextView>(R.id.tv_tab_home_name)
        tabView.text = mTitleList[index]
        // Tab 0 gets the selected style when it is created, so it looks selected before any
        // selection callback arrives.
        if (index == 0) { //第一个tab默认选中
            setTabStyle(tabView, 20f, R.color.tab_indicator_select_color, Typeface.BOLD)
        }
        commonTabTitleView.setContentView(customLayout)
        // The index is captured per view. With no listener set, the click is ignored.
        commonTabTitleView.setOnClickListener { if (mTitleClickListener != null) mTitleClickListener.onTabTitleClick(index) }
        commonTabTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                setTabStyle(tabView, 20f, R.color.tab_indicator_select_color, Typeface.BOLD)
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                setTabStyle(tabView, 14f, R.color.tab_indicator_normal_color, Typeface.NORMAL)
            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
        })
        return commonTabTitleView
    }

    /**
     * Text size is in sp. The color resource is resolved through ResourceUtils, and the weight is
     * set on the view's Paint, so invalidate is called to redraw.
     */
    fun setTabStyle(tabView: TextView, textSize: Float, colorRes: Int, typeFaceValue: Int) {
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        tabView.setTextColor(ResourceUtils.getColor(colorRes))
        val paint = tabView.paint
        paint.typeface = Typeface.defaultFromStyle(typeFaceValue)
        tabView.invalidate()
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }

    /**
     * Receives the position of the tapped title.
     */
    interface TabTitleClickListener {
        fun onTabTitleClick(index: Int)
    }

}
