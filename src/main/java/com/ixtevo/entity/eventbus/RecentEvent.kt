/*
 * Event for a change to the recent list: recentEventType selects one of four actions, while
 * recentChat and recentType carry the item being added or updated; type repeats the action for
 * Java readers.
 */
package com.ixtevo.entity.eventbus

import androidx.annotation.IntDef

class RecentEvent(
    @Type val recentEventType: Int, //操作类型
    val targetId: String? = null, //删除用
    val recentChat: Any? = null,
    @JvmField val recentType: Int = 0  //添加或者更新type
) {
    @JvmField val type = recentEventType

    companion object {
        //更新
        const val RECENT_TYPE_UPDATE = 1
        //删除
        const val RECENT_TYPE_DELETE = 2
        //添加
        const val RECENT_TYPE_ADD = 3

        const val RECENT_TYPE_REFRESH = 4

    }

    @IntDef(
        RECENT_TYPE_UPDATE,
        RECENT_TYPE_DELETE,
        RECENT_TYPE_ADD,
        RECENT_TYPE_REFRESH
    )
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Type

}
