/*
 * Holds the relative paths of the server endpoints the client calls, each as a public static
 * String field of one class that has no methods and no instance state. Every value starts with '/'
 * and has no scheme, host or query parameters, so a caller must put a base address in front and
 * add any parameters itself. Most fields are final and set from a literal. That makes them
 * compile-time constants, which javac copies into each class that reads them, so a changed value
 * reaches those classes only after they are recompiled. Three fields are not final and can be
 * reassigned while the program runs.
 */
package com.ixtevo.constants;

//URL格式：/{model}/{method}.{type}
//	model:类目；method:操作方法；type：请求方式[html/do]；
public class HttpUrls {
	//获取微信、支付宝支付配置
	public static final String URL_GET_WECHAT_CONFIG = "/pay/conf/weixin/yz.do";
	/**
	 * Ends in .do, as does the pay-configuration path above. The suffix is part of the literal,
	 * and nothing in this class adds, removes or swaps it, so whichever form the server expects
	 * must be written out here.
	 */
	public static final String URL_GET_ALIPAY_CONFIG = "/pay/conf/alipay.do";
	/**
	 * Also ends in .do. Its /order module is used by no other constant in this class. The
	 * /payorder constants further down are separate paths under a different first segment.
	 */
	public static final String URL_RECHARGE_ORDER_QUERY = "/order/query.do";

	/**
	 * Uses a COCOS_ prefix instead of URL_, so a search for URL_ names will not find it. Its value
	 * is still an ordinary relative path with a .html suffix, handled the same way as the rest.
	 */
	public static final String COCOS_GET_SMALL_IMAGE = "/yzShow/getSmallImage.html";// 获取小图

	// 服务器接口列表
	public static final String URL_GET_USER_CONFIG = "/setting/config.html";// 获取用户配置信息
	public static final String URL_REQUEST_LIVE_GIFT_LIST = "/setting/updatelivegift.html";// 获取直播间礼物信息
	/**
	 * The last segment differs from the next constant's only by the word "with". Both are plain
	 * Strings, so passing one where the other was meant still compiles and quietly requests a
	 * different endpoint.
	 */
	public static final String URL_REQUEST_SINGLE_CHAT_GIFT_LIST = "/setting/updatechatgift.html";// 连麦赠送礼物配置
	public static final String URL_REQUEST_SINGLE_LIVE_GIFT_LIST = "/setting/updatechatwithgift.html";// 个人直播间礼物信息
	public static final String URL_REQUEST_MOTORING_RESOURCE = "/setting/updateMotoring.html";// 获取坐骑资源
	public static final String URL_REQUEST_EXCLUSIVE_GIFT = "/live/getGiftList.html";// 获取专属礼物列表
	public static final String URL_REGISTER_IXNETOR = "/user/reg.html";// 压寨注册
	/**
	 * Has no .html or .do suffix, unlike most values here. It is used exactly as written, so
	 * adding a suffix would change which path the server receives.
	 */
	public static final String URL_CHECK_UPDATE = "/update/yz";// 检测更新
	/**
	 * Sits under the same /update module as the path above but keeps the .html suffix. The two are
	 * distinct strings and do not share a handler path.
	 */
	public static final String URL_UPDATE_SERVER = "/update/server.html"; // 服务器强制更新

	public static final String URL_ADVERTISE_PIC = "/setting/splash.html";// 开机广告图
	public static final String URL_UPDATE_GIFT_RESOURCE = "/setting/updatespecialresource.html";// 自定义礼物资源
	public static final String URL_GET_CHAT_BOTTLE_STATUS = "/personal/getControlConfig.html";// 获取系统消息
	public static final String URL_SET_CHAT_BOTTLE_STATUS = "/personal/setVirtualSwitch.html";// 系统消息设置
	public static final String URL_DRIVERISREG = "/sync/driverisreg.html";// 注册设备
	public static final String URL_IXNETOR_LOGIN = "/user/login.html";// 压寨账号登录
	public static final String URL_CHECK_PWD = "/user/checkPassword.html";// 判断密码是否正确
	public static final String URL_MODIFY_PWD = "/setting/updatecode.html";// 修改密码
	public static final String URL_EXIT = "/user/loginout.html";// 退出登录
	public static final String URL_COMPLETE_REGISTER = "/index/completeRegistration.html";// 完善注册信息
	public static final String URL_CHECK = "/setting/check.html";// 注册倒数的校验
	public static final String URL_GET_ADDRESS = "/room/getcitycode.html";// 获取城市编码
	public static final String URL_AFTER_REGISTER_MODIFY_INFO = "/user/modifyInfo.html";// 修改个人资料
	public static final String URL_GET_GENTINFO = "/user/getagentinfo.html";// 获取邀请页面信息
	public static final String URL_BINDAGENT = "/user/bindagent.html";// 绑定邀请码
	public static final String URL_SYNC_COMMON_INFO = "/sync/getalldata.html";// 获取通用信息
	public static final String URL_CHECKAUTHSTATE = "/user/checkAuthState.html";// 检查认证状态
	public static final String URL_GET_FRIENDS_URL = "/sync/friend.html";//刷新好友列表
	public static final String URL_UPDATED_USER_INFO = "/user/updateuser.html";// 点击刷新更新个人资料
	/**
	 * Goes to /room/enter.html. The room entry and exit constants further down use /live instead,
	 * and all three are separate endpoints.
	 */
	public static final String URL_GET_BAR_SOCK_ADDR = "/room/enter.html";// 获取IM地址
	public static final String URL_UPLOAD_IMG = "/upload/img.html";// 上传头像
	public static final String URL_UPLOAD_REAL_NAME_PHOTO = "/user/rnanew.html";// 上传实名认证照片
	public static final String URL_GET_LATEST_ROOM_MESSAGE = "/sync/roommsg.html";// 获取最新房间消息
	public static final String URL_IM_CHAT_NOTIFY = "/imchat/sendchat.html";// 发送聊天通知
	public static final String URL_IDENTITY_CHECKTYPE = "/user/checkDataFormat.html";// 信息校验
	public static final String URL_AWARD_FRIEND_INFO = "/user/award/info.html";// 好友弹窗

