/*
 * Message entity whose numeric type picks a localized hint through getContentDesc.
 */
package com.ixnetor.common.entity.dynamic

import com.ixtevo.entity.main.PrivilegeBean
import com.ixnetor.common.R
import com.ixnetor.common.util.ResourceUtils

/**
 * Description 消息监听实体
 */
class MomentMessageBean{
    var msgTime: Long = 0
    var type: Int = 0
    var uid: String = ""
    var nickname: String = ""
    var face: String = ""
    var topicId: String = ""
    var commentId: String = ""
    var replyId: String = ""
    var msgId: String = ""
    var text: String = ""
    var content: String? = ""
    var richlevel: Int = 0
    var privilege: PrivilegeBean? = null

    /**
     * Types 3, 4 and 5 share the like hint, and type 7 puts the sender's nickname in front, so
     * nickname "abc" gives "abc@" followed by the at hint; any other type yields an empty string.
     */
    fun getContentDesc(): String {
        return when(type){
            1-> ResourceUtils.getString(R.string.hint_comment)
            2-> ResourceUtils.getString(R.string.hint_reply)
            3,4,5-> ResourceUtils.getString(R.string.hint_like)
            6-> ResourceUtils.getString(R.string.hint_warm)
            7->{
                "$nickname@${ResourceUtils.getString(R.string.hint_at)}"
            }
            else->""
        }
    }
}
