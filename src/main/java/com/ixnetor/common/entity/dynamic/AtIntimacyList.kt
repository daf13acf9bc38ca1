/*
 * Paged list entity whose page data is followList, a list of IntimacyFriendBean records holding
 * profile, chat and live-state fields; getPageData returns null until followList is set.
 */
package com.ixnetor.common.entity.dynamic

import com.ixnetor.common.entity.BaseNextPageEntity

class AtIntimacyList : BaseNextPageEntity<AtIntimacyList.IntimacyFriendBean>() {
    var followList: MutableList<IntimacyFriendBean>? = null

    override fun getPageData(): MutableList<IntimacyFriendBean>? = this.followList

    class IntimacyFriendBean {
        var nickname: String? = null
        var face: String? = null
        var uid: String = ""
        var lev: Int = 0
        var level: Int = 0
        var lastChatTime: Long = 0
        var unReadCount: Int = 0
        var recentContent: String? = null
        var draft: String? = null
        var videoState: Int = 0
        var liveState: Int = 0
    }
}
