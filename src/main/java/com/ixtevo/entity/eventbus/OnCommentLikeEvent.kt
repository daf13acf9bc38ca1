package com.ixtevo.entity.eventbus

/**
 * 评论点赞变化：评论所属动态、评论 id、我是否点赞与点赞数。
 */
class OnCommentLikeEvent(
    val topicId: String?,
    val commentId: String?,
    val selfUp: Int?,
    val up: Long?
)
