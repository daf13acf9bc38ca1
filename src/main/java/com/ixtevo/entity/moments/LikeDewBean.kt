package com.ixtevo.entity.moments

/**
 * 可以点赞（送露水）的对象：动态详情或评论。
 */
interface LikeDewBean {
    /** 刚刚在编辑框里发出的 */
    fun isFromEdit(): Boolean
}
