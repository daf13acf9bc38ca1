/*
 * Mixed homepage list built on DynamicItemAdapter. The view type is chosen by the item's class:
 * Moment layouts by type, banner, the "more moments" and empty-header Items, live Room and
 * VChatUser. Any other class defers to the superclass. onBindView then sets the same three binding
 * variables that the homepage lists use.
 */
package com.ixtevo.main.homepage.adapter

import androidx.databinding.ViewDataBinding

import com.ixtevo.entity.main.list.Item
import com.ixtevo.entity.main.list.Moment
import com.ixtevo.entity.main.list.RespBanner
import com.ixtevo.entity.main.list.Room
import com.ixtevo.entity.main.list.VChatUser
import com.ixtevo.main.BR
import com.ixtevo.main.R
import com.ixtevo.main.homepage.contract.HomepageListContract
import com.ixtevo.main.moments.DynamicItemAdapter
import com.ixtevo.utils.LogUtils

/**
 * 组合列表的adapter
 */
open class TemAllListAdapter(private val view: HomepageListContract.View) : DynamicItemAdapter(view,view.context) {
    /**
     * Runs after the superclass binding, so these three variables are set last.
     */
    override fun onBindView(binding: ViewDataBinding, position: Int) {
        super.onBindView(binding, position)
        LogUtils.i("binding:$binding ->${mData[position]}")
        binding.setVariable(BR.bean, mData[position])
        binding.setVariable(BR.position, position)
        binding.setVariable(BR.homepageListView, view)
    }

    /**
     * Each returned layout id also serves as the view type.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = getItem(position)
        return if (bean is Moment) {
            getMomentLayoutId(bean)
        } else if (bean is RespBanner) {
            bannerLayoutId
        } else if (bean is Item) {
            // Type 1 shows the "more moments" entry and type 2 an empty header. Any other Item
            // type throws.
            if (bean.itemType == 1) { //更多动态
                momentMoreIconLayoutId
            }else if(bean.itemType == 2){
                R.layout.item_emtpy_header
            } else {
                throw IllegalArgumentException("這裡的itemType錯誤")
            }
        } else if(bean is Room){
            liveRoomLayoutId
        } else if (bean is VChatUser) {
            vChatLayoutId
        }
        else {
            // Objects of other classes keep the superclass's own view type.
            super.getItemViewType(position)
        }
    }


    /**
     * Same mapping as the homepage base adapter: 1 is html, 2 is picture and 3 is video, and any
     * other type gives 0.
     */
    protected fun getMomentLayoutId(moment: Moment): Int {
        var layoutId = 0
        when (moment.type) {
            1 -> layoutId = R.layout.item_moments_html
            3 -> layoutId = R.layout.item_moments_video
            2 -> layoutId = R.layout.item_moments_picture
            else -> {
            }
        }
        return layoutId
    }

    protected val momentMoreIconLayoutId: Int
        protected get() = R.layout.item_moment_more


    /**
     * banner
     */
    protected val bannerLayoutId: Int
        protected get() = R.layout.item_banner

    /**
     * vchat
     */
    private val vChatLayoutId: Int
        private get() = R.layout.item_vchat

    protected val liveRoomLayoutId: Int
        protected get() = R.layout.item_live
}
