/*
 * Follow list adapter. Rows are FollowUser entries plus one header Item, and the header shows a
 * count of people that it reads from the Item's payload.
 */
package com.ixtevo.main.homepage.adapter

import androidx.databinding.ViewDataBinding

import com.ixtevo.entity.main.list.FollowUser
import com.ixtevo.entity.main.list.Item
import com.ixtevo.main.databinding.ItemFollowAdapterHeadBinding
import com.ixtevo.main.homepage.contract.HomepageListContract

/**
 * follow 的adapter
 */
class FollowAdapter(view: HomepageListContract.View) : BaseHomepageListAdapter(view) {
    //特殊处理
    override fun onBindView(binding: ViewDataBinding, position: Int) {
        super.onBindView(binding, position)
        // Header rows must carry an Item whose any field is an Int; any other payload makes the
        // cast throw.
        if (binding is ItemFollowAdapterHeadBinding) {
            val item = mData[position] as Item
            val peopleCount = (item.any as Int)
            binding.setPeopleCount(peopleCount)
        }
    }

    //不同的item layout读取不同的布局
    override fun itemLayout(item: Any): Int {
        // FollowUser and any non-Item object get the follow row layout. An Item gets the header
        // layout only when its type is 3, and every other Item type throws.
        var layout = 0
        if (item is FollowUser) {
            layout = getFollowLayoutId()
        } else if (item is Item) {
            if (item.itemType == 3) { //大家都在关注
                layout = getFollowLayoutHeaderId()
            } else {
                throw IllegalArgumentException("這裡的itemType錯誤")
            }
        } else {
            layout = getFollowLayoutId()
        }
        return layout
    }
}
