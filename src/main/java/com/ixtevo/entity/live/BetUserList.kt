/*
 * Mutable bettor record whose userId starts at 0 and whose strings start null.
 */
package com.ixtevo.entity.live

/**
 * 转盘游戏中已下注的一位玩家。
 */
class BetUserList {
    var userId: Long = 0
    var nickName: String? = null
    var userFace: String? = null
    /** 玩家所在的直播间 */
    var roomId: String? = null
}
