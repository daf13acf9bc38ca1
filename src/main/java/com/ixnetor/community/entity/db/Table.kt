/*
 * Nests the record shapes of the db package under one interface, which adds no members of its own.
 * The two data classes get generated equals, hashCode and copy; the other classes are mutable
 * holders that compare by identity. Those marked @JvmField expose public Java fields with no
 * getters or setters. Several carry a json string beside their typed columns.
 */
package com.ixnetor.community.entity.db

import com.ixnetor.community.entity.biz.RecentChat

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
    data class RecentBean(@RecentChat.RecentType val chatType: Int,//最近联系人类型
                          val targetId: String?,//最近联系人id
                          var time: Long, var content: String, var unreadCount: Int, val json: String?)

    class BlacklistBean {
        var uid: String? = null
        var face: String? = null
        var nickname: String? = null
    }

    /**
     * Same json, msgid and time shape as YzNotifyBean, plus a msgType.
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

    class YzNotifyBean {
        @JvmField
        var json: String? = null
        @JvmField
        var msgid: String? = null
        @JvmField
        var time: Long = 0
    }

    class SingleMessageBean {
        @JvmField
        var fromUid: String? = null
        @JvmField
        var msgType: Int = 0
        @JvmField
        var msgid: String? = null //聊天记录的uuid

        //服务端ID
        @JvmField
        var serviceId: Long = 0
        @JvmField
        var msgTime: Long = 0
        @JvmField
        var readState: Int = 0
        @JvmField
        var timeState: Int = 0
        @JvmField
        var json: String? = null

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
             * readState holds one of these: 0 unread, 1 read.
             */
            const val READ_STATE_UNREAD = 0
            const val READ_STATE_READED = 1
        }
    }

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
     * holders around it.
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
}
