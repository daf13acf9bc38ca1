/*
 * Nests the record shapes of the db package under one interface, which adds no members of its own.
 * The two data classes get generated equals, hashCode and copy; the other classes are mutable
 * holders that compare by identity. Those marked @JvmField expose public Java fields with no
 * getters or setters. Several carry a json string beside their typed columns.
 */
package com.ixnetor.community.entity.db

import com.ixnetor.community.entity.biz.RecentChat

/**
 * 所有的实体与数据库的接口
 */
interface Table {
    /**
     * uid is the only required value, and draft and json are the only ones that can be reassigned
     * after construction.
     */
    data class UserInfoBean(val flag: Int? = null, val uid: String, val avatar: String? = null, val nickname: String? = null, var draft: String? = null, var json: String? = null)

    /**
     * The RecentType tag is kept at runtime but declares no allowed values, so any Int compiles
     * here; time, content and unreadCount are the fields left mutable.
     */
    /**
     * 最近联系人表
     */
    data class RecentBean(@RecentChat.RecentType val chatType: Int,//最近联系人类型（指到达消息的类型，聊天消息）
                          val targetId: String?,//最近联系人id，相当于消息发送的目标id,邮件发送时候的方框。
                          //保存邮件或会话的草稿状态，如果聊天ui 有未发送的内容且没有进行聊天行为，需要把输入框的内容同步到这里。发送为空字符串，否则将发送的文本暂时保存起来。
                          //如果当前会话有聊天行为，需要更新time,content,unreadCont属性
                          var time: Long,
                          var content: String,//消息的 描述 文字。
                          var unreadCount: Int, val json: String?) {
        override fun toString(): String {
            return "RecentBean{" +
                    "chatType=" + chatType +
                    ", targetId='" + targetId + '\'' +
                    ", time=" + time +
                    ", content='" + content + '\'' +
                    ", unreadCount=" + unreadCount +
                    ", json='" + json + '\'' +
                    '}'
        }
    }

    class BlacklistBean {
        var uid: String? = null
        var face: String? = null
        var nickname: String? = null
    }

    /**
     * 双福消息。Same json, msgid and time shape as YzNotifyBean, plus a msgType.
     * Filled by YzGfMessage.toYzGfBean: msgid and msgType are copied, time is taken from
     * pushInfo.MsgTime, and json holds the whole message so fromYzGfBean can rebuild it.
     */
    class YzGfBean {
        @JvmField
        var json: String? = null
        @JvmField
        var msgid: String? = null
        @JvmField
        var time: Long = 0
        @JvmField
        var msgType: Int = 0
    }

    /**
     * 新消息通知
     */
    class YzNotifyBean {
        @JvmField
        var json: String? = null
        @JvmField
        var msgid: String? = null//消息id，后期用来删除用
        @JvmField
        var time: Long = 0//不是消息到达时间，而是消息生成时间 msgTime
    }

    /**
     * 存储所有单聊消息，未读消息和已读消息分别存不同表格。
     */
    class SingleMessageBean {
        @JvmField
        var fromUid: String? = null//陌生人  targetid
        @JvmField
        var msgType: Int = 0//云信的消息类型  （自定义消息）
        @JvmField
        var msgid: String? = null //聊天记录的uuid，主键【类型+时间】  消息标识

        //服务端ID
        @JvmField
        var serviceId: Long = 0
        @JvmField
        var msgTime: Long = 0//时间
        @JvmField
        var readState: Int = 0//标识是否为已读消息，最彻底的解决办法，还是一个方案解决所有未读消息的问题
        @JvmField
        var timeState: Int = 0//标识消息与上条消息的时间间距 联系人多的时候 无法做到
        @JvmField
        var json: String? = null//存储数据model的json

        override fun toString(): String {
            return "SingleMessageBean{" +
                    "fromUid='" + fromUid + '\''.toString() +
                    ", msgType=" + msgType +
                    ", msgid='" + msgid + '\''.toString() +
                    ", serviceId" + serviceId +
                    ", msgTime=" + msgTime +
                    ", readState=" + readState +
                    ", timeState=" + timeState +
                    ", json='" + json + '\''.toString() +
                    '}'.toString()
        }

        companion object {
            /**
             * readState holds one of these: 0 unread, 1 read. A newly built bean starts as unread
             * because readState defaults to 0.
             */
            const val READ_STATE_UNREAD = 0
            const val READ_STATE_READED = 1
        }
    }

    /**
     * 好友草稿等
     */
    class FriendConfigBean {
        @JvmField
        var uid: String? = null
        @JvmField
        var draft: String? = null

