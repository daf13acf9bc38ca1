/*
 * Models one entry of the recent-chat list: the chat's type and target id, last message time and
 * preview, unread count, draft and avatar. Two entries count as the same chat by targetId when it
 * is set, otherwise by chatType. toChatInfo hands the target's id, title and face on to
 * ChatInfo.build.
 */
package com.ixnetor.community.entity.biz

import com.ixtevo.entity.ChatInfo

class RecentChat {
    @JvmField
    var chatType: Int = 0 //最近联系人类型

    @JvmField
    var targetId: String? = null //最近联系人所绑定的id，单聊为uid 群为gid 系统消息为消息类型
    @JvmField
    var time: Long = 0 //最后一条消息时间
    @JvmField
    var unreadCount: Int = 0 //未读消息总数
    @JvmField
    var json: String? = null  //json数据
    @JvmField
    var title: String? = null  //标题 单聊 昵称 群聊群名 系统消息
    @JvmField
    var content: String? = null //最后一条消息简要 用于显示
    @JvmField
    var draft: String? = null //草稿
    @JvmField
    var face: String? = null //对方头像


    override fun toString(): String {
        return "RecentChat{" +
                ", chatType=" + chatType +
                ", time=" + time +
                ", targetId='" + targetId + '\'' +
                ", unreadCount=" + unreadCount +
                ", json='" + json + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", draft='" + draft + '\'' +
                ", face='" + face + '\'' +
                '}'
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class RecentType()


    /**
     * 判断是否为同一个聊天
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        /**
         * Only this side's targetId picks the branch: "42" against "42" is equal whatever
         * chatType, while a null or empty targetId here makes two entries with chatType 20 equal
         * even if the other has a targetId. A null targetId yields null from ?.isEmpty(), which !=
         * false counts as empty.
         */
        val chat = other as RecentChat?

        //如果targetId有值，按targetId比较，否则按聊天类型比较
        return if (!(this.targetId == null || this.targetId?.isEmpty() != false)) this.targetId == chat!!.targetId else chat!!.chatType == this.chatType
    }

    /**
     * Uses the same key as equals: targetId when it is set, otherwise chatType.
     */
    override fun hashCode(): Int {
        val id = targetId
        return if (!id.isNullOrEmpty()) id.hashCode() else chatType
    }



    fun toChatInfo(): ChatInfo {
        return ChatInfo.build(targetId, title, face, 0)
    }
    companion object {
        //最近联系人类型
        const val SINGLE_CHAT = 0 //单聊

        const val SYSTEM_YZ_GF = 14 //系统消息

        const val SYSTEM_YZ_NOTIFY = 20
        const val SYSTEM_YZ_CUSTOMER_SERVICE = 21

        //某人和本账号通话的记录
        const val SINGLE_LIVE_CALL_RECORD = 22

        //分享点萤火虫会话
        const val FIREFLY_SHARE = 23
    }

}
