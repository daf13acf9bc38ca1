package com.ixnetor.common.provider;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.entity.dailysign.DailySignEntity;
import com.ixtevo.entity.webview.WebViewBeanAllIntent;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.callback.CheckIfNeedJumpRoomCallBack;
import com.ixnetor.common.constant.component.ProviderConstant;
import com.ixnetor.common.entity.medal.entity.WebViewBeanMultipleWebView;

/**
 * Extends ARouter's IProvider, so callers look up an implementation through ARouter instead of
 * naming a class.
 */
public interface IProviderApp extends IProvider {
    String PROVIDE_APP = ProviderConstant.APP_PROVIDER;

    /**
     * 判断是否有Google Play的服务
     *
     * @param context
     */
    boolean isGooglePlayAvailable(Context context);

    /**
     * 作用：更新版本
     *
     * @param baseView
     */
    void checkUpdateVersion(BaseView baseView, Context context);

    /**
     * Same as the two-argument form, but also takes a callback to notify.
     */
    void checkUpdateVersion(BaseView baseView, Context context, CheckIfNeedJumpRoomCallBack callBack);


    /**
     * 是否已经注册了新提示
     */
    boolean newertipsIsRegister();

    /**
     * 返回true说明有播放
     */
    boolean hasWatching();

    /**
     * uid: IxneTorServiceURLEntity.getUID() 不传的写0
     *
     * @param baseView
     * @param uid      默认uid，不传的写0
     * @param nick
     * @param url
     * @param uids     其他uid，主播的uid，多个以逗号隔开
     */
    void goCustomService(BaseView baseView, String uid, String nick, String url, String uids);

    /**
     * Returns a plain int state; no named constants for its values are declared here.
     */
    int getLiveState();

    /**
     * 判断是否需要下载礼物
     */
    void checkNeedToDownLoadGift();


    /**
     * @param baseView   view
     * @param intentBean IntentBean包实体
     */
    void goGemBoxSecondDialogFragment(BaseView baseView, WebViewBeanAllIntent intentBean);


    void onMainFragmentCreate(BaseView baseView, Bundle savedInstanceState);

    /**
     * Receives the new intent's extras as a Bundle, not the Intent itself.
     */
    void onMainFragmentNewIntent(BaseView baseView, Bundle intent);

    /**
     * 作用：detailType 跳转接口
     *
     * @return 是否有效跳转
     */
    boolean appIntent(BaseView baseView, int intentType, Object objectIntentDetail);

    /**
     * 作用：多个动态的webView
     *
     * @param webViewBeanMultipleWebView
     * @param baseView
     */
    Fragment getMultiWebView(WebViewBeanMultipleWebView webViewBeanMultipleWebView, BaseView baseView);

    void pullWeChat();

    /**
     * 每日签到显示图
     *
     * @param beanListBean
     */
    void showDailyDialog(BaseView baseView, DailySignEntity.ListBean beanListBean);


    /**
     * The result comes wrapped in ObservableWrapper rather than as a RespSyncMe value.
     */
    ObservableWrapper<RespSyncMe> syncMyInfo();

    CustomDialog getBeGuardianInfoDialog(BaseView baseView, String uid);

    /**
     * Returns a FragmentIntent for the caller to start, not a Fragment instance.
     */
    FragmentIntent getBagGiftRecorderFragmentIntent();
}