	/**
	 * The segment is spelled "scoket" in the literal. The server path must match character for
	 * character, so this spelling has to stay as it is for the request to reach the same endpoint.
	 */
	public static final String URL_GETTING_IM_IP_AND_PORT = "/sync/scoket.html";// 第一次登录，获取IP和端口
	public static final String URL_EDIT_UPLOAD_PHOTO = "/zone/upload/face.html";// 修改资料界面修改头像
	public static final String URL_SYNC_USER_INFO = "/sync/userinfo.html";// 获取自己全部信息
	public static final String URL_SYNC_MY_INFO = "/sync/me.html";// 同步自己信息
	public static final String URL_RESET_PWD = "/user/resetPwd.html";//找回密码功能
	public static final String URL_GET_FIND_PWD_SMS_CODE = "/user/getResetcap.html";// 获取找回密码手机验证码
	public static final String URL_FORGET_VERIFY_SMS_CODE = "/user/verifyResetcap.html";// 验证重置密码手机验证码
	public static final String URL_INVITE_CHECK = "/user/invcheck.html";// 绑定邀请码校验
	public static final String URL_GET_BIND_SMS_CODE = "/account/getbindphonecap.html";// 获取绑定手机验证码
	public static final String URL_IS_PRIVATE_LIVE = "/room/isprivatelive.html";// 是否私密直播
	public static final String URL_GET_SMS_CODE = "/user/getRegcap.html";// 获取注册验证码
	/**
	 * Paired with the verification-code path just above. One is under /account and the other under
	 * /user, so the constant a caller picks decides which of two distinct paths is requested.
	 */
	public static final String URL_GET_SMS_CODE_V2 = "/account/getCapCode.html";// 获取验证码v2版本
	public static final String URL_VERIFY_SMS_CODE = "/user/verifyRegcap.html";// 验证手机验证码
	public static final String URL_EXIT_ROOM = "/live/exitRoom.html";
	/**
	 * Entry and exit both use the /live module, like the reconnect path further down. The
	 * room-address constant above uses /room for a similarly named action.
	 */
	public static final String URL_ENTER_ROOM = "/live/enterRoom.html";
	public static final String URL_GET_ONLINE_TIME_LEVEL_AND_RANK_LIST = "/rank/exp.html"; // 获取在线等级和排名
	public static final String URL_GET_ONLINE_TIME_RANK_LIST = "/rank/expnear.html"; // 获取在线等级排行榜
	public static final String URL_CREATE_LIVE = "/room/createnew.html";
	public static final String URL_VIEWER_PLAY_LOG = "/stat/watchstate.html"; // 观众日志
	public static final String URL_PUSH_LOG = "/stat/pushlive.html"; // 主播开播日志
	public static final String URL_UP_LIVE_SPEED_LOG = "/stat/pushrate.html"; // 推流速率日志
	public static final String URL_THIRD_NORMAL_LOG = "/stat/operateLog.html"; // 通用操作日志
	/**
	 * Has no suffix. It shares its trailing description with the operateLog constant just above,
	 * yet points to a different path, so the value, not the comment, decides where a log goes.
	 */
	public static final String URL_NORMAL_LOG= "/stat/log"; // 通用操作日志
	public static final String URL_STATTISTICS = "/data/statistics.html"; // 统计数据
	public static final String URL_FIRST_CHARGE_ORDER_APPLY = "/firstcharge/recharge.html"; //申请订单
	public static final String URL_FIRST_CHARGE= "/firstcharge/info.html"; //判断是否可以使用充值礼包
	public static final String URL_PUSH_REACH_STATISTICS = "/data/push.html"; // 推流的统计数据上传
	public static final String URL_LIVE_STARTED = "/live/liveStarted.html";
	public static final String URL_LIVE_CONFIG = "/setting/getbitrateconfig.html"; // 直播码率配置
	public static final String URL_SEND_LIKE = "/live/sendPraise.html"; // 点赞
	public static final String URL_TASK_GETLISTS = "/task/getcenter.html"; // 任务列表
	public static final String URL_TASK_RECEIVE = "/task/receive.html"; // 任务领取
	public static final String URL_TASK_NOTICE_STATE = "/task/setTaskNoticeState.html"; // 设置任务提醒状态
	public static final String URL_HOT_DATA_LEVEL = "/setting/updateuserlevel.html"; // 更新热数据-等级
	public static final String URL_DEW_ACCOUNT = "/setting/updateexchangechip.html"; // 更新热数据-道具兑换
	public static final String URL_DEW_EXCHANGE = "/user/exchangechip.html"; // 道具兑换
	public static final String URL_HOT_DATA_RECHARGE = "/setting/recharge.html"; // 更新热数据-充值
	public static final String URL_HOT_DATA_GIFT = "/setting/gift.html"; // 礼物信息
	public static final String URL_HOT_DATA_EXPRESSION = "/setting/expression.html"; // 更新动态表情
	public static final String URL_HOT_DATA_SINGLE_CHAT_GIFT = "/setting/chatgift.html"; // 更新热数据-单聊礼物
	/**
	 * The only URL_HOT_DATA_ constant outside /setting. Every other field with that prefix here
	 * resolves under /setting, but this one is under /redPacket with the red-packet paths further
	 * down.
	 */
	public static final String URL_HOT_DATA_GEM_BOX = "/redPacket/updateRedPacketResource.html"; // 更新热数据-宝石大转盘
	public static final String URL_HOT_DATA_YAN_WEN_ZI = "/setting/emoticon.html"; // 更新热数据-颜文字
	public static final String URL_HOT_DATA_GIFT_COUNT = "/setting/giftcount.html"; // 更新热数据-礼物数量
	public static final String URL_HOT_DATA_BANNER = "/setting/banner.html"; // 更新banner
	public static final String URL_HOT_DATA_UPDATE_CHECKING = "/setting/settingupdate.html"; // 更新后台配置信息
	/**
	 * Carries the same trailing description as the constant above but holds a different last
	 * segment. Callers that need the settingupdate path must use the other field.
	 */
	public static final String URL_HOT_DATA_ACTION = "/setting/action.html"; // 更新后台配置信息
	public static final String URL_HOT_DATA_MOOD = "/setting/mood.html"; // 更新热数据-心情
	public static final String URL_HOT_DATA_ZUOJIA = "/setting/motoring.html"; // 更新热数据-坐骑
	public static final String URL_ANCHOR_STATE_CHANGE = "/live/changeLiveState.html"; // 主播在线状态改变
	public static final String URL_HOME_PAGE_HOT_SINGLE_LIVE_LIST = "/chatWith/getVideos.html"; // 首页热门连麦列表
	public static final String URL_GET_RECONMMEND_ANCHOR = "/room/recommend.html"; // 获取推荐主播
	public static final String URL_RECONNECT_ROOM = "/live/reconnect.html"; // 断线连接
	public static final String URL_DYNAMIC_CHANGE_ICON = "/setting/button.html"; // 动态更换按钮
	public static final String URL_SET_ROOM_MANAGER = "/live/inviteControl.html"; // 设置管理员
	public static final String URL_CANCEL_MANAGER = "/live/cancelControl.html"; // 取消管理员
	/**
	 * Listing managers uses /room, while setting and cancelling a manager, just above, use /live.
	 * A change to one module's path does not carry over to the others.
	 */
	public static final String URL_GET_MANAGER_LIST = "/room/getLiveControl.html"; // 获取管理员列表
	public static final String URL_ASK_FOR_GIFT = "/gift/seek.html"; // 求礼物
	public static final String URL_SEND_SMS = "/friend/sendsms.html"; // 发送信息
	public static final String URL_SEND_GIFT = "/gift/send.html"; // 发送礼物
	public static final String URL_SEND_GIFT_IM = "/gift/sendIm.html"; // 私聊发送礼物
	public static final String URL_GIFT_SEND_NUMBER = "/gift/sendNum.html"; // 礼物赠送数量

