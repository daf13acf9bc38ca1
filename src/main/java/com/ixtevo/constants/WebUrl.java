/*
 * Holds relative paths for the app's in-app web pages, each starting with a slash and carrying no
 * scheme or host, so a base address has to be put in front before a page can be opened. Most paths
 * are final constants. A few are plain static fields, so other code can reassign them at runtime,
 * and every reader then sees the new value.
 */
package com.ixtevo.constants;

public class WebUrl {
	
	public static final String URL_VIP_POWR_DESC = "/footseen/Nesting/vip/vipDescription.html"; //VIP等级升级说明 新HD
	public static final String URL_NEW_VIP_EXPLAN = "/footseen/Nesting/vip/vipInstruction.html";
	/**
	 * This field is not final, unlike its neighbours, so any code may replace this path at
	 * runtime.
	 */
	public static String URL_VIP_EXPLAIN = "/footseen/Nesting/help/VIPTips.html";//VIP说明
	public static final String URL_USER_RECHARGE = "/footseen/Nesting/recording/money.html";//用户充值记录
	public static final String URL_USER_EXPENSE = "/footseen/Nesting/recording/consum.html";//用户消费记录
	
	public static final String URL_GOLD_FIREFLY_RECHARGE = "/footseen/Nesting/dew/money.html";//萤光币充值记录
	/**
	 * This path is the same string as URL_DEW_EXCHANGE_GOLD_FIREFLY, so both names open the same
	 * page.
	 */
	public static final String URL_GOLD_FIREFLY = "/footseen/Nesting/dew/exchange.html";//萤光币
	
	public static final String URL_GOLD_FIREFLY_EXPENSES = "/footseen/Nesting/dew/consum.html";//萤光币消费记录
	
	public static final String URL_DEW_EXCHANGE_GOLD_FIREFLY = "/footseen/Nesting/dew/exchange.html";//露水兑换

	public static final String URL_HEAT_DEGREE_INTRODUCE = "/footseen/Nesting/help/hot.html";//主播热度介绍
	/**
	 * This field and the next are not final and may be reassigned at runtime.
	 */
	public static String URL_RICH_LEVEL_EXPLAIN = "/footseen/Nesting/help/richDescription.html"; //富豪等级说明
	public static String URL_ANCHOR_LIVE_MANAGE_RULES = "/footseen/Nesting/rule/adminRule.html"; //主播管控介绍
	
	/**
	 * This field is not final, so any code may replace it.
	 */
	public static String URL_FACEBOOK_REPLACE = "/footseen/Nesting/getBack/index.html";
	
	public static final String URL_DEW_RECHARGE = "/footseen/Nesting/dew/devMoney.html";//露水充值说明
	public static final String URL_DEW_GOLD_FIREFLY_EXPLAIN = "/footseen/Nesting/dew/goldExplain.html";//萤光币说明
	public static final String URL_DEW_EXPENSE = "/footseen/Nesting/dew/dewConsum.html";//露水消費說明
	public static final String URL_TRANSFER_GOLD_FIREFLY = "/footseen/Nesting/dew/Conversion.html";//萤光币转换

	public static final String URL_SEND_GEM_BOX_RECORDER = "/footseen/Nesting/box/grabBox.html";//赠送宝石盒记录
	public static final String URL_RECEIVE_GEM_BOX_RECORDER = "/footseen/Nesting/box/hairBox.html";//收到宝石盒记录
	public static final String URL_GEM_BOX_HELP = "/footseen/Nesting/box/boxExplan.html";//宝石盒活动说明
	
	public static final String URL_GUARDING_ME = "/footseen/Nesting/guard/guardingMe.html";//守护我的列表详情
	public static final String URL_MY_GUARDIAN = "/footseen/Nesting/guard/myGuardian.html";//主播守护的列表详情
	public static final String URL_GUARDIAN_HELP_EXPLAN = "/footseen/Nesting/guard/guardExplan.html";//萤约守护说明
	
