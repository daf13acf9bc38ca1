/*
 * Lists the integer result codes of network responses, with 1 for success and negative values for
 * failures, grouped further under PK invites and IM authentication.
 */
package com.ixnetor.common;

/**
 * Fields of an interface are implicitly public, static and final. Some codes share a value, such
 * as -116 for chips and like-dew and -3001 for the two call-setup codes, so a code alone does not
 * tell them apart and such pairs cannot both be case labels in one switch.
 */
public interface NetRespConstants {
    /**
     * 成功
     */
    int CODE_SUCCESS = 1;
    /**
     * 钻石不足
     */
    int CODE_NOT_ENOUGH_DIAMONDS = -100;
    /**
     * 金币不足
     */
    int CODE_NOT_ENOUGH_COINS = -101;
    /**
     * 宝箱礼物不足
     */
    int CODE_BAG_GIFT_NOT_ENOUGH = -105;
    /**
     * 筹码不足
     */
    int CODE_NOT_ENOUGH_CHIPS = -116;
    /**
     * 亲密度不足
     */
    int CODE_LIKE_DEW__NOT_ENOUGH = -116;
    /**
     * 已被拉黑
     */
    int CODE_IS_DEFRIEND = -3008;
    /**
     * 正在视频通话中
     */
    int CODE_IS_VIDEO_CALLING = -3017;
    /**
     * 已离开房间
     */
    int CODE_IS_LEAVE_ROOM = -20000;
    /**
     * 你已经被禁言了
     */
    int CODE_HAS_GAG = -20011;
    /**
     * 等级过低
     */
    int CODE_LEVEL_LOW = -20042;
    /**
     * 礼物更新
     */
    int CODE_HOT_DATA_GIFT_UPDATE = -201;
    /**
     * 网络错误
     */
    int CODE_NET_ERROR = -112233;
    /**
     * 支付已完成
     */
    int CODE_HAS_BEEN_PAY = -3004;
    /**
     * preId不存在
     */
    int CODE_PREID_NOT_EXIST = -3005;
    /**
     * 通话已结束
     */
    int CODE_CALL_IS_ALREADY_END = -3006;
    /**
     * 视频通话连接正在被建立，请稍候
     */
    int CODE_IS_CALING = -3013;
    /**
     * 已关注该房间
     */
    int CODE_HAS_FOLLOWED_ROOM = -11022;
    /**
     * 禁止发送空白消息
     */
    int CODE_CANNOT_SEND_EMPTY_MSG = -20027;
    /**
     * 消息内容过长
     */
    int CODE_CONTENT_TOO_LONG = -20028;
    /**
     * 直播已关闭
     */
    int CODE_LIVE_END = -20036;
    /**
     * 支付规定时间到达但没有支付
     */
    int CODE_OVER_TIME_BY_PAY = -3003;
    /**
     * 通话超时
     */
    int CODE_CALL_OVER_TIME = -3007;

    /**
     * 帖子已被删除
     */
    int CODE_MOMENT_DELETED = -6015;

    /**
     * 未设置通话类型
     */
    int CODE_NOT_SETUP_CALL_TYPE = -3001;

    /**
     * 未设置一对一视频速配
     */
    int CODE_NOT_SETTING_ONE_TO_ONE = -3001;

    /**
     * Codes from -5100 to -5114 returned when sending a PK invite, in the same implicit public
     * static final form as the outer codes.
     */
    interface PK{

        /**
         * PK邀请时，该用户拒绝所有人邀请
         */
        int CODE_INVITE_FAIL_REFUSE_ANYBODY = -5100;
        /**
         * PK邀请时，正在PK中
         */
        int CODE_INVITE_FAIL_USER_IN_PK = -5101;

        /**
         * PK邀请时，已被拉黑，拒绝邀请
         */
        int CODE_INVITE_FAIL_REFUSE_DEFRIEND = -5102;

        /**
         * PK邀请时，拒绝该用户的邀请
         */
        int CODE_INVITE_FAIL_USER_REFUSE = -5111;

        /**
         * PK邀请时，该用户已下播
         */
        int CODE_INVITE_FAIL_USER_END_LIVE = -5112;

        /**
         * PK邀请时，该用户版本过低
         */
        int CODE_INVITE_FAIL_USER_LOW_VERSION = -5113;


        /**
         * pk type 为空
         */
        int CODE_PK_TYPE_EMPTY = -5114;
    }

    /**
     * Unlike the interface fields, CODE_AUTH_FAIL is declared without final, so it is not a
     * compile-time constant, cannot serve as a switch case label, and can be reassigned at run
     * time.
     */
    class IM {
        /**
         * IM鉴权失败
         */
        public static int CODE_AUTH_FAIL = -25;
    }
}
