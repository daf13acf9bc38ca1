/*
 * Response codes returned by the server: 1 means success and every other code here is negative.
 * Ranges include -100s for coins, diamonds, gifts and chips; -3000s for calls; -5100s for PK
 * invitations, nested in PK; and -20000s for room and chat limits. Fields of this interface and of
 * PK are implicitly public static final.
 */
package com.ixnetor.community.constant;

/**
 * 网络响应码的常量类
 */
public interface NetRespConstants {
    /**
     * 成功
     */
    int CODE_SUCCESS = 1;
    /**
     * 金币不足
     */
    int CODE_NOT_ENOUGH_COINS = -101;
    /**
     * 钻石不足
     */
    int CODE_NOT_ENOUGH_DIAMONDS = -100;

    /**
     * 该用户已被禁言
     */
    int CODE_HAS_GAG = -20011;

    /**
     * 你已经不在直播间
     */
    int CODE_IS_LEAVE_ROOM = -20000;

    /**
     * 该房间已经关注过
     */
    int CODE_HAS_FOLLOWED_ROOM = -11022;

    /**
     * 礼物不足
     */
    int CODE_BAG_GIFT_NOT_ENOUGH = -105;

    /**
     * 直播已结束
     */
    int CODE_LIVE_END = -20036;

    /**
     * 资产不足
     */
    int CODE_NOT_ENOUGH_CHIPS = -116;

    /**
     * 热点数据礼物活动更新
     */
    int CODE_HOT_DATA_GIFT_UPDATE = -201;

    /**
     * 该用户等级不足，无法在该直播间发言
     */
    int CODE_LEVEL_LOW = -20042;

    /**
     * 通话已经结束，不能再通话
     */
    int CODE_CALL_IS_ALREADY_END = -3006;
    /**
     * 通话已经超时
     */
    int CODE_CALL_OVER_TIME = -3007;
    /**
     * 支付超时
     */
    int CODE_OVER_TIME_BY_PAY = -3003;

    /**
     * 不能发空消息
     */
    int CODE_CANNOT_SEND_EMPTY_MSG = -20027;

    /**
     * 已被扣费
     */
    int CODE_HAS_BEEN_PAY = -3004;

    /**
     * 未设置通话类型
     */
    int CODE_NOT_SETUP_CALL_TYPE = -3001;
    /**
     * 发送的内容过长
     */
    int CODE_CONTENT_TOO_LONG = -20028;
    /**
     * 好友关系不存在
     */
    int CODE_PREID_NOT_EXIST = -3005;
    /**
     * 已和对方解除好友关系
     */
    int CODE_IS_DEFRIEND = -3008;
    /**
     * 正在通话
     */
    int CODE_IS_CALING = -3013;
    /**
     * PK相关响应码
     */
    interface PK{

        /**
         * 直播类型不能为空
         */
        int CODE_PK_TYPE_EMPTY = -5114;
        /**
         * 低版本不支持
         */
        int CODE_INVITE_FAIL_USER_LOW_VERSION = -5113;
        /**
         * 用户结束直播
         */
        int CODE_INVITE_FAIL_USER_END_LIVE = -5112;
        /**
         * 用户拒绝邀请
         */
        int CODE_INVITE_FAIL_USER_REFUSE = -5111;
        /**
         * 用户已在PK中
         */
        int CODE_INVITE_FAIL_USER_IN_PK = -5101;
        /**
         * 拒绝任何PK
         */
        int CODE_INVITE_FAIL_REFUSE_ANYBODY = -5100;
        /**
         * 拒绝PK该好友
         */
        int CODE_INVITE_FAIL_REFUSE_DEFRIEND = -5102;
    }

    /**
     * The nested class is implicitly public static, but CODE_AUTH_FAIL is not final. It is
     * therefore no compile-time constant and cannot serve as a switch case label; read it as
     * NetRespConstants.IM.CODE_AUTH_FAIL.
     */
    class IM {
        /**
         * 鉴权失败
         */
        public static int CODE_AUTH_FAIL = -25;
    }
}