	public static final String URL_PAY = "/payorder/neworder.html"; // 在线充值
	public static final String URL_PAYPAL_PAY_VERIFY = "/payorder/paypal/verify.html"; // PayPal支付验证
	/**
	 * One of three /payorder paths in this group. Each ends in .html and differs only in its later
	 * segments.
	 */
	public static final String URL_REFERRER_RECHARGE = "/payorder/recommend.html"; // 推荐人充值

	public static final String URL_UPLOAD_VOICE = "/upload/voice.html"; // 上传语音

	public static final String URL_CALL_CONSUME = "/chatWith/callConsume.html"; //请求通话消费接口
	/**
	 * The names here are spelled ORDRDER, and the field names must be used exactly as declared for
	 * callers to compile.
	 */
	public static final String URL_PRE_ORDRDER = "/chatWith/createCallOrder.html"; //创建通话订单接口
	public static final String URL_ANSWER_CALL = "/chatWith/answerCall.html"; //请求通话应答接口
	public static final String URL_CHECK_USER_WALLET = "/chatWith/checkCall.html"; //请求通话检查接口

	public static final String URL_END_CALL = "/chatWith/endCall.html"; //请求通话挂断接口
	/**
	 * Differs from the order-query path below only in the wording of its last segment. Both are
	 * under /chatWith and are separate endpoints, so one cannot stand in for the other.
	 */
	public static final String URL_CALL_IS_END = "/chatWith/checkcallisend.html"; //检查通话是否结束接口
	public static final String URL_QUERY_ORDRDER = "/chatWith/checkIsCall.html"; //请求查询订单接口

	public static final String URL_FEES_RATIO = "/chatWith/feesRatio.html"; // 主播提成百分比
	public static final String URL_ALLOCATE_ZHAI_GOLD_TO_OTHER_BOSS = "/camp/allocat.html";
	/**
	 * Differs from the bonds.html path further down by a single letter. Comparing such values
	 * needs care, because a one-character slip still yields a valid-looking path.
	 */
	public static final String URL_EXCHANGE_ZHAIBOND = "/withdraw/bond.html"; //我的——>钻石兑换
	public static final String URL_SET_SINGLE_LIVE_CONFIG = "/chatWith/setting.html"; //设置直播——>主播设置查询
	public static final String URL_FAMILY_RANK_LIST = "/family/familyrank.html"; //财富——>家族排行榜单
	public static final String URL_SET_SINGLE_LIVE_SWITCH = "/chatWith/setswitch.html"; //设置直播——>开关设置
	public static final String URL_CANCEL_FORBID_SPEAK = "/live/cancelForbidSpeak.html"; //解除禁言
	public static final String URL_GAG = "/live/forbidSpeak.html"; //禁言
	public static final String URL_PRIVATE_LIVE_PRICES_LIST = "/chatWith/pricelist.html"; //私密直播价格列表
	/**
	 * Has no suffix, unlike its /stat neighbours in the logging group above. It is sent exactly as
	 * written.
	 */
	public static final String URL_ENTER_RECHARGE_RECORD = "/stat/torecharge"; //进入充值统计
	public static final String URL_SET_SINGLE_LIVE_PRICE = "/chatWith/setprice.html"; //设置直播——>设置一对一价格
	public static final String URL_SINGLEA_LIVE_GET_DATA_BY_TYPE = "/chatWith/getList.html"; //类别直播列表
	public static final String URL_GET_ZHAI_MEMBER_LIST = "/camp/getCampUserList.html"; //战宅成员列表
	/**
	 * The only value that ends in '?'. A caller can append name=value pairs directly to form the
	 * query string; putting another '?' in front of them would produce a doubled separator.
	 */
	public static final String URL_BIND_PHONE = "/withdraw/phone/readybind.html?"; //我的——>绑定手机
	/**
	 * Holds the /user path that pairs with the '?'-terminated /withdraw path above. This one has
	 * no trailing '?', so any parameters must be joined with their own separator.
	 */
	public static final String URL_BIND_finish = "/user/bindPhone.html"; //完成绑定手机
	public static final String URL_UNLIKE_ROOM = "/room/unlike.html";//取消关注
	public static final String URL_LIKE_ROOM = "/room/like.html";//关注
	public static final String URL_GET_FORBID_SPEAK_LIST = "/live/getForbidSpeakList.html";//获取禁言列表
	public static final String URL_SINGLE_LIVE_CALL_RECORD_RANK_LIST = "/chatWith/getcallrecord.html";//获取通话记录
	/**
	 * Leaderboard paths from here on share the /rank module. Several come in pairs, a board path
	 * and a matching one whose segment ends in "near", for example charm and charmnear or rich and
	 * richnear.
	 */
	public static final String URL_RANK_WATCH_LIVE = "/rank/see.html";//观看直播
	public static final String URL_RANK_VIDEO_WEEK = "/rank/videoweek.html";//连麦直播周
	public static final String URL_RANK_VIDEO_MONTH = "/rank/videomonth.html";//连麦直播月
	public static final String URL_CHARM_RANK_WEEK_LIST = "/rank/charmweek.html";//魅力周榜
	public static final String URL_RANK_ONLINE = "/rank/online.html";//在线时长
	public static final String URL_RANK_PROTECT = "/rank/guard.html";//本月守护
	public static final String URL_RANK_CHARM = "/rank/charm.html";//魅力总榜
	public static final String URL_RANK_CHARM_MONTH = "/rank/charmMonth.html";//魅力月榜
	public static final String URL_RANK_CHARM_DAY = "/rank/daycharm.html";//魅力日榜
	public static final String URL_RANK_MY_CHARM = "/rank/charmnear.html";//我的魅力
	public static final String URL_RANK_YINGHUO_HOUR = "/rank/charmhour.html";//萤火时榜
	public static final String URL_RANK_RICH = "/rank/rich.html";//土豪榜
	public static final String URL_RANK_BAOSHI_HOUR = "/rank/richhour.html";//宝石时榜
	public static final String URL_RANK_MY_RICH_NEAR = "/rank/richnear.html";//我的土豪
	public static final String URL_RANK_MY_WATCH_LIVE = "/rank/seenear.html";//我的观看
	public static final String URL_RANK_MY_ONLINE_NEAR = "/rank/onlinenear.html";//我的在线时长
	public static final String URL_RANK_HEAT_DEGREE = "/rank/hot.html";//热度
	public static final String URL_RANK_LIST_WEEK_STAR = "/rank/weekstar.html";//周星
	public static final String URL_RANK_LANG = "/rank/getRankLang.html";//榜单语言
	/**
	 * Same final segment as the constant above with an extra /i18n segment in front. The two
	 * remain distinct paths, and choosing one over the other changes the endpoint requested.
	 */
	public static final String URL_RANK_LANG_NEW = "/rank/i18n/getRankLang.html";//榜单语言
	public static final String URL_FANS_LIST_WEEK = "/rank/followeek.html";//周粉丝
	public static final String URL_RICH_LIST_WEEK = "/rank/richweek.html";//土豪周榜
	public static final String URL_RICH_RANK_DAY_LIST = "/rank/dayrich.html";//日土豪榜
	public static final String URL_RICH_RANK_MONTH_LIST = "/rank/richMonth.html";//土豪月榜
	public static final String URL_CHARM_LIST_YESTERDAY = "/rank/ytdcharm.html";//昨天魅力
	public static final String URL_SHARE_RANK_LIST = "/rank/share.html";//分享排行榜
	public static final String URL_AREA_RANK_LIST = "/rank/area.html";//分享排行榜地区
	public static final String URL_AREA_LIST = "/rank/arealist.html";// 排行榜地区列表
	public static final String URL_PK_RANK_LIST = "/rank/pkRank.html";// Pk排行榜列表
	public static final String URL_REGISTER_RECOMMEND = "/rank/getRecommend.html";// 注册推荐名单
	public static final String URL_SHARE_SPREAD_NUM = "/rank/sharecount.html";// 获取分享推广人数

