/*
 * Defines integer command codes for web-page actions. Each constant is named, and labelled by its
 * comment, with an action such as opening another page, sharing, binding an account or closing the
 * page. They are static final ints, so they are compile-time constants that can serve as switch
 * case labels. The set has gaps: 1, 11, 21 and 22 have no constant here. A new code must not reuse
 * a listed value, or the two actions could not be told apart.
 */
package com.ixtevo.webview.constants;

public class WebViewCommandID {
    public static final int GO_WEB_VIEW = 2;// 网页中跳转到另一个网页
    public static final int SHARE_TO = 3; // 内页分享，立即分享，
    public static final int CUSTOMER_SERVICE = 4;// 跳转到客服页面
    public static final int INTENT_TO_BROWSER = 5;// 跳转浏览器
    public static final int EXCHANGE_GEM = 6;//钻石兑换页
    public static final int BINDING_PHONE = 7;//绑定手机
    public static final int BINDING_WECHAT = 8;//绑定微信
    public static final int SHARE_OR_HELP = 9;//分享按钮
    public static final int JUDGE_APP_IS_EXIST = 10;//判断安装app，比如微信
    public static final int ALL_INTENT = 12;//通用页面跳转
    public static final int HALF_SCREEN_CLOSE_VOICE = 13;//关闭语音
    public static final int CLOSE = 14;//关闭页面
    public static final int COMMON_WEB_TITLE = 15;//改变标题的名称
    public static final int TRANSFER_GOLD_FIREFLY = 16;//赠送黄金萤火虫
    public static final int CLOESE_WEBPAGE_OPEN_GIFT_DIALOG = 17;//关闭网页，打开礼物弹框
    public static final int CLOSE_VIP_POWER_OPEN_BUY_VIP = 18;//关闭VIP特权页，打开购买VIP
    public static final int OPEN_BUY_GUARD_DIALOG = 19;//打开守护购买页面
    public static final int PLAY_ZUOJIA_FLASH = 20;//播放座驾动画
    public static final int AUTO_PUT_TEXT = 23;//自动填充文本
    public static final int GET_WEB_IMG_INDEX = 24;//获取当前页面的图片下标
    public static final int GET_WEB_FOCUS = 25;//WEB请求聚焦
    public static final int IS_SHOW_KEFU = 26;//显示隐藏客服按钮
    public static final int SHOW_FIRST_RECHARGE_PAY = 27;//首充页面
}
