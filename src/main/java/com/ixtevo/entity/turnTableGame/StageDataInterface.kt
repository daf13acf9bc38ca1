/*
 * Read-only view of one round that a game screen can draw from any implementing class. The
 * remaining bet time is the gap between theStageEndTime and theSystemDate, so 60000 and 45000
 * leave 15000 ms. theBetUserList and theStageWinnerInfo may be null.
 */
package com.ixtevo.entity.turnTableGame

import com.ixtevo.entity.live.BetUserList

/**
 * 一局转盘游戏的状态：下注、倒计时、各轮淘汰结果与胜者。
 */
interface StageDataInterface {
    val theGameId: Int
    /** 每位玩家的下注额 */
    val theBetPrcie: Long
    /** 下注截止时间与服务器当前时间，毫秒 */
    val theStageEndTime: Long
    val theSystemDate: Long
    /** 0 未开始，2 进行中 */
    val theGameStage: Int
    val theUserCount: Int
    /** 开局所需的最少人数 */
    val lowestNeedNum: Int
    /** 奖池 */
    val theBetPrizeCount: Long
    val theBetUserList: List<BetUserList>?
    /** 当前是第几轮，0 为刚开局 */
    val theStageRoundIndex: Int
    /** 每轮被淘汰者的 userId */
    val theNewStageResult: List<String>?
    val theStageWinnerInfo: StageWinnerInfo?
    val theStageWinnerUserPrize: Long
    val theStageWinnerAnchorPrize: Long
    /** 主播获得的 PK 次数，-1 不显示 */
    val theStageWinnerAnchorPkNum: Long
}