	public static final String URL_INFO_CHANGED= "/user/getInfoChanged.html";//用户信息是否修改
	public static final String URL_EDIT_UPLOAD_FAMILY_LOGO = "/family/uploadProfile.html";//上传家族徽章
	public static final String URL_TRANSFERFIREFLY = "/user/transfirefly.html";
	public static final String URL_WITHDRAW_FIREFLY = "/user/getuseraccount.html";
	public static final String URL_CHIP_GIFT_BOARDCAST = "/sync/giftradiopanel.html"; // 礼物广播信息
	/**
	 * Its trailing description sits near two other exchange constants that hold different paths:
	 * /withdraw/coin.html and /user/exchange.html. Go by each value, not the text after it.
	 */
	public static final String URL_GIFT_MSG_LIST = "/withdraw/bonds.html"; // 兑换钻石确认
	public static final String URL_EXCHANGE_ZHAIBI = "/withdraw/coin.html"; // 兑换钻石
	public static final String URL_EXCHANGE_GEMSTONE = "/user/exchange.html"; // 兑换钻石
	public static final String URL_EXCHANGE_GEMSTONE_PRICE = "/setting/updateexchangepoints.html"; // 兑换钻石 金钱
	public static final String URL_CONSUME_RECORD = "/withdraw/trade.html";//消费记录
	public static final String URL_RECHARGE_RECORD = "/withdraw/recharge.html";//充值记录
	public static final String URL_BUY_VIP = "/vip/buyvip.html";//购买VIP

	/**
	 * Ends in .do like the pay paths at the top. Its /yzcomm module is shared only with the
	 * platform registration path further down.
	 */
	public static final String URL_GET_MSG_CODE2 = "/yzcomm/getpw.do";

	/**
	 * Not final, so this is not a compile-time constant. Readers get the current value at run
	 * time, and any code can reassign it.
	 */
	public static String URL_GRT_GIFT_BAG_LIST = "/inventory/getgifts.html";
	/**
	 * Also not final, with the same run-time behaviour as the field above. The extra space between
	 * the modifiers has no effect in Java.
	 */
	public static  String URL_GRT_GIFT_BAG_LIST_NEW = "/inventory/getBackpack.html";
	public static final String URL_SEND_BAG_GIFT = "/inventory/sendgift.html";
	public static final String URL_VIP_INFO = "/vip/getvipinfo.html";//VIP详情
	public static final String URL_VIP_INIT = "/vip/loadVipMsg.html";//VIP初始化信息
	public static final String URL_VIP_PRICE = "/vip/updateviporder.html";//VIP价格
	public static final String URL_VIP_CANCLE_MONTH = "/vip/cancelrenewal.html";//取消VIP续费
	/**
	 * The third non-final field. Code that reads it sees whatever value was last assigned, not
	 * necessarily the literal here.
	 */
	public static String URL_THEME_RESOURCE_LIST = "/setting/updatecommonconfig.html";//获取主题资源url列表

	public static final String URL_THEME_LIVE_LIST = "/room/getThemeLives.html";//根据主题获取直播间列表
	/**
	 * Has no suffix. Among the /room paths that follow, only the country-show one keeps .html.
	 */
	public static final String URL_RECOMMEND_LIVE_LIST = "/room/endRecommendRooms";//获取推荐直播间列表
	public static final String URL_COUNTRY_SHOW = "/room/getCountryShow.html";//地区搜索列表接口
	/**
	 * This and the next two /room paths have no suffix and are sent exactly as written, unlike the
	 * country-show path just above.
	 */
	public static final String URL_ROOM_GAME = "/room/gameType";//第三方游戏列表接口
	public static final String URL_GAME_ENTRANCE = "/room/gameEntrance";//第三方游戏入口接口
	public static final String URL_GET_ROOMS_BY_COUNTRY = "/room/getRoomsByCountry";//地区筛选结果列表接口
	public static final String URL_ROOM_FILTER = "/setting/updateFootSeenTag.html";//房间筛选标签

	//校验资源热更包的接口
	public static final String URL_CHECK_HOT_FIX_PATCH = "/share/hotupdate.html";

	public static final String URL_CONTROL_NEWUSER = "/bar/isNewUser.html";
	public static final String URL_EXIT_BAR = "/bar/exitBar.html";
	public static final String URL_FLOW_DATA = "/data/statFlowData.html";

	public static final String URL_NEAR_BY = "/room/nearby.html";// 附近的人
	public static final String URL_THIRD_PLAT_LOGIN_V2 = "/account/thirdLogin.html";// 第三方账号登录
	/**
	 * The older of two third-party login paths. The other, just above, is under /account, and both
	 * stay available as separate constants.
	 */
	public static final String URL_THIRD_PLAT_LOGIN = "/third/login.html";// 第三方账号登录

