/*
 * Lists the users who liked a moment through data binding. Every row uses item_like_users and is
 * bound to the shared contract view plus its own list entry.
 */
package com.ixtevo.post.adapter

import android.content.Context

import androidx.databinding.ViewDataBinding

import com.ixtevo.entity.moments.LikeUser
import com.ixtevo.post.BR
import com.ixtevo.post.R
import com.ixtevo.post.contract.MomentLikeUsersContract
import com.ixnetor.common.base.BaseRecyclerAdapter

class LikeUsersListAdapter(context: Context, private val likeUserView: MomentLikeUsersContract.View) :
    BaseRecyclerAdapter<LikeUser>(context) {

    override fun onBindView(binding: ViewDataBinding, position: Int) {
        super.onBindView(binding, position)
        // super runs first. Then the contract view goes in as likeUserView so the row layout can
        // call back into it, and mData[position] goes in as user.
        binding.setVariable(BR.likeUserView, likeUserView)
        binding.setVariable(BR.user, mData[position])
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_like_users
    }

    override fun isBindingAdapter(): Boolean = true
}
