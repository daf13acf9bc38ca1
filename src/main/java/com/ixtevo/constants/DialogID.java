/*
 * Gives every dialog its own integer id, taken from a private counter that goes up by one for each
 * field as the class initializes. Static initializers run top to bottom, so COMMON gets 1, the
 * next field 2, and each later id is one more than the field above it, which means no two ids are
 * ever equal. The numbering depends only on the order of the declarations, because the counter is
 * private and is changed only by these initializers. The ids are set when the class loads and are
 * not compile-time constants, so they cannot be used as switch case labels, and every read goes
 * through this class.
 */
package com.ixtevo.constants;

@SuppressWarnings("all")
public class DialogID {

    /**
     * Counter shared by all the fields below. It must be declared above them because each
     * initializer pre-increments it and reads the new value. It starts at 0 and holds the last id
     * handed out, 174, once initialization ends; nothing shown writes it after that.
     */
    private static int id = 0;
    /**
     * Pre-increment makes the first id 1 rather than 0, so no dialog id ever equals 0.
     */
    public static final int COMMON = ++id;//默认的DialogID
    /**
     * Inserting, removing or reordering a field shifts the id of every field below it by one.
     * Comparisons made within one build still agree, but an id saved by one build and read back by
     * another would name a different dialog.
     */
    public static final int REMOVE_USER_FORM_ROOM = ++id;//移出直播间的Dialog
    public static final int EXIT_ROOM = ++id;//直播间退出的dialog
    public static final int VERIFY_USER_DIALOG = ++id;//核实提示开始
    /**
     * LOADING is 5 and LOADING2 is 6; they are separate ids even though their names differ only by
     * the suffix.
     */
    public static final int LOADING = ++id;
    public static final int LOADING2 = ++id;
    public static final int CONFIRM_DIALOG = ++id; //确认弹窗
    public static final int WARN_ANCHOR = ++id; //警告主播
    public static final int PK_DIALOG = ++id; //pk弹窗
    public static final int ROOM_INFO_NAME_CARD = ++id; //看头像，看资料弹窗
    public static final int ROOM_SINGLE_BUTTON_AND_EXIT_DIALOG = ++id; //直播间界面显示只有一个关闭按钮的弹窗
    public static final int ZONE_MODIFY_HEADER_DIALOG = ++id; // 修改头像的弹窗
    public static final int REQUEST_HTTP_DIALOG = ++id; // 请求中的dialog
    public static final int SELECT_PICTURE_DIALOG = ++id; // 动态上传照片等弹窗
    public static final int ZHAIBI_NOT_ENOUGH_DIALOG = ++id; // 摘币不足弹窗
    public static final int DIAMOND_NOT_ENOUGH_DIALOG = ++id; // 宝石不足弹窗
    /**
     * EXIT_APP is 17. EXIT_APP_PROGRESS further down carries the same note but gets its own id,
     * 35.
     */
    public static final int EXIT_APP = ++id; //退出应用
    public static final int GO_GF_RZ = ++id; //去官方认证
    public static final int GO_PROMPT = ++id; //去提示页
    public static final int END_PK_FAIL = ++id; //PK失败
    public static final int LIVE_FAMILY_ANCHOR_START_LIVE = ++id; //公会直播间 主播开启
    public static final int LIVE_NETWORD_ERROR_EXIT = ++id; //直播网络错误，关闭直播间
    /**
     * ALBUM_PHOTO (23) and ZONE_VIDEO_RECORDER (24) carry the same note but are still distinct
     * ids.
     */
    public static final int ALBUM_PHOTO = ++id;  //个人资料界面
    public static final int ZONE_VIDEO_RECORDER = ++id;  //个人资料界面
    public static final int DELETE_FRIEND_AFFIRM_DIALOG = ++id;  //删除好友确认Dialog
    public static final int ZONE_VIDEO_UPLOADING = ++id;  //个人主页朋友圈视频上传Dialog
    public static final int ZONE_AUDIO_UPLOADING = ++id;  //个人主页朋友圈Audio上传Dialog
    public static final int ZONE_VIDEO_IS_IN_CHECKING = ++id;  //个人主页短视频正在审核Dialog
    public static final int ZONE_VIDEO_DELETE_OPERATE = ++id; //个人主页短视频删除Dialog
    public static final int ZONE_VIDEO_COMPRESS = ++id;
    public static final int LOADING_VIDEO_DIALOG = ++id;
    public static final int ZONE_AUDIO_OPTION_DIALOG = ++id;
    public static final int WHILE_CALLING_DIALOG = ++id; // 视频通话时
    public static final int RESEND_MESSAGE_DIALOG = ++id; // 重发消息Dialog
    public static final int EXIT_APP_PROGRESS = ++id; //退出应用
    public static final int ZHAIQUAN_EXCHAN_DIAM_DIALOG = ++id;  //摘券兑换宝石/钻石
    public static final int ZHAIQUAN_EXCHAN_DIAM_SUCCEED_DIALOG = ++id;  //摘券兑换宝石成功
    public static final int LIVE_CANNOT_KICK_OUT = ++id;  //直播间不允许踢出
    public static final int CALL_NOT_OPEN_DIALOG = ++id;  //通话未开通
    public static final int CHOOSE_STREAMING_QUALITY = ++id;  //选择推流画质
    public static final int RICH_LEVEL_NO_CREATE_ROOM = ++id;  //家族榜财富限定
    public static final int SCREEN_SHOT_SHARED = ++id; // 截图分享
    public static final int REGISTER_PHONE_HAS_BEEN_USED = ++id;  //该手机号已被注册
    public static final int GOOGLE_PAY_LOADING_DIALOG = ++id; //google支付确认loading
    public static final int FREE_VIDEO_END_TIPS_DIALOG = ++id;
    public static final int GOOGLE_PAY_ORDER_DEAL = ++id; //刷新点券数据
    public static final int CALL_DISCONNECT_HANGUP = ++id; //接通时对方直接挂断
    public static final int END_CALL = ++id; // 结束通话
    public static final int ADD_PHOTO = ++id; // 添加照片
    public static final int VERIFY_DIALOG = ++id; // 验证中
    public static final int CLEAR_ALL_UNREAD = ++id; // 一键忽略
    public static final int ADD_VIDEO = ++id; //添加视频弹窗
    public static final int BUY_VIP = ++id; //开通vip弹层
    public static final int BUY_VIP_SUCCEED_TIPS = ++id; //开通vip成功弹层
    public static final int BUY_VIP_NOT_ENOUGH_BAOSHI_TIPS = ++id; //开通vip宝石不足
    public static final int VIP_CANCEL_MONTH_TIPS = ++id; //取消订单弹层
    /**
     * Follows VIP_CANCEL_MONTH_TIPS (56) directly, so the cancel prompt and this one are adjacent
     * ids, 56 and 57.
     */
    public static final int VIP_CANCEL_MONTH_succeed_TIPS = ++id;
    public static final int ROOM_CARE_ANCHOR_HINT = ++id; //提示关注主播
    public static final int INSUFFICIENT_BALANCE = ++id; //余额不足
    public static final int BLACK_FRIEND = ++id; //加入黑名单
    public static final int BAG_GIFT_NOT_ENOUGH = ++id; //背包礼物不足
    public static final int TRANSFER_COMFIRM = ++id; //转账确认
    public static final int SINGLE_LIVE_COMMENT_DIALOG = ++id; //单聊评论
    public static final int CHIP_NOT_ENOUGH_TO_SEND = ++id; //点券不足,红包发送失败
    public static final int TRANSFER_SUC = ++id; //转账成功
    public static final int NETWORK_DETECT = ++id; //网络测速提示
    public static final int APP_APPRAISE_DIALOG = ++id;
    public static final int SELECT_CURRENCY_TYPE_DIALOG = ++id; //选择宝石、M币
    public static final int MODIFY_NICKNAME_DIALOG = ++id; //修改昵称
    public static final int REPORT_LOADING_DIALOG = ++id; //通知上报
    public static final int UPLOAD_PHOTTO_WAITING = ++id; //上传照片
    public static final int PAGE_LOADING = ++id; //页面加载
    public static final int AGAIN_LIVE = ++id; //再来一次
    public static final int FIRST_CHARGE = ++id; //首充
    /**
     * DEW_EXCHANGE, DEW_EXCHANGE_NOT_ENOUGH and DEW_EXCHANGE_SUCCESS share one note but get the
     * consecutive ids 75, 76 and 77.
     */
    public static final int DEW_EXCHANGE = ++id; //金币兑换
    public static final int DEW_EXCHANGE_NOT_ENOUGH = ++id; //金币兑换
    public static final int DEW_EXCHANGE_SUCCESS = ++id; //金币兑换
    public static final int MAKE_PHOTO = ++id; //拍照
    public static final int PERMISSION_DIALOG = ++id; //权限
    public static final int THIRD_REGISTER_INVITE_DIALOG = ++id; //输入第三方邀请码
    public static final int THIRD_REGISTER_INVITE_SUC_DIALOG = ++id; //第三方通知注册成功
    public static final int TASK_SUC_DIALOG = ++id; //任务成功弹窗。
    public static final int OPEN_SCREEN = ++id; //打开悬浮球弹窗
    public static final int AGENT_SHARE_INVITE = ++id; //二维码分享。
    public static final int OPEN_LOCATION_SETTING = ++id; //打开定位
    public static final int OBS_LIVE_GUIDANCE = ++id; // OBS推流指导
    public static final int IM_LIMIT_DIALOG = ++id; // IM限制
    public static final int VIDEO_SWITCH_DIALOG =  ++id; //视频开关
    public static final int VIDEO_PRICE_DIALOG = ++id; //视频价格设置
    public static final int OBS_GUIDANCE_DIALOG = ++id; //OBS设置指引
    public static final int CANCEL_LIVE_DIALOG = ++id; //取消正在上麦时换房提示
    public static final int BUILD_INFO_DIALOG = ++id; //编译信息
    public static final int SAVE_QRCODE = ++id; //保存二维码
    public static final int REMOVE_MANAGER = ++id; //删除场控
    public static final int DAILY_SIGN = ++id;  //每日签到
    public static final int DAILY_SIGN_SUCC = ++id;  //签到成功
    public static final int YOUR_ARE_INVITED_OTHERS = ++id;  //已被邀请
    public static final int FORCE_STOP_PK = ++id;  //强制结束PK
    public static final int ROOM_WEB_GAME = ++id;  //直播间游戏
    public static final int ROOM_WEB_HALF_SCREEN = ++id;  //直播间游戏半屏
    public static final int ROOM_MESSAGE = ++id;  //直播间礼物消息
    public static final int SWITCH_LANGUAGE = ++id;  //选择语言
    public static final int GIFT_DIALOG = ++id;  //送礼dialog
    public static final int SWITCH_LANGUAGE_BACK = ++id;  //切换语言二级页面
    public static final int SWITCH_CLOSE_DRIFT = ++id;  //关闭漂流瓶入口
    public static final int SWITCH_CLOSE_STRANGER = ++id;  //关闭陌生人招呼
    public static final int LIVE_ROOM_DIALOG = ++id;  //直播间退出或关闭时的提示
    public static final int INFO_HEAD_ICON = ++id;  //个人资料头像相关dialog
    public static final int BUY_VIP_PRICE_DIALOG = ++id;  // 商家订阅月卡弹窗，选择价格
    public static final int SWITCH_INVISIBLE_SET = ++id;  //开关隐身弹窗
    /**
     * The fields from here down to STRANGER_ADD_FRIEND (ids 111 to 122) have no notes, so only
     * their names tell them apart.
     */
    public static final int MYSTERY_USER_NO_CREATE_ROOM = ++id;
    public static final int TO_OPEN_VIP = ++id;
    public static final int GUARDIAN_DIALOG = ++id;
    public static final int BE_GUARDIAN_DIALOG = ++id;
    public static final int BE_GUARDIAN_HINT_DIALOG = ++id;
    public static final int BE_GUARDIAN_HINT_ANCHOR_SELF = ++id;
    public static final int GAG_USER_FROM_ROOM = ++id;
    public static final int HOME_FILTER_VIEW = ++id;
    public static final int UPDATE_VERSION_DIALOG = ++id;
    public static final int UPDATE_VERSION_NETHINT = ++id;
    public static final int GO_NORMAL_ROOM_DIALOG = ++id;
    public static final int STRANGER_ADD_FRIEND = ++id;
    /**
     * The gem box dialogs take ids 123 to 128 in declaration order.
     */
    public static final int SEND_GEM_BOX_DIALOG = ++id; //发送宝石箱
    public static final int GRAB_GEM_BOX_DIALOG = ++id; //抢夺宝石箱
    public static final int SEND_BOX_SECOND_CONCERN = ++id; //发送宝石箱时第二次弹出关注弹窗
    public static final int GEM_BOX_RECORDER_FIRST_PAGE = ++id; //宝石箱记录一级页面
    public static final int GEM_BOX_RECORDER_SECOND_PAGE = ++id; //宝石箱记录二级页面
    public static final int SEN_GEM_BOX_NO_QUALIFICATION = ++id; //没有资格发送宝石箱
    public static final int CLEAR_WATCH_DIALOG = ++id; //清空观看记录弹层
    public static final int ZONE_CREDIT_DIALOG = ++id; //实名认证弹窗
    public static final int ZONE_OPERATE_MORE = ++id; //作品可见范围操作弹窗
    public static final int ZONE_VIDEO_CALLING_HINT = ++id; //视频弹窗提示
    /**
     * ZONE_VIDEO_CALLING_HINT (132), this field (133) and ZONE_CALLING_SELECT_DIALOG (141) share
     * one note but are three different ids.
     */
    public static final int ZONE_VIDEO_CALLING_ONE_TO_ONE = ++id; //视频弹窗提示
    public static final int ZONE_EIDIT_BIRTHDAY_DIALOG = ++id; //生日选择弹窗
    public static final int ZONE_EDIT_SINGLE_WHEEL_DIALOG = ++id; //公共单行wheel选择弹窗
    public static final int ZONE_EDIT_AVATAR_DIALOG = ++id; //头像选择弹窗
    /**
     * LOADING_DIALOG is 137, separate from LOADING (5), LOADING2 (6) and PAGE_LOADING (72), so a
     * check against one of these loading ids never matches the others.
     */
    public static final int LOADING_DIALOG = ++id; //加载弹窗
    public static final int ZONE_EDIT_BACK_HINT = ++id; //编辑前退回提示
    public static final int ZONE_DELETE_MEDIA_HINT = ++id; //删除多媒体提示
    public static final int ZONE_OPERATE_MEDIA_DIALOG = ++id; //多媒体操作弹窗
    public static final int ZONE_CALLING_SELECT_DIALOG = ++id; //视频弹窗提示
    public static final int RECEVIER_END_CALL_DIALOG = ++id; //收到来电弹层结束当前通话
    public static final int VIDEO_OR_VOICE_PRICE_DIALOG = ++id; //音视频价格设置界面
    public static final int SET_CALL_PRICE_FAILED_DIALOG = ++id; //设置接听价格
    public static final int ASK_TO_REVERIFY = ++id; //反审核询问录制
    public static final int ZHAI_RELATED_SETTING_DIALOG = ++id; //摘友通话关联摘播间设置
    public static final int VIEWER_MENU_DIALOG = ++id; // 观众菜单列表
    public static final int ROOM_TASK_DIALOG = ++id; //直播间任务
    public static final int MEDAL_ADORN_HINT =  ++id; // 镶嵌提示规则
    public static final int CLEAR_RECORD_DIALOG = ++id; // 清空记录弹窗
    public static final int EDIT_SEX_DIALOG = ++id; // 修改性别弹窗
    public static final int NOT_ENOUCH_INTIMACY_DIALOG = ++id; // 亲密度不足弹窗
    public static final int LOW_AVGLEVEL_HINT_DIALOG = ++id; // sayhi通话非同省同低人气提示弹窗
    public static final int DYNAMIC_DEW_HINT_DIALOG = ++id; // 十级以下+全城/定位 弹窗
    public static final int DYNAMIC_UNLOCK_DIALOG = ++id;//解锁全城/定位
    public static final int DYNAMIC_PRICE_DIALOG = ++id; //价格设置
    public static final int MOMENT_DETAIL_MORE = ++id; //动态顶部三点按钮
    public static final int MOMENT_DETAIL_REPORT = ++id; //动态举报
    public static final int MOMENT_DETAIL_DELETE_TIPS = ++id;//动态删除提示
    /**
     * MOMENT_VIP_DIALOG is 160, distinct from BUY_VIP (53) and TO_OPEN_VIP (112), although all
     * three refer to opening VIP.
     */
    public static final int MOMENT_VIP_DIALOG = ++id;//开通vip
    public static final int AT_SERACH_DIALOG = ++id;//动态发表
    public static final int IS_CANCEL_POST = ++id;//是否取消发表动态
    /**
     * The five turntable dialogs take the consecutive ids 163 to 167 in the order price, join,
     * open, start, end.
     */
    public static final int SET_TURNTABLE_PRICE_DIALOG = ++id; //设置转盘价格
    public static final int CONFIRM_JOIN_TURNTABLE_DIALOG = ++id; //确认加入转盘
    public static final int CONFIRM_OPEN_TURNTABLE_DIALOG = ++id; //确认开通转盘
    public static final int CONFIRM_START_TURNTABLE_DIALOG = ++id; //确认开启转盘
    public static final int CONFIRM_END_TURNTABLE_DIALOG = ++id; //确认结束转盘
    public static final int CALL_TO_VERIFY = ++id; //去验证对话框
    public static final int POST_DYNAMIC_DIALOG = ++id; //发布动态
    public static final int LIVE_SHARE_DIALOG = ++id; //直播间分享
    /**
     * FIRST_RECHARGE_GUIDE_DIALOG (171) and FIRST_RECHARGE_SUCCESS_DIALOG (172) are separate from
     * FIRST_CHARGE (74), which is declared much higher up.
     */
    public static final int FIRST_RECHARGE_GUIDE_DIALOG = ++id; //首充引导
    public static final int FIRST_RECHARGE_SUCCESS_DIALOG = ++id; //首充成功
    public static final int GIVE_UP_RECHARGE_DIALOG = ++id; //放弃充值
    /**
     * Last id, 174, distinct from NETWORK_DETECT (66). A dialog added after this field would get
     * 175 and leave every existing value unchanged, unlike one inserted higher up.
     */
    public static final int NETWORK_DETECT_RESULT = ++id; //网络速度测试结果
}