	public static final String URL_BIND_THIRD_LOGIN = "/third/bindaccount.html";// 第三方账号登录重置密码
	/**
	 * Registration under /account, while the earlier registration constant uses /user/reg.html.
	 * The two paths are independent.
	 */
	public static final String URL_REGISTER_V2 = "/account/phoneRegister.html";// 压寨注册
	public static final String URL_CREATE_ZHAI = "/camp/createCamp.html";// 创建战宅
	public static final String URL_GET_JOINED_ZHAI_LIST = "/camp/getUserCamp.html";// 获取已加入的战宅房间
	public static final String URL_GET_RECOMMEND_ZHAI_LIST = "/camp/getCampList.html";// 获取推荐的战宅列表
	public static final String URL_INVITE_ZHAI_BAR = "/camp/inviteBarList.html";// 获取可邀請的房間列表
	/**
	 * Shares its last segment, campInviteBarList.html, with a later constant under /bar. This one
	 * is under /camp, so the two requests go to different paths.
	 */
	public static final String URL_CAMP_INVITE_LIST = "/camp/campInviteBarList.html";// 待審核的房間LIST
	public static final String URL_AGREE_ZHAI_INVITE = "/bar/campInviteAgree.html";// 房间同意申请加入战宅
	public static final String URL_INVITE_ROOM_JOIN_ZHAI = "/camp/inviteBar.html";// 邀请房间加入战宅

	public static final String URL_IN_PK_FINISH = "/pk/nextstep.html";// PK结束后

	/**
	 * The /pk group from here down covers settings, matching, invitations, history and stopping.
	 * Each value is a single /pk path with a .html suffix.
	 */
	public static final String URL_PK_SETTING_INFO = "/pk/pkconfiginfo.html";//PK 设置信息
	public static final String URL_PK_ONE_MORE = "/pk/oncemore.html";//PK再来一局
	public static final String URL_PK_SETTING = "/pk/pkconfig.html";//PK 直播间设置布尔值
	public static final String URL_PK_RECORDER = "/pk/history.html";//PK 历史记录
	public static final String URL_PK_STOP = "/pk/stop.html";//PK 停止
	public static final String URL_PK_LIST = "/pk/pklist.html";//PK 获取pk间列表
	public static final String URL_PK_TYPE = "/pk/livetype.html";//PK 主播类型判断
	public static final String URL_PK_START_MATCHING = "/pk/pondpk.html";//PK 开始匹配
	public static final String URL_PK_CANCEL_MATCHING = "/pk/cancelpk.html";//PK 取消匹配
	public static final String URL_PK_INSTRUCTION = "/pk/ruleinfo.html";//PK 规则说明
	public static final String URL_PK_ROOM_INFO = "/pk/roompkinfo.html";//PK 房间PK信息
	public static final String URL_PK_INVITE = "/pk/invite.html";//PK 被约
	public static final String URL_PK_START = "/pk/startpk.html";//PK PK开始
	public static final String URL_PK_REPLY = "/pk/pkreply.html";//PK 回复邀请

	public static final String URL_CREATE_DIRECT_ROOM = "/bar/createCampBar.html";//跳转管理员创建直播间
	public static final String URL_SUBMIT_LOCATION_INFO = "/account/updateUserPlace.html";//上传地理位置信息
	public static final String URL_MUTILE_CARE_ANCHOR = "/room/likes.html";//批量关注主播
	public static final String URL_CREATE_SINGLE_PRIVATE_LIVE = "/room/privatelive.html";//创建私密直播
	public static final String URL_UPDATELIVECHAT = "/setting/updatelivechat.html";//更新配置信息
	public static final String URL_CREATE_ROOM = "/bar/createPrivateBar.html";//创建电台
	public static final String URL_BIND_CODE = "/user/getBindCap.html";//第三方登录绑定获取验证码
	public static final String URL_THIRD_REGISTER = "/third/reg.html";//第三方账号注册
	public static final String URL_CHECK_USER_APPLY = "/bar/checkUserApply.html";//判断用户是否能开启直播间
	public static final String URL_RECOMMEND_ANCHOR = "/family/recommend.html";//推荐主播
	public static final String URL_GET_THIRD_CHECK_PWD = "/qq/checkpwd.html";//校验重置密码
	public static final String URL_GET_THIRD_AUTH_CODE = "/qq/checkTel.html";//校验手机号

	public static final String URL_FAMILY_DETAIL_PAGE = "/family/familydetail.html";//家族详情页
	public static final String URL_SEX_CONF = "/user/getGenderList.html";//性别选择列表
	public static final String URL_OUT_OF_NEARBY = "/user/setShowNearby.html";//移除附近的人列表
	public static final String URL_OPEN_SCREEN = "/openScreen/getOpenScreen.html";//广告位接口
	public static final String URL_OPEN_SCREEN_LOG = "/openScreen/addLog.html";//广告统计日志
	public static final String URL_MY_MEDEL_LIST = "/medal/list.html";//我的徽章列表
	public static final String URL_MY_IINFO_PAGE = "/zone/own_v3.html";//我个人信息(自己)

	public static final String URL_GET_BAR_BY_TOPIC_ID = "/bar/getBarByHotSpot.html";//根据话题发现推荐房间
	public static final String URL_SET_HOT_TOPIC_BY_SELECT = "/bar/setHotSpotById.html";//选择设置热点话题
	public static final String URL_SET_HOT_TOPIC_BY_INPUT = "/bar/setHotSpot.html";//输入设置热点话题
	public static final String URL_CLOSE_TOPIC = "/bar/closeHotSpot.html";//取消该热点
	public static final String URL_GET_HOT_TOPIC_LIST = "/bar/getHotSpot.html";

	public static final String URL_CHANGE_ZONE_TITLES = "/zone/changetitles.html";//点击切换title
	public static final String URL_GET_ZONE_HONOR_TITLE = "/zone/titles.html";//获取荣誉称号
	public static final String URL_USER_LOCATION_STATE = "/user/controllocation.html";//设置用户位置状态
	public static final String URL_ZONE_BASE_USER = "/zone/base/user.html";//用户基本信息

	public static final String URL_GET_TOP_ONE = "/task/getdata.html";//图标排行榜


	public static final String URL_GET_KICKUSER_LIST = "/live/getKickUserList.html";//踢人列表
	public static final String URL_KICK_USER = "/live/kickUser.html";//踢人
	public static final String URL_CANCEL_KICK_USER = "/live/cancelKickUser.html";//取消踢人
	public static final String URL_SET_CHECKIN_STATE = "/task/setCheckInState.html";//设置签到状态

	public static final String URL_AlREADY_HAVE_MEDAL = "/medal/getAlreadyHaveList.html";//已拥有的勋章列表
	public static final String URL_AlREADY_WORN_MEDAL = "/medal/getAlreadyWornList.html";//已佩戴的勋章列表
	public static final String URL_WEAR_MEDAL = "/medal/wear.html";//穿戴勋章
	public static final String URL_CANEL_WEAR_MEDAL = "/medal/cancelWear.html";//取消穿戴勋章
	public static final String URL_GET_MEDAL_DETAIL = "/medal/inDetail.html";//勋章详情
	public static final String URL_LIKE_BAR_INFO = "/bar/likeBarInfo.html";//关注房间
	public static final String URL_SEND_MSG = "/live/sendSpeak.html";//房间讲话
	public static final String URL_ROOM_ACTIVITIES = "/sync/getActives.html";//房间活动