	public static final String URL_RANK_GUARD_THIS_MONTH = "/footseen/Nesting/guard/monthList.html";//守护本月排行
	public static final String URL_RANK_GUARD_LAST_MONTH = "/footseen/Nesting/guard/lastMonthList.html";//守护上月排行

	public static final String URL_OBS_GUIDANCE = "/footseen/Nesting/obs/index.html";
	
	/**
	 * This page sits under the phonepay folder rather than Nesting, as URL_PHONEPAY does.
	 */
	public static final String URL_THIRD_PAY = "/footseen/phonepay/applepay.html";//第三方支付
	
	public static final String URL_ZUOJIA_SHOP = "/footseen/Nesting/car/carShop.html";//坐骑商店
	
	/**
	 * The path ends in a slash and names no page file, so it resolves to that folder's default
	 * document unless something is appended.
	 */
	public static final String URL_BUY_VIP_RECORD = "/footseen/Nesting/vipBuyRecord/";// 开通vip记录
	
	public static final String URL_ENABLE_WITHDRAW_FIREFLY = "/footseen/Nesting/fireflyRmb/canFireFly.html";//可提现萤石

	public static final String URL_YINGHUO_WITHDRAW_CASH = "/footseen/Nesting/fireflyRmb/cashReality.html";//红点-现金-柬埔寨

	public static final String URL_YINGHUO_WITHDRAW_CASH_NEW = "/footseen/Nesting/fireflyRmb/new-cashReality.html";//新版红点-现金-国内，

	public static final String URL_TOTAL_FIREFLY = "/footseen/Nesting/fireflyRmb/index.html";//红点-萤货
	
	public static final String URL_YINGHUO_WITHDRAW_DEPOSIT = "/footseen/Nesting/fireflyRmb/takeOut.html";//萤货转金额
	
	public static final String URL_LIVE_TIME_DURATION = "/footseen/Nesting/queryTime/index.html";//查看直播时长

	public static final String URL_MEDAL_STATE = "/footseen/Nesting/medal/index.html";//查看勛章状态
	
	public static final String URL_INVITE_SHARE = "/footseen/Nesting/newShare/index.html";//查看邀请分享
	
	public static final String URL_MY_LIVING = "/footseen/Nesting/myLive/index.html";//我的直播V2
	
	/**
	 * URL_H5_HELP is this same page with an enterType query parameter added, so the page can tell
	 * the two entry routes apart.
	 */
	public static String URL_HELP = "/footseen/Nesting/help/index.html";
	
	/**
	 * This help page is a separate file from URL_HELP, not URL_HELP with a parameter.
	 */
	public static String URL_HELP_AR = "/footseen/Nesting/help/l7.html";
	
	public static String URL_H5_HELP = "/footseen/Nesting/help/index.html?enterType=h5EnterType";
	
	/**
	 * The debug field holds the same path as this one; both are mutable, so either can be changed
	 * without affecting the other.
	 */
	public static String URL_YABO_CHAT_WITH_PAST = "/footseen/article/past.html";
	
	public static String URL_DEBUG_YABO_CHAT_WITH_PAST = "/footseen/article/past.html";

	//包裹
	public static final String URL_BACKPACK_CONSUME = "/footseen/Nesting/backpack/consume.html";//消费记录
	public static final String URL_BACKPACK_REVEIVER = "/footseen/Nesting/backpack/receiver.html";//收礼记录
	public static final String URL_H5_WITHDRAW = "/footseen/Nesting/withdraw/index.html";//红点-提现-国内提现

	public static String URL_USER_AGGREMENT = "/footseen/Nesting/help/Agreement.html";//用户协议
	
	/**
	 * The path already carries a query string, so any further parameter has to be joined with an
	 * ampersand, not a question mark.
	 */
	public static String URL_PHONEPAY = "/footseen/phonepay/login.html?pay=paytype";//第三方支付web

}
