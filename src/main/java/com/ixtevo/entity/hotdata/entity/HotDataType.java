package com.ixtevo.entity.hotdata.entity;

/**
 * 热数据的种类。
 */
public enum HotDataType {
    /** 礼物 */
    GIFT_DATA,
    /** 等级 */
    LEVEL_DATA,
    /** 热门页 Banner */
    BANNER_DATA,
    /** 直播间快捷聊天语 */
    LIVE_CHAT_DATA,
    /** 表情 */
    EXPRESSION_DATA
}