	public static final String URL_SIGN_LIST= "/task/getCheckInCenter.html";//获取签到列表
	public static final String URL_ACTION_SIGN= "/task/checkInReceive.html";//领取签到金币
	/**
	 * Another .do path under /yzcomm, so it does not follow the .html pattern most registration
	 * paths here use.
	 */
	public static final String URL_REGISTER_PLATFORM= "/yzcomm/reg.do";//其他平台注册
	public static final String URL_CONTACTS= "/friend/contacts.html";    //获取通讯录好友列表信息
//新平台相关url
	public static final String URL_FRIEND_APPLY = "/friend/applylist.html"; //好友申请列表信息
	public static final String URL_DELETE_FRIEND_APPLY = "/friend/delapply.html"; //删除好友申请
	public static final String URL_DELETE_FRIEND = "/friend/delete_v2.html"; //删除好友
	public static final String URL_CHANGE_GROUP = "/friend/upgroup.html"; //修改好友分组
	public static final String URL_BLACK_LIST = "/friend/getblacklist.html"; //黑名单列表
	public static final String URL_GET_SET_URL = "/friend/set.html";//好友设置
	/**
	 * Same last segment as the /camp constant earlier, but under /bar, so it resolves to a
	 * different endpoint despite the similar wording.
	 */
	public static final String URL_GET_ENTER_ZHAI_LIST = "/bar/campInviteBarList.html"; //获取战宅邀请列表
	public static final String URL_ZONE_GET_MY_ZONE_HOME_PAGE_DATA = "/zone/my/v1.html";
	public static final String URL_ZONE_GET_OTHER_ZONE_HOME_PAGE_DATA = "/zone/other/v1.html";
	public static final String URL_ZONE_PRAISE = "/zone/praise.html";//点赞
	public static final String URL_ZONE_SELL_GIFT = "/gift/sell.html";//卖礼物的接口
	public static final String URL_ZONE_SELL_GIFT_LIST = "/gift/getusergift.html";//可卖礼物列表
	public static final String URL_ZONE_BUY_MOTORING = "/motoring/buy.html";
	public static final String URL_ZONE_EQUIP_MOTORING = "/motoring/equip.html";//装备坐骑接口
	public static final String URL_ZONE_GET_MOTORING = "/motoring/getmotoring.html";//获取坐骑
	public static final String URL_ZONE_MARK_BLACK_FRIEND = "/friend/black.html";//加入黑名单
	/**
	 * A newer blacklist path with a /v2 segment. The older /friend/black.html constant above
	 * remains, so callers choose between two endpoints by the field they reference.
	 */
	public static final String URL_ZONE_MARK_BLACK_ALL = "/friend/v2/black.html";//加入黑名单  新的
	public static final String URL_ZONE_CANCEL_MARK_BLACK_FRIEND = "/friend/cancel/black.html";//取消黑名单
	/**
	 * The same literal is held by URL_MODIFY_MARKNAME further down. Equal string literals are
	 * interned into one object, so == and equals both report the two fields as equal.
	 */
	public static final String URL_ZONE_UPDATE_REMARK = "/friend/upmarkname.html";//更新备注信息
	public static final String URL_ZONE_UPDATE_USER_INFO = "/user/upuserinfo.html";//更新资料接口
	public static final String URL_ZONE_GET_USER_FRIEND_LIST = "/friend/friendlist.html";//获取我自己的好友列表

	/**
	 * Identical in value to URL_ZONE_UPLOAD_PHOTO further down, and different from URL_UPLOAD_IMG
	 * near the top, which drops the /zone segment.
	 */
	public static final String URL_ZONE_UPLOAD_PIC = "/zone/upload/img.html";//上传头像
	public static final String URL_ZONE_SET_HEADER_IMAG = "/zone/setting/img/face.html";
	public static final String URL_ZONE_PUBLISH_EMOTION = "/zone/setmood.html";
	public static final String URL_ZONE_GET_GIFT_LIST = "/gift/usergift.html";
	public static final String URL_ZONE_GET_CARE_ROOM_LIST = "/room/my.html";
	public static final String URL_ZONE_GET_FENSI_LIST = "/zone/follow.html";
	public static final String URL_HANDLE_FRIEND_APPLY = "/friend/add.html";
	public static final String URL_SEND_FRIEND_REQUEST = "/friend/apply.html";
	public static final String URL_SEND_FRIEND_NEED_GIFT_REQUEST = "/friend/apply/v2.html";

	public static final String URL_SET_USER_HIDE = "/user/setUserHide.html";//设置用户隐藏状态
	public static final String URL_ZONE_EXTRA_DATA = "/zone/zonedata.html";
	/**
	 * Duplicates URL_ZONE_UPLOAD_PIC. Changing one literal would leave the other pointing at the
	 * old path.
	 */
	public static final String URL_ZONE_UPLOAD_PHOTO = "/zone/upload/img.html";
	public static final String URL_ZONE_UPLOAD_VIDE = "/upload/video.html";
	public static final String URL_GET_ZONE_VIDEO_AUDIO = "/zone/getMedias.html";
	public static final String URL_DELETE_MEDIA_DATA = "/zone/delMedia.html";
	public static final String URL_ZONE_DELETE_IMAGE = "/zone/delete/img.html";
	/**
	 * Duplicates URL_ZONE_UPDATE_REMARK. The separate /friendremark/update.html constant further
	 * down is a third remark path with a different value.
	 */
	public static final String URL_MODIFY_MARKNAME = "/friend/upmarkname.html";
	public static final String URL_ZONE_UPDATE_USER_SEX = "/user/upsex.html";
	public static final String URL_ZONE_UPDATE_USER_NICKNAME = "/user/upnickname.html";
	public static final String URL_ZONE_PRAISE_LIST = "/zone/praiselist.html";

	public static final String URL_GET_GURADS_LIST = "/zone/showGuards.html";
	public static final String URL_GET_ZONE_GIFT_LIST = "/zone/showGifts.html";
	public static final String URL_VIP_POWER_DESC = "/vip/vipDescription.html";
	public static final String URL_ZHIMA_URL = "/third/ali/auth/getAuthUrl.html";//获取芝麻信用回调地址
	public static final String URL_ZHIMA_AUTH_CHECK = "/third/ali/auth/checkAuth.html";//芝麻信用验证接口
	public static final String URL_DELETE_OTHER_BOSS = "/camp/delOtherBoss.html";//移除战宅当boss吧用户
	public static final String URL_SET_OTHER_BOSS = "/camp/setOtherBoss.html";//设置boss吧用户


