/*
 * VChat list adapter built on DynamicItemAdapter. VChatUser rows use item_vchat and a type-1 Item
 * shows the "more" entry. Every other object keeps the superclass's view type, and onBindView sets
 * the bean, position and homepageListView variables.
 */
package com.ixtevo.main.homepage.adapter

import androidx.databinding.ViewDataBinding

import com.ixtevo.entity.main.list.Item
import com.ixtevo.entity.main.list.VChatUser
import com.ixtevo.main.BR
import com.ixtevo.main.R
import com.ixtevo.main.homepage.contract.HomepageListContract
import com.ixtevo.main.moments.DynamicItemAdapter
import com.ixtevo.utils.LogUtils

/**
 * vchat 的adapter
 */
open class VChatAdapter(private val view: HomepageListContract.View) : DynamicItemAdapter(view,view.context) {
    /**
     * Adds the homepage binding variables after the superclass has bound the row.
     */
    override fun onBindView(binding: ViewDataBinding, position: Int) {
        super.onBindView(binding, position)
        LogUtils.i("binding:$binding ->${mData[position]}")
        binding.setVariable(BR.bean, mData[position])
        binding.setVariable(BR.position, position)
        binding.setVariable(BR.homepageListView, view)
    }

    /**
     * Here an Item is accepted only with type 1, so the empty-header type 2 that the mixed list
     * handles throws in this adapter.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = getItem(position)
        return if(bean is VChatUser){
            vChatLayoutId
        }
        else if (bean is Item) {
            if (bean.itemType == 1) { //更多动态
                momentMoreIconLayoutId
            } else {
                throw IllegalArgumentException("這裡的itemType錯誤")
            }
        } else{
            super.getItemViewType(position)
        }
    }
    /**
     * Only forwards to the superclass.
     */
    override fun setData(data: List<Any>) {
        super.setData(data)
    }

    /**
     * vchat
     */
    private val vChatLayoutId: Int
        private get() = R.layout.item_vchat

    private val momentMoreIconLayoutId: Int
        private get() = R.layout.item_moment_more
}
