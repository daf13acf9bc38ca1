/*
 * Declares the web-view module's ARouter service: it creates and loads embedded web views, opens
 * pages through several goWeb variants, rewrites or resolves URLs, and returns a URL for an int
 * webViewType. RecordType groups the integer codes for records and pay types.
 */
package com.ixnetor.common.provider;

import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.callback.WebViewListener;

import java.util.HashMap;

/**
 * Extending IProvider lets callers reach the implementation through ARouter.
 */
public interface IProviderWebView extends IProvider {

    /**
     * Record codes use 0–1 and 11–22 and the pay types below fill 6–10, so no two constants in
     * this group share a value.
     */
    interface RecordType{
        int BAOSHI_EXPENSES = 0;//宝石消费
        int BAOSHI_RECHARGE = 1;//宝石充值

        int DEW_EXPENSES = 11;//露珠消费
        int DEW_RECHARGE = 12;//露珠充值

        int GOLE_FIREFLY_EXPENSES = 13;//金萤火虫消费
        int GOLE_FIREFLY_RECHARGE = 14;//金萤火虫充值

        int EXCHANGE_DREW = 15;//兑换露珠
        int GOLD_FIREFLY = 16;//金萤火虫
        int GUARDING_ME = 17;//守护我的人
        int MY_GUARDIAN = 18;//我守护谁了
        int RANK_GUARD_THIS_MONTH = 19;//我的守护排行本月
        int RANK_GUARD_LAST_MONTH = 20;//我的守护排行上月
        int BACKPACK_RECEIVER = 21;//礼包领取记录
        int BACKPACK_CONSUME = 22;//礼包消耗记录

        int PAY_TYPE_PAYPEL = 6;
        int PAY_TYPE_GASH = 7;
        int PAY_TYPE_ALIPAY = 8;
        int PAY_TYPE_WECHATPAY = 9;
        int PAY_TYPE_MOLPAY = 10;
    }

    /**
     * Returns the web view as a plain FrameLayout, the same type loadWebView takes as its webView
     * argument.
     */
    FrameLayout newYzWebView(BaseView baseView);

    void loadWebView(FrameLayout webView, BaseView baseView, String url,
                     WebViewListener listener, boolean showBack,
                     boolean showShare);

    void goWebDefault(BaseView baseView, String model_url, boolean isHavePadding);

    /**
     * @param baseView
     * @param model_url
     * @param type
     * @param showBack
     * @param showShare
     * @param map  Map<String,String>  参数
     */
    void goWeb(BaseView baseView, String model_url, int type, boolean showBack, boolean showShare, HashMap<String,String> map);

    void goWebShare(BaseView baseView, String model_url, boolean isHavePadding, boolean showRight);

    /**
     * Same as the overload above plus an int type, as goWeb and goWebWithShare also take.
     */
    void goWebShare(BaseView baseView, String model_url, boolean isHavePadding, boolean showRight, int type);

    void goWebWithShare(BaseView baseView, String model_url, int type, boolean showBack);

    void goWebWithKefu(BaseView baseView, String url, boolean isShowTitle, boolean isTopActivity);

    void goDewWeb(BaseView baseView, String url, boolean isShowTitle, int pageType);

    String getWebUrl(String url);

    /**
     * @param url      原URL
     * @param key      要替换的字符串关键字
     * @param value    要替换的字符串关键值
     * @return 替换后的URL
     **/
    String replaceUrl(String url, String key, String value);

    /**
     * Returns a FragmentIntent instead of opening the page, so the caller decides when to start
     * it.
     */
    FragmentIntent getDefaultWebViewIntent(String url, boolean showBack);


    /**
     * @param webViewType 例如 消费记录
     */
    String getWebShiUrl(int webViewType);
}
