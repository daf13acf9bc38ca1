/*
 * Command identifiers for server messages, grouped by range: 0 is the heartbeat and the 1000s
 * cover login and session control. The 2000s carry chat, friend, call and push notifications, 3000
 * is recharge and the 4000s are broadcasts. The 5000s hold recommendations and activity refresh,
 * and 12000 is account sync.
 */
package com.ixnetor.community.constant;

/**
 * As interface fields, each is implicitly public static final and works as a switch case label.
 * All values here are distinct, so one switch can list every one. Declaration order does not
 * follow numeric order; for example, 2012 is declared after 12000.
 */
public interface CommandID{

    /**
     * 心跳id
     */
    int CONNECT_HEART = 0;
    /**
     * 授权登录
     */
    int AUTHEN_LOGIN = 1000;
    /**
     * 强制下线
     */
    int FORCE_OFFLINE = 1001;
    /**
     * 登录之后
     */
    int AFTER_LOGIN = 1002;
    /**
     * 提交消息接收
     */
    int SUBMIT_MSG_RECEIVE = 1003;
    /**
     * 赞同添加好友
     */
    int FRIEND_ACCEPT_YOUR_REQUEST = 2011;
    /**
     * 同步账户信息
     */
    int SYCN_ACCOUT = 12000;
    /**
     * 用户升级集团通知
     */
    int USER_UPGRADE_GROUP_NOTIFY = 2012;

    /**
     * 服务器上新了主播
     */
    int RECONMMEND_ANCHOR_NOITFY = 5000;
    /**
     * 被对方加入黑名单
     */
    int FRIEND_IN_BLACK_NOTIFY = 2006;

    /**
     * 聊天接收消息
     */
    int RECEIVE_MSG = 2005;


    /**
     * [第一步发送通知]请求加为好友
     */
    int REQUEST_ADD_FRIEND = 2010;


    /**
     * 单聊发送文本
     */
    int SEND_SINGLE_TEXT_MSG = 2001;

    /**
     * 单聊发送图片
     */
    int SEND_SINGLE_PIC_MSG = 2002;

    /**
     * 推送关注主播
     */
    int YZGF_PUSH = 2031;

    /**
     * 新礼物消息
     */
    int GIFT_NEWS_NOTIFY = 2032;

    /**
     * 通用通知push命令字
     */
    int YZ_NOITFICATION_PUSH = 2033;

    /**
     * 私密直播
     */
    int PRIVATE_LIVE = 2036;

    /**
     * 推送推荐主播
     */
    int ZHAIXIN_RECONMMEND_ANCHOR = 2035;

    /**
     * 2014我的远征tab上方小红点
     */
    int ADD_OTHER_SET_OVERFLOW_NOTIFY = 2014;

    /**
     * 2015通讯录匹配到的好友命令字
     */
    int CONTACTS_FRIEND_NOTIFY = 2015;

    /**
     * 2016未添加到我的远征可推荐的好友
     */
    int FRIEND_OF_ZHAI_YOU_NOTIFY = 2016;

    /**
     * 2017送礼物全服通知
     */
    int SEND_GIFT_NOTIFY = 2017;

    /**
     * 2039通知
     */
    int YZ_NOTIFY_2039 = 2039;

    /**
     * 2040通知
     */
    int IM_CHAT_NOITFY = 2040;

    /**
     * 2041修改头像、昵称通知
     */
    int MODIFY_AVATAR_AND_NICKNAME = 2041;

    /**
     * 2042粉丝关注通知
     */
    int FANS_FOLLOW_UN_READ_REMIND = 2042;

    /**
     * 2043任务推送
     */
    int TASK_COMPLETE = 2043;

    /**
     * 2044勋章系统推送
     */
    int MEDAL_MESSAGE = 2044;


    /**
     * 充值成功
     */
    int RECHARGE_SUCCESS = 3000;


    /**
     * 透传服务器广播
     */
    int BROADCAST_RECEIVED = 4000;


    /**
     * 新版广播
     */
    int BROADCAST_RECEIVED_NEW = 4001;


    /**
     * 活动信息需要刷新
     */
    int ACTIVITY_INFO_NEED_REFRESH = 5100;


    /**
     * 通话异常
     */
    int CALL_ABMORMAL = 2025;

    /**
     * 来电
     */
    int CALL_INCOME = 2026;
}
