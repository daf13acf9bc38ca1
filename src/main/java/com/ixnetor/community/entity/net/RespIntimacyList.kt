/*
 * A paged response of friend entries: getPageData hands the paging base class followList, so a
 * null followList gives null page data. Each entry carries profile fields, last chat time and
 * content, a draft, an unread count, and live and video states, with uid defaulting to an empty
 * string.
 */
package com.ixnetor.community.entity.net

import com.ixnetor.common.entity.BaseNextPageEntity

class RespIntimacyList : BaseNextPageEntity<RespIntimacyList.IntimacyFriendBean>() {

    override fun getPageData(): List<IntimacyFriendBean>? {
        return followList
    }

    var followList: List<IntimacyFriendBean>? = null

    class IntimacyFriendBean {

        var face: String? = null

        var nickname: String? = null

        var lev: Int = 0

        var level: Int = 0

        /**
         * 最近联系时间
         */
        var lastChatTime: Long = 0

        /**
         * 最近联系内容
         */
        var recentContent: String? = null
        /**
         * 草稿
         */
        var draft: String? = null

        /**
         * 未读数
         */
        var unReadCount: Int = 0

        /**
         * 是否在直播
         */
        var liveState: Int = 0

        /**
         * 是否在v聊
         */
        var videoState: Int = 0

        var uid: String = ""
    }
}
