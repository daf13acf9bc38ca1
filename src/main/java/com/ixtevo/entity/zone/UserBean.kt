/*
 * Every field is nullable and mutable, so a field missing from the answer stays null.
 */
package com.ixtevo.entity.zone

/**
 * 被拉黑的用户。
 */
class UserBean {
    var uid: String? = null
    var face: String? = null
    var nickname: String? = null
}
