/*
 * A paged response whose page data is its shareList of UserList entries, plus a page number.
 */
package com.ixnetor.community.entity.net

import com.ixnetor.common.entity.BaseNextPageEntity

/**
 * 推广列表
 */

class LiveShareUserList : BaseNextPageEntity<UserList>() {

    var shareList: List<UserList>? = null

    var page: Int = 0

    override fun getPageData(): List<UserList>? {
        return shareList
    }
}
