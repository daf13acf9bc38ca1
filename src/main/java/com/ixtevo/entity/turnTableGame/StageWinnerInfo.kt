/*
 * Mutable winner record; the strings start null and anchorId starts at 0.
 */
package com.ixtevo.entity.turnTableGame

/**
 * 转盘一局的胜者，以及胜者所在直播间的主播。
 */
class StageWinnerInfo {
    var nickName: String? = null
    var userFace: String? = null
    var anchorId: Int = 0
    var anchorNickName: String? = null
    var anchorFace: String? = null
}
