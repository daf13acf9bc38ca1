/*
 * Chooses between the moment and comment like-user endpoints by whether a commentId was given.
 */
package com.ixtevo.post.model

import com.ixtevo.entity.moments.RespLikeUserList
import com.ixtevo.post.contract.MomentLikeUsersContract
import com.ixtevo.post.helper.HttpUtils
import com.ixtevo.rx.ObservableWrapper

/**
 * 评论/动态的点赞用户列表
 */
class MomentLikeUsersModel : MomentLikeUsersContract.Model {
    /**
     * 当commentId为空时，查询动态的点赞用户列表，否则查询评论的点赞用户列表
     */
    override fun requestLikeUsers(momentId: String, commentId: String?, page: Int): ObservableWrapper<RespLikeUserList> {
        // An empty commentId also queries the moment's likers, and the !! cannot throw because
        // null already took this branch.
        return if (commentId.isNullOrEmpty()) HttpUtils.requestMomentLikeUsers(momentId, page)
        else HttpUtils.requestCommentLikeUsers(momentId, commentId!!, page)
    }
}
