/*
 * One user row with profile fields, a privilege and an isSelected flag that starts false.
 */
package com.ixnetor.community.entity.net

import com.ixtevo.entity.Privilege

/**
 * 推广用户列表
 */

class UserList {
    var nickname: String = ""
    var face: String = ""
    var level: Int = 0
    var lev: Int = 0
    var isSelected: Boolean = false
    var uid: Long = 0
    var privilege: Privilege? = null
}