        override fun toString(): String {
            return "FriendConfigBean{" +
                    "uid='" + uid + '\''.toString() +
                    ", draft='" + draft + '\''.toString() +
                    '}'.toString()
        }
    }

    /**
     * 好友关注组
     */
    class SetBean {
        @JvmField
        var setId: String? = null
        @JvmField
        var setName: String? = null

        override fun toString(): String {
            return "SetBean{" +
                    "setId='" + setId + '\''.toString() +
                    ", setName='" + setName + '\''.toString() +
                    '}'.toString()
        }
    }

    class FriendBean {
        @JvmField
        var setId: String? = null
        @JvmField
        var uid: String? = null
        @JvmField
        var face: String? = null
        @JvmField
        var nickname: String? = null
        @JvmField
        var remarkName: String? = null
        @JvmField
        var sex: Int = 0
        @JvmField
        var age: Int = 0
        @JvmField
        var constellation: String? = null
        @JvmField
        var level: Int = 0
        @JvmField
        var lev: Int = 0
        @JvmField
        var friendIsblack: Int = 0

        override fun toString(): String {
            // Prints only some fields, under the label FriendDbBean; setId, sex, lev and
            // friendIsblack are left out of the output.
            return "FriendDbBean{" +
                    "remarkName='" + remarkName + '\''.toString() +
                    ", uid='" + uid + '\''.toString() +
                    ", face='" + face + '\''.toString() +
                    ", nickname='" + nickname + '\''.toString() +
                    ", age=" + age +
                    ", constellation='" + constellation + '\''.toString() +
                    ", level='" + level + '\''.toString() +
                    '}'.toString()
        }
    }

    /**
     * All three values are required at construction and none may be null, unlike the nullable
     * holders around it; Java callers get getters and setters for each.
     */
    class HttpCacheBean(var httpKey: String, var time: Long, var jsonData: String) {
        override fun toString(): String {
            return "HttpCacheBean{" +
                    "httpKey='" + httpKey + '\''.toString() +
                    ", time=" + time +
                    ", jsonData='" + jsonData + '\''.toString() +
                    '}'.toString()
        }
    }

    class DynamicMessageBean {
        /**
         * Every field is nullable, yet each one starts non-null at 0 or an empty string, so a new
         * instance has no nulls until one is assigned.
         */
        var msgTime: Long? = 0
        var uid: String? = ""
        var nickname: String? = ""
        var face: String? = ""
        var topicId: String? = ""
        var commentId: String? = ""
        var content: String? = ""
        var type: Int? = 0
    }

    /**
     * 申请消息
     */
    class FriendApplicationBean {
        @JvmField
        var time: Long = 0
        @JvmField
        var type: Int = 0
        @JvmField
        var uid: String? = null//发申请的人，收验证消息的人
        @JvmField
        var face: String? = null
        @JvmField
        var nickname: String? = null
        @JvmField
        var age: Int = 0
        @JvmField
        var sex: Int = 0
        @JvmField
        var lev: Int = 0
        @JvmField
        var constellation: String? = null
        @JvmField
        var reason: String? = null
        @JvmField
        var readState: Int = 0
        //当前的实际处理状态     ***被申请人在验证消息中处理**FriendVerifyAdapter (1) 申请验证,(2) 已接受验证，显示已接受(是好友) (3)申请被拒绝,显示已拒绝(不是好友)
        @JvmField
        var accessState: Int = 0
        @JvmField
        var isDeadline: Boolean = false
        @JvmField
        var setId: String? = null
        @JvmField
        var applyWay: Int = 0
    }

    /**
     * 陌生人消息
     */
    class StrangerBean {
        @JvmField
        var uid: String? = null
        @JvmField
        var face: String? = null
        @JvmField
        var nickname: String? = null
        @JvmField
        var draft: String? = null
        @JvmField
        var content: String? = null
        @JvmField
        var time: Long = 0
        @JvmField
        var unreadCount: Int = 0
    }

    /**
     * 邮件中心的展示数据
     */
    class YbHongbaoNoticeBean {
        @JvmField
        var msgid: String? = null//keyid
        @JvmField
        var hongbaoKey: String? = null//红包id
        @JvmField
        var json: String? = null//json
        @JvmField
        var time: Long = 0//maxtime

        override fun toString(): String {
            return "YbHongbaoNoticeBean{" +
                    "msgid='" + msgid + '\'' +
                    ", hongbaoKey='" + hongbaoKey + '\'' +
                    ", json='" + json + '\'' +
                    ", time=" + time +
                    '}'
        }
    }
}
