/*
 * Builds the tab titles for a rank-list navigator and, on some tabs, an arrow that opens a popup
 * for choosing which period the board shows. Each title switches between pink bold and black
 * normal text as the pager selects it. It shows its arrow only where checkShowArrow allows.
 * Tapping the arrow opens a lazily built SmartPopupWindow holding a RankTimeSelectView. The chosen
 * option is stored per monthly or weekly board, renames the tab and is passed to onRankTimeSelect,
 * so setRankMonthOrWeek must track the current board.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.ixtevo.utils.LogUtils
import com.gavin.com.smartpopupwindow.SmartPopupWindow
import com.ixnetor.common.base.BaseFragment
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R
import com.ixnetor.community.ui.widget.rank_list.RankTimeSelectView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class RankIndicatorAdapter(private val fragment: Fragment, var rankType :Int, private var titleList : List<String>?, var anchorView: View, private val titleClickListener:((Int) -> Unit)? = null) : CommonNavigatorAdapter() {
    private var rankTimeSelectView //排行榜时间选择
            : RankTimeSelectView? = null

    /**
     * Set by setRankMonthOrWeek: 8 when the position is 2, otherwise 7; it decides whether
     * monthPoi or weekPoi is read and written.
     */
    var rankMonthType : Int = 0

    /**
     * poi is the option handed to the popup when it opens; weekPoi and monthPoi keep the last
     * choice for each board, so reopening starts where the user left it.
     */
    var poi :Int = 0
    var weekPoi:Int = 0
    var monthPoi:Int = 0
    private var popupWindow //时间选择弹窗
            : SmartPopupWindow? = null
    /**
     * 月榜或者周榜时间选择回调
     */
    var onRankTimeSelect : ((time :Int ,offset :Int) -> Unit)? = null


    /**
     * Returning null means the navigator draws no indicator under the tabs; selection shows only
     * through the title styling.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)
        val customLayout = LayoutInflater.from(context).inflate(R.layout.tab_video_rank_indicator, null)
        commonPagerTitleView.setContentView(customLayout)
        val tabView = commonPagerTitleView.findViewById<TextView>(R.id.tv_tab_video_rank)
        tabView.text = titleList!![index]
        val arrowView = commonPagerTitleView.findViewById<ImageView>(R.id.iv_tab_arrow)
        arrowView.isSelected = false
        if (checkShowArrow(index)){
            arrowView.visibility = View.VISIBLE
        }else{
            arrowView.visibility = View.GONE
        }
        // Each tap flips the arrow's selected state; only a tap that turns it on opens the popup,
        // and the dismiss listener turns it off again.
        arrowView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                LogUtils.i("arrowView--->" + v.isSelected)
                v.isSelected = !v.isSelected
                if (v.isSelected) {
                    if (rankMonthType == 7) {
                        poi = monthPoi
                    } else {
                        poi = weekPoi
                    }
                    showRankTimeSelectView(tabView, v,index, poi)
                }
            }
        })
        tabView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                titleClickListener?.let { it(index) }
            }
        })
        commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener{
            override fun onSelected(index: Int, totalCount: Int) {
                tabView.setTextColor(ResourceUtils.getColor(R.color.footseen_pink13))
                tabView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                if ( checkShowArrow(index)){
                    arrowView.visibility = View.VISIBLE
                    arrowView.isSelected = false
                }
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                tabView.setTextColor(ResourceUtils.getColor(R.color.black1))
                tabView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                if (checkShowArrow(index)){
                    // INVISIBLE rather than GONE keeps the arrow's space, so the tab does not
                    // change width when it loses selection.
                    arrowView.visibility = View.INVISIBLE
                    arrowView.isSelected = false
                }
            }

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            }
        })

        return commonPagerTitleView
    }
    override fun getCount(): Int {
        return titleList?.size ?: 0
    }


    fun setRankMonthOrWeek(position: Int) {
        if (position == 2) {
            rankMonthType = 8 //周榜
        } else {
            rankMonthType = 7
        }
    }

    /**
     * && binds tighter than ||: rankType 1 or 2 shows arrows on tabs 2 and 3, rankType 3 only on
     * tab 0; rankType 3 with index 2 gives false.
     */
    fun checkShowArrow(index: Int): Boolean {
       return  (rankType == 1 || rankType == 2) && (index == 3 || index == 2) || rankType == 3 && index == 0
    }

    private fun showRankTimeSelectView(titleView: TextView,arrowView: View, index: Int,poi : Int) {
        // The popup and its selector are built only when none exists; since the dismiss listener
        // clears popupWindow, each opening rebuilds them with the current index and poi, and the
        // callback below refers to the tab that opened it.
        if (popupWindow == null) {
            // The fragment must be attached here and must be a BaseFragment for the popup builder
            // below.
            rankTimeSelectView = RankTimeSelectView(fragment.context!!)
            rankTimeSelectView!!.initData(rankType,index,poi) {
                LogUtils.i("showRankTime$it")
                popupWindow!!.dismiss()
                if (rankMonthType == 7) {
                    monthPoi = it
                } else {
                    weekPoi = it
                }
                // Option 1 picks the previous period: rankType 1 on tab 3 gets the last-month
                // title, while tab 2 or rankType 3 gets last-week; any other option restores the
                // current month or week title.
                if (it == 1) {
                    if (rankType != 3 && index !=2) {
                        titleView.text = ResourceUtils.getString(R.string.last_month_rank)
                    }else{
                        titleView.text = ResourceUtils.getString(R.string.last_week_rank)
                    }
                } else {
                    if (rankType != 3 && index !=2){
                        titleView.text = ResourceUtils.getString(R.string.rank_month)
                    }else{
                        titleView.text = ResourceUtils.getString(R.string.rank_week)
                    }
                }
                // Passes the chosen option and the tab index, the latter arriving as the offset
                // parameter.
                onRankTimeSelect?.let {a-> a(it,index) }
            }
            popupWindow = SmartPopupWindow.Builder.build((fragment as BaseFragment<*,*,*>).baseActivity, rankTimeSelectView).setSize(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
                    .setOutsideTouchDismiss(true)
                    .setAlpha(0.4f)
                    .createPopupWindow()
            popupWindow!!.setOnDismissListener(
                    PopupWindow.OnDismissListener { // dismiss 时箭头状态还原
                        popupWindow = null
                        arrowView.isSelected = false
                    })
        }
        popupWindow!!.showAtAnchorView(anchorView, 2, 0)
    }
}
