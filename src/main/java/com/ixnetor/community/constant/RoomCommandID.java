/*
 * Command identifiers for live-room notifications: 0 heartbeat, 4000s global messages, 5555 and
 * 9999 control codes, 10000s room actions and PK, and 11000s live-state events. GEN_BOX_MESSAGE
 * and LIVE_HONGBAO_AVAILABLE are both 10050. The deprecated CHECK_ANCHOR_STATE equals
 * RECOMMEND_LIVE_STATE_CHANGE at 11005. A received id alone cannot tell either pair apart, and a
 * switch can hold only one name from each pair.
 */
package com.ixnetor.community.constant;

/**通知ID
 */
public interface RoomCommandID {


	/**
	 * 全屏弹幕
	 */
	int FULL_DANMAKU = 4002;
	/**
	 * 全局直播间开播提示
	 */
	int GLOBAL_LIVE_NOTICE = 4003;
	/**
	 * 直播区系统信息
	 */
	int SYSTEM_CHAT_AREA_MESSAGE=4004;
	/**
	 * 心跳
	 */
	int HEARTBEAT = 0;
	/**
	 * 重新进入直播间
	 */
	int REENTER_ROOM=5555;
	/**
	 * 推送消息
	 */
	int PUSH_MSG=9999;

	/**
	 * 离开直播间
	 */
	int LEAVE_ROOM = 10001;
	/**
	 * 取得红包详细信息
	 */
	int HONGBAO_DETAIL = 10015;
	/**
	 * 禁言
	 */
	int GAG = 10016;
	/**
	 * 取消禁言
	 */
	int CANCEL_GAG_TIPS=10030;


	/**
	 * 通知禁言
	 */
	int TIPS_GAG = 10017;
	
	/**
	 * 踢出
	 */
	int KICT_OUT = 10018;
	/**
	 * 踢出 通知
	 */
	int PUSH_KICK_OUT = 10019;

	/** 
	 * 获取在线成员
	 */
	int GET_ONLINE_MEMBER=10021;
	/** 
	 * 礼物更新
	 */
	int GIFT_CHANGE = 10023;
	/** 
	 * 新人入房间
	 */
	int SOMEONE_ENTER_ROOM = 10024;

	/** 
	 * 主播直播状态变更
	 */
	int LIVE_STATE_CHANGE = 11004;

	/** 
	 * 大奖
	 */
	int GRAND_PRIZE = 11007;
	//PK功能
	int PK_ANCHOR_LIVE_STATE_CHANGE=10071;
	/**
	 * PK codes span 10061 to 10072 but are declared out of numeric order: invite is 10061, start
	 * 10065, destroy 10067 and matching success 10070.
	 */
	int SOMEONE_ACCEPT_YOUR_PK=10072;
	int SOMEONE_INVITE_YOU_PK=10061;
	int PK_FINISH=10062;
	int SOMEONE_REFUSE_YOUR_PK=10063;
	int SOMEONE_SUPPORT_PK_GIFT=10064;
	int PK_START=10065;
	/**
	 * PK_FINISH_ at 10068 is a separate code from PK_FINISH at 10062; the names differ only by the
	 * trailing underscore.
	 */
	int PK_FINISH_=10068;
	int PK_MATCHING_SUCCESS=10070;
	int PK_DESTROY =10067;
    /**
     * 设置房管
     */
    int SET_BE_MANAGER = 10040;
    /**
     * 成为房管
     */
    int BE_MANAGER = 10041;
    /**
     * 取消房管消息
     */
    int CANCEL_SET_BE_MANAGER = 10042;

    /**
     * 取消房管消息
     */
    int CANCEL_BE_MANAGER = 10043;

    /**
     * Sits next to GET_ROOM_FLOW_DETAIL at 10031 and CANCEL_GAG_TIPS at 10030, both declared
     * elsewhere in this interface.
     */
    int SOMEONE_WANT_GET_MIC = 10032;

    int GET_ROOM_FLOW_DETAIL = 10031;
    /**
     * 座驾入场
     */
    int LIVE_ZUOJIA_ENTER = 10044;

    /**
     * 房间内分享成功
     */
    int LIVE_SHARE_SUCCESS = 10045;

    /**
     * 无座驾的进场特效
     */
    int ENTER_EFFECT_WITHOUT_MOTORING = 10046;

    /**
     * 大奖 广播通知
     */
    int GEN_BOX_MESSAGE =10050;

    /**
     * 直播间红包可用
     */
    int LIVE_HONGBAO_AVAILABLE = 10050;


    /**
     * 直播间系统弹窗。
     */
    int LIVE_ROOM_HARD_DIALOG = 10090;

    /**
     * 显示活动详细内容。
     */
    int LIVE_ROOM_WEBVIEW_DIALOG = 10092;

    /**
     * 活动参与情况
     */
    int LIVE_ACTIVITY_INFO = 10091;

    /**
     * 直播间结束直播
     */
    int END_UP_LIVE = 11001;


    /**
     * 警告
     */
    int WARNING = 11002;
    /**
     * 点赞
     */
    int LIKED = 11003;

    /**
     * 推荐主播直播状态变更
     */
    int RECOMMEND_LIVE_STATE_CHANGE = 11005;
    /**
     * 查看当前开播的主播
     */
    @Deprecated
    int CHECK_ANCHOR_STATE = 11005;

    /**
     * 新增守护者消息通知
     */
    int LIVE_SOMEONE_BE_GUARDIAN = 11006;


}
