/*
 * Carries a topic's like total, own-like flag and just-edited flag.
 */
package com.ixtevo.entity.moments

class LikeBean(
    var topicId: String = "",

    var selfUp: Int = 0,

    var up: Long = 0L,

    var fromEdit: Boolean? = false//是否是刚刚编辑的
)