	public static final String URL_GET_ZHAI_GOLD_ALLOCATION = "/camp/allocationList.html";//战宅金库收入
	public static final String URL_GET_ZHAI_GOLD_ADD_RECORD = "/camp/recordAdd.html";//战宅金库明细
	public static final String URL_GET_ZHAI_GOLD_DEL_RECORD = "/camp/recordDel.html";//战宅金库支出
	public static final String URL_ZHAIQUAN_EXCHANGE_DIAMOND = "/user/exchangediamond.html";//宅券兑换钻石

	//支付宝
	public static final String URL_ALI_LOGIN = "/third/ali/bind/param.html";
	public static final String URL_ALI_VERIFY = "/third/ali/bind/result.html";
	/**
	 * Sits under /third like the two Alipay bind paths above it, but its last segment is a
	 * separate endpoint, not part of the bind/param–bind/result pair.
	 */
	public static final String URL_BINDINGACCOUNT= "/third/bindYabo.html";
	//Yabo账号登陆
	public static final String URL_YABO_ID_LOGIN = "/user/yaboidLogin.html";
	//服务器端给用户发射弹幕卡片
	public static final String URL_BARRAGE_CARD_INFO = "/live/getBarrageCard.html";

	public static final String URL_IDENTITYAUTH = "/user/identityAuth.html";
	//获取推荐成功结果
	public static final String URL_GET_SUCCESSDATA = "/index/getSuccessRecommendResult.html";
	//谷歌支付二次验证
	public static final String URL_GOOGLE_PAY_AUTHEN = "/payorder/google/notify.html";


	//获取房间在线用户
	public static final String URL_GET_ALL_VIEWER = "/live/getRoomOnlineUser.html";

	// 搜索学校
	public static final String URL_SCHOOL_SEARCH = "/school/search.html";
	//绑定手机号v2版本
	public static final String URL_BIND_PHONE_V2 = "/account/bindphone.html";
	//绑定学校
	public static final String URL_UPDATE_SCHOOL = "/user/updateschool.html";
	public static final String URL_GIFT_NEWS_RECORD= "/gift/giftrecord.html";

//更新空间资料
	public static final String URL_UPADTE_USER_ZONE_INFO= "/zone/updateinfo.html";
	//循环广播
	public static final String URL_SYNC_LOOP_BROADCAST="/sync/radio.html";
	public static final String URL_FRIEND_UPSMS="/friend/upsms.html";


	public static final String URL_RED_PACKET_CONFIG="/redPacket/getConfig.html";
	public static final String URL_GET_RED_PACKET="/redPacket/receive.html";  // 收红包
	public static final String URL_SEND_RED_PACKET="/redPacket/send.html";  // 发红包

	/**
	 * A remark path with its own module, /friendremark. The two /friend/upmarkname.html constants
	 * elsewhere in this class hold a different value.
	 */
	public static final String URL_UPDATE_FRIEND_MARK = "/friendremark/update.html";  // 更改好友备注名
	public static final String URL_GET_BAR_INFO = "/bar/getBarInfo.html";//获取房间信息
	public static final String URL_GET_BAR_HOME = "/bar/barHome.html";//获取房间首页
	/**
	 * Marked deprecated, so references compile with a deprecation warning. Its value equals
	 * URL_GET_BAR_HOME just above, and as equal literals they are the same interned String, so
	 * either field reaches the same path.
	 */
	@Deprecated
	public static final String URL_BAR_HOME = "/bar/barHome.html";//获取房间首页
	public static final String URL_DELETE_MEMBER_FORM_BAR = "/bar/delBarUser.html";//移除房间
	public static final String URL_SET_BAR_MEMBER_POST = "/bar/setPost.html";//设置职位


	public static final String URL_UPDATE_BAR_FACE = "/bar/updBarFaceimg.html";//更新房间封面
	public static final String URL_MODIFY_BAR_DES = "/bar/updBarDesc.html";//修改房间描述
	public static final String URL_MODIFY_BAR_WELCOME = "/bar/updBarWelcome.html";//修改房间欢迎信息
	public static final String URL_MODIFY_BAR_NAME = "/bar/updBarName.html"; //修改房间名字
	public static final String URL_DISSOLVE_BAR = "/bar/disbandBar.html"; // 解散我的房间


	public static final String URL_APPLY_JOIN_BAR = "/bar/applyJoinBar.html";
	public static final String URL_SWITCH_APPLY_FLAG = "/bar/isApply.html";// 切换申请开关
	public static final String URL_REPORT_BAR = "/user/userexpose.html";// 房间举报
	public static final String URL_GET_ROOM_MEMBER_LIST= "/bar/getBarUserList.html";//房间成员列表
	public static final String URL_GET_ROOM_APPLY_USER_LIST= "/bar/getBarApplyUserList.html";//房间申请列表
	public static final String URL_GET_MY_ZAHIBAR_HISTORY= "/room/history.html";//房间历史记录
	public static final String URL_INVITE_USER_JOIN_BAR = "/room/inv.html";//邀请用户加入房间
	/**
	 * Marked deprecated, so uses compile with a warning. No other field in this class holds this
	 * path.
	 */
	@Deprecated
	public static final String URL_RECRUIT_NEW_GUY = "/bar/newUserBarList.html"; // 新人报道
	public static final String URL_DIAMOND_RED_PACKET = "/bar/diamondBonus.html"; // 钻石红包
	public static final String URL_NEWER_RED_PACKET = "/bar/newPlayerBonus.html"; // 新人红包
	/**
	 * The path that carries an FCM token to the server. Like the rest, it holds no host, and the
	 * token itself must be sent by the caller.
	 */
	public static final String URL_SENF_FCM_TOKEN = "/user/addUpdateFcmToken.html";  //发送fcm token

	public static final String URL_GET_COUNTRYCODE = "/room/getCountryCode.html";

	//新版金币重构 start
	public static final String URL_ACQUIRE_COIN_INVITE_FRIENDS_GET_AWARD = "/user/award/getprize.html";//金币领取
	public static final String URL_ACQUIRE_COIN_GET_SHARE_AWARD = "/user/award/getaward.html";//金币领取
	/**
	 * Holds the same /task/prize.html literal as GET_Share_Prize further down. Both fields resolve
	 * to one interned String and one endpoint.
	 */
	public static final String URL_ACQUIRE_COIN_GET_AWARD = "/task/prize.html";//金币领取
	public static final String URL_ACQUIRE_COIN_TASK_INFO = "/task/info.html";//金币任务信息获取
	public static final String URL_ACQUIRE_COIN_INVITE_FRIENDS_GET_AWARD_INFO = "/user/award/getdata.html";//领取邀请好友的金币
	public static final String URL_ACQUIRE_COIN_SHARE_LIST = "/user/award/getlist.html";//获取分享弹窗列表
	public static final String URL_ACQUIRE_COIN_REPAY_FRIEND = "/user/award/aklduser.html";//返回提示好友返还金币
	//新版金币重构 end



