package com.ixtevo.entity.eventbus

/**
 * 动态状态变化：operateType 1 发布，2 删除，3 点赞变化（带 selfUp 与 up）。
 */
class OnMomentStateChangeEvent(
    val momentId: String?,
    val operateType: Int,
    val selfUp: Int? = null,
    val up: Long? = null,
    val commentId: String? = ""
)
