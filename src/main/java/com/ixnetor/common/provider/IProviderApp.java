/*
 * Declares the app module's service contract, which other modules reach through ARouter. It covers
 * Google Play and playback checks, version-update and gift-download checks, navigation to screens
 * and dialogs, and daily-sign dialogs. It also covers syncing the user's own info, message reads
 * and event logging. Screen-opening methods take a BaseView as the page they act from.
 * Getter-style methods such as getMultiWebView, getBeGuardianInfoDialog and
 * getBagGiftRecorderFragmentIntent return a Fragment, dialog or FragmentIntent for the caller to
 * use. Being an interface, it keeps no state of its own.
 */
package com.ixnetor.common.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.entity.common.AlbumPreviewEntity;
import com.ixtevo.entity.dailysign.DailySignEntity;
import com.ixtevo.entity.main.RespStartPageBean;
import com.ixtevo.entity.webview.WebViewBeanAllIntent;
import com.ixtevo.entity.zone.RespAllToBlack;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.callback.CheckIfNeedJumpRoomCallBack;
import com.ixnetor.common.constant.component.ProviderConstant;
import com.ixnetor.common.entity.dynamic.MomentMessageBean;
import com.ixnetor.common.entity.medal.entity.WebViewBeanMultipleWebView;

import java.util.List;

/**
 * Extending ARouter's IProvider lets callers obtain the implementation through the router and
 * depend only on this interface.
 */
public interface IProviderApp extends IProvider {
    /**
     * Interface fields are implicitly public static final, so this copies
     * ProviderConstant.APP_PROVIDER onto the interface for callers to read from here.
     */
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
     * Same update check as the two-argument form, plus a CheckIfNeedJumpRoomCallBack handed to the
     * implementation.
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


    /**
     * savedInstanceState follows Android's convention of being null when the fragment is created
     * for the first time.
     */
    void onMainFragmentCreate(BaseView baseView, Bundle savedInstanceState);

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
    void showDailyDialog(BaseView baseView, RespStartPageBean.SignData beanListBean);

    /**
     * Overload for a DailySignEntity.ListBean; the one above takes the start page's SignData, so
     * either data source can open the dialog.
     */
    void showDailyDialog(BaseView baseView, DailySignEntity.ListBean beanListBean);


    /**
     * Returns the RespSyncMe inside an ObservableWrapper rather than directly, so callers receive
     * it through that wrapper.
     */
    ObservableWrapper<RespSyncMe> syncMyInfo();

    /**
     * Returns the dialog to the caller, keyed by uid; showBeGuardianDialog below returns nothing
     * and takes a liveId instead.
     */
    CustomDialog getBeGuardianInfoDialog(BaseView baseView, String uid);

    FragmentIntent getBagGiftRecorderFragmentIntent();

    // The screens, dialogs and events the modules open through the app.
    void startVipDetailFragmentForLevel(BaseView baseView, int level);
    void startIntimacyFragment(BaseView baseView);
    void startTaskFragment(BaseView baseView);
    /**
     * Three ints and a boolean follow the entity, so a swapped position, maxCount or previewcode
     * still compiles; match them by name.
     */
    void startAlbumPreviewActivityForResult(BaseView baseView, AlbumPreviewEntity albumPreviewEntity, int position, int maxCount, boolean showsendvideo, int previewcode);
    void startZuoJiaFragment(BaseView baseView, int zuojiaType);
    void startDewRecordFragment(BaseView baseView);
    void showBeGuardianDialog(BaseView baseView, String liveId);
    void startFollowedFragment(BaseView baseView, String uId);
    void startFansFragment(BaseView baseView, String userId);
    void startReportFragment(BaseView baseView, String userId, String roomid, int fromwhere);
    void goToCropAct(Uri mUri, String imagePath, boolean canFreeCrop, BaseView baseView, int requestCode);
    void blackUserSuccess(RespAllToBlack result, String blackUid);
    void cancelBlackUserSuccess(String userId, String blackUid);
    void goRoomFromZone(BaseView view, String roomId, String overcode, int from);
    /**
     * callerUid is an int while toUid is a String, so callers convert ids to fit; requestCallVoice
     * has the same shape.
     */
    void requestCallVideo(BaseView view, int callerUid, String nickname, String toUid, String icon);
    void requestCallVoice(BaseView view, int callerUid, String nickname, String toUid, String icon);
    void startSingleChatFragment(BaseView view, boolean clearTask, ChatInfo build, int chattype);
    void startBuyGemFragment(BaseView baseView);
    /**
     * Nine arguments, five int and two boolean, so a misordered int or flag still compiles; match
     * each by name.
     */
    void startAlbumSelectActivityForResult(BaseView fragment, int maxCount, String chooseRatio, int ratioType, int originType, int selectType, boolean showSendvideo, int recordertime, boolean showBottomMask);
    void chooseMediaForResult(BaseView baseView, int maxCount, int requestCode);
    void showMomentCommentPicture(BaseView baseView, String picurl, int originType);
    boolean canPlayMedia(boolean showToast);
    boolean canRecorderVideo();
    void startVipDetailFragment(BaseView baseView);
    void startZoneYingHuoRankFragment(BaseView baseView, String remoteUserId);
    void startNewVipFragment(BaseView baseView);
    void startRealVerifiedFirstFragment(BaseView baseView, String extra_avatar, int extra_from);
    void setMessageRead();
    List<MomentMessageBean> getRecentDynamicMessages(int pageSize, int offset);
    void checkNeedShowSendGiftHideDialog();
    /**
     * Both log methods take a Context first and pass their details only as Strings.
     */
    void logEnterRoomEvent(Context context, String panliType, String currentUid, String roomid);
    void logTopUpEvent(Context context, String from, String selected);
    void clearUnRead(int msgType);
    void startPostDynamicFragment(BaseView baseView, int type);
}