	//  主播相关
	public static final String URL_ROOM_CHECKAUTH_PHONE_AND_REAL_NAME_APPROVE= "/room/checkAuth.html";  //创建战宅前验证接口
	/**
	 * Part of the /data module used by the statistics and push-statistics paths earlier.
	 */
	public static final String URL_ROOM_DATA_SHARE = "/data/share.html";  //房间数据分享

	// 房间主播信息
	public static final String GET_ROOM_INFO_URL = "/room/info.html";  //获取房间信息接口
	public static final String GET_ROOM_USERINFO = "/room/user.html";  //获取房间个人信息接口
	public static final String GET_ROOM_HIDEUSERINFO = "/room/hideUserInfo.html";  //获取房间隐藏个人信息接口
	/**
	 * Similar in name to URL_CREATE_ROOM earlier, which holds /bar/createPrivateBar.html. These
	 * are distinct paths, and swapping the fields changes which endpoint is called.
	 */
	public static final String CREATE_ROOM_URL = "/room/create.html";
	//修改房间信息
	public static final String MODIFY_ROOM_INFO_URL = "/room/update.html";

	//分享相关
	public static final String GET_Share_Content = "/task/share.html";
	/**
	 * Same value as URL_ACQUIRE_COIN_GET_AWARD in the coin group above. Editing one without the
	 * other would split requests that now go to one endpoint.
	 */
	public static final String GET_Share_Prize = "/task/prize.html";
	public static final String DONE_Share = "/task/doneshare.html";


	//搜索添加好友
	public static final String URL_SEARCH_ADD_FRIEND = "/user/searchmore.html";
	public static final String URL_SEARCH_CONTACT = "/user/search.html";

	//房间列表相关
	public static final String REQUEST_HOMEPAGE_HOUSE = "/room/home.html";
	/**
	 * Lives under /task while its neighbours in this group use /room. The grouping here follows
	 * feature, not the module in the path.
	 */
	public static final String GET_ROOM_TASK = "/task/list.html";
	public static final String REQUEST_HOUSE_LIST_BY_TYPE = "/room/getRoomList.html";
	public static final String GET_PEOPLE_WHO_CARE_LIST = "/room/likelist.html";
	public static final String GET_PEOPLE_WHO_CARE_ME = "/room/likeme.html";

	//主题房
	public static final String URL_HOT_SEARCH= "/live/getThemeTags.html";
	public static final String URL_BE_GUARDIAN= "/guard/openGuard.html";
	public static final String URL_BE_GUARDIAN_INFO= "/guard/loadGuardMsg.html";
	/**
	 * One of three /guard paths, each with a .html suffix.
	 */
	public static final String URL_GET_ROOM_GUARDIAN= "/guard/getRoomGuarders.html";

	//分享日志
	public static final String URL_SHARE_LOG= "/stat/share";


	//异常处理
	public static final String URL_REPORT_CALL_NOTICE= "/chatWith/reportCallNotice.html";

	//验证
	public static final String URL_GET_THIRD_BIND_INFO= "/third/getaccount.html";


	//网页url begin
	public static final String WEBVIEW_URL_TO_SERVICE= "/redirect/concat.html";
	/**
	 * The /redirect paths here and the two /redirect rank introductions below are kept between the
	 * begin and end markers, and like every other value they hold only a path, with no host.
	 */
	public static final String WEBVIEW_URL_TO_CHARM= "/redirect/charm.html";//魅力值兑换
	public static final String WEBVIEW_URL_TO_STRENGTH= "/redirect/fatigue.html";//耐力页
	public static final String WEBVIEW_URL_TO_SPREAD= "/redirect/spread.html";
	public static final String URL_CHARM_LIST_INTRODUCE= "/redirect/charmrank.html";//魅力榜介绍
	public static final String URL_RICH_LIST_INTRODUCE= "/redirect/richrank.html";//土豪榜介绍
	//网页url end

	public static final String URL_USER_VERIFY = "/user/getUserAuths.html";

	/**
	 * One of the /personal paths, alongside the switch and control paths near the top of the
	 * class.
	 */
	public static final String URL_SET_STRANGER_MESSAGE = "/personal/setStrangerSwitch.html";
	/**
	 * 申请官方认证接口
	 */
	public static final String URL_APPLY_OFFICIAL_AUTH = "/chatWith/applyOfficialAuth.html";

	/**
	 * 主播提交评论等级
	 *
	 */
	public static final String URL_ANCHOR_SINGLE_LIVE_COMMENT_DETAILS = "/chatWith/commentLevel.html";
	/**
	 * 主播单聊直播评论记录
	 */
	public static final String URL_ANCHOR_SINGLE_LIVE_COMMENT_RECORD = "/chatWith/getUsersComment.html";
	/**
	 * 提交单聊直播评论
	 */
	public static final String URL_SEND_SINGLE_LIVE_COMMENT = "/chatWith/sendcomment.html";
	/**
	 * 单聊直播赠送礼物
	 */
	public static final String URL_SEND_GIFT_SINGLE_LIVE = "/chatWith/sendgift.html";

	/**
	 * 主播 单聊直播等级和评论设置接口
	 */
	public static final String URL_GET_SINGLE_LIVE_SUER_SETTING_DATA= "/chatWith/getConfig.html";

	/**
	 * Under /bar, while the real-name paths after it are under /user. All are separate endpoints
	 * despite sitting together.
	 */
	public static final String URL_BAR_POST_INDENTITY= "/bar/identity.html";
	public static final String URL_REAL_NAME_APPROVE_SUBMIT_VERIFY_INFO = "/user/checksubinfo.html";  // 提交信息
	public static final String URL_REAL_NAME_APPROVE_THIRD_TYPE = "/user/checkthirdauth.html";   // 认证通道
	public static final String URL_REAL_NAME_APPROVE_PHONE_VERIFICATION_CODE = "/user/obtainauthcode.html";  // 获取验证码

	public static final String URL_GET_FAMILY_LIST  = "/family/list.html";  // 获取家族列表

	//坐骑
	public static final String URL_ZUOJIA_EQUIP = "/zone/changevehicle.html";  // 更换坐骑
	public static final String URL_ZUOJIA_STORE = "/share/store.html";  // 坐骑商城
	/**
	 * Vehicle-related paths are spread over /zone, /share, /motoring and /setting across this
	 * class. The store path above is the only /share value besides the hot-update check.
	 */
	public static final String URL_ZUOJIA_WAREHOSUE = "/zone/vehicle.html";  // 坐骑仓库

	/**
	 * The only path under the /mgr module. Like every other field, it is a relative path with a
	 * .html suffix.
	 */
	public static final String URL_TEST_XIABO = "/mgr/stop.html";  // 测试下播
}
