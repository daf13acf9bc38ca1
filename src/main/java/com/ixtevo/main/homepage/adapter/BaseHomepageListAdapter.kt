/*
 * Base for homepage lists that use data binding. Each row's view type is the layout resource id
 * that a subclass's itemLayout returns for that item. onBindView sets the item, its position and
 * the contract view into the bean, position and homepageListView variables. Protected helpers map
 * each content kind (moment, banner, follow, vchat, live room) to its layout.
 */
package com.ixtevo.main.homepage.adapter

import androidx.databinding.ViewDataBinding

import com.ixtevo.entity.main.list.Moment
import com.ixtevo.main.BR
import com.ixtevo.main.R
import com.ixtevo.main.homepage.contract.HomepageListContract
import com.ixtevo.utils.LogUtils
import com.ixnetor.common.base.BaseRecyclerAdapter

/**
 * 首页各列表公用基类
 */
abstract class BaseHomepageListAdapter(val view: HomepageListContract.View) : BaseRecyclerAdapter<Any>(view.context!!) {
    /**
     * Every layout bound here is expected to declare the bean, position and homepageListView
     * variables.
     */
    override fun onBindView(binding: ViewDataBinding, position: Int) {
        super.onBindView(binding, position)
        LogUtils.i("binding:$binding ->${mData[position]}")
        binding.setVariable(BR.bean, mData[position])
        binding.setVariable(BR.position, position)
        binding.setVariable(BR.homepageListView, view)
    }

    override fun isBindingAdapter(): Boolean {
        return true
    }

    /**
     * The layout id doubles as the view type, so two item kinds that share a layout also share a
     * view type.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = mData[position]
        return itemLayout(bean)
    }

    abstract fun itemLayout(item: Any): Int

    /**
     * Maps moment type 1 to html, 2 to picture and 3 to video. Any other type gives 0, which is
     * not a valid layout id.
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

    /**
     * banner
     */
    protected fun getBannerLayoutId(): Int {
        return R.layout.item_banner
    }

    /**
     * follow
     */
    protected fun getFollowLayoutId(): Int {
        return R.layout.item_follow
    }

    protected fun getFollowLayoutHeaderId(): Int {
        return R.layout.item_follow_adapter_head
    }

    /**
     * vchat
     */
    protected fun getVChatLayoutId(): Int {
        return R.layout.item_vchat
    }

    protected fun getLiveRoomLayoutId(): Int {
        return R.layout.item_live
    }

    protected val momentMoreIconLayoutId: Int
        protected get() = R.layout.item_moment_more

    private fun log(msg: String) {
        LogUtils.i("BaseHomepageListAdapter->$msg")
    }
}
