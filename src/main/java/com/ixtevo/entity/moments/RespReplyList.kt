/*
 * Page of reply Comments plus the total reply count.
 */
package com.ixtevo.entity.moments

import com.ixtevo.base.BaseBean

data class RespReplyList(
    val replyList: ArrayList<Comment> = arrayListOf(),
    val replyTotal: Int = 0,
) : BaseBean() {
    /**
     * 补充Comment中未加载的字段
     */
    fun fullReplyList(parentComment: Comment) {
        // Call after parsing so every reply points to its parent Comment; an empty list changes
        // nothing.
        replyList.forEach {
            it.parentComment = parentComment
        }
    }
}
