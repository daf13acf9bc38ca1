/*
 * Binds UserList entries as share targets, each row showing a face, a nickname and a selection
 * mark taken from the item's isSelected flag. Tapping a row flips that flag and keeps mChoosed in
 * step by adding or removing the same object. selectAll sets the flag on at most the first
 * MAX_SELECT_NUM rows. Every change calls notifyItemChanged so the mark is redrawn on the next
 * bind.
 */
package com.ixnetor.community.ui.biz.live.adapter

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.image.YzImageView
import com.ixtevo.image.widget.FrescoImageView
import com.ixnetor.common.base.BaseRecyclerAdapter
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.community.R
import com.ixnetor.community.entity.net.UserList

class LiveShareListAdapter(context: Context):BaseRecyclerAdapter<UserList>(context) {

    companion object {
        /**
         * Cap on the rows selectAll touches: with 45 items, only indices 0 to 29 change.
         */
        const val MAX_SELECT_NUM = 30
    }

    /**
     * 选中分享的用户
     */
    val mChoosed:ArrayList<UserList> by lazy {
        ArrayList<UserList>()
    }

    val userMap by lazy {
        HashMap<String, UserList>()
    }


    fun addMap() {

        for (data in mData){

        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UserList?, position: Int) {
        super.onBindViewHolder(holder, item, position)
        item?.let {
            val face = holder.itemView.findViewById<FrescoImageView>(R.id.share_adapter_face)
            val nickname = holder.itemView.findViewById<YzTextView>(R.id.share_adapter_nickname)
            val isSelect = holder.itemView.findViewById<YzImageView>(R.id.share_list_select)
            val itemLayout = holder.itemView.findViewById<ConstraintLayout>(R.id.share_item)

            FrescoImageLoader.showAnimWithDraweeView(face,
                ResourceUrlGetter.getResourceUrl(it.face))
            nickname.text = it.nickname
            isSelect.isSelected = it.isSelected

            // The listener captures the position given at bind time, so clickItem acts on whatever
            // item sits at that index of mData when tapped.
            itemLayout.setOnClickListener {
                clickItem(position)
            }
        }

    }

    /**
     * 点击 Item 选中状态改变
     */
    fun clickItem(position: Int) {

        // The old state decides the list operation: a selected item is removed from mChoosed, an
        // unselected one appended, and only then is the flag inverted.
        if (mData[position].isSelected) {
            mChoosed.remove(mData[position])
        } else {
            mChoosed.add(mData[position])
        }

        mData[position].isSelected = !mData[position].isSelected
        notifyItemChanged(position)
    }

    /**
     * 全部分享
     */
    fun selectAll(isSelected:Boolean) {

        // Loop count is min(size, MAX_SELECT_NUM); an empty list gives 0 and nothing changes.
        val maxSize = if (mData.size > MAX_SELECT_NUM) MAX_SELECT_NUM else mData.size
        for (index in 0 until maxSize) {
            if (mData[index].isSelected != isSelected) {
                if (isSelected) mChoosed.add(mData[index]) else mChoosed.remove(mData[index])
            }
            mData[index].isSelected = isSelected
            notifyItemChanged(index)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.adapter_live_share_list
    }
}
