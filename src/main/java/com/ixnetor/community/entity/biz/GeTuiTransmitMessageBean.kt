/*
 * Plain holder for a message with an integer type, whose codes are the gt_jump_type constants
 * below, and optional user, topic and comment ids kept in data.
 */
package com.ixnetor.community.entity.biz

class GeTuiTransmitMessageBean {
    var type: Int = 0
    var data: DataBean? = null

    class DataBean {
        var userId: String? = ""
        var topicId: String? = ""
        var commentId: String? = ""
    }

    companion object {
        /**
         * 进入直播间:room
         * 任务:task
         */
        const val gt_jump_type_room = 1
        const val gt_jump_type_task = 2
        const val gt_jump_type_chat = 3
        const val gt_jump_type_topic = 4
    }


}
