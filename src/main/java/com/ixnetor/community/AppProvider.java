/*
 * Implements IProviderApp by forwarding each call to app-side helpers, fragments, dialogs and
 * singleton managers, so code that only holds the interface can open screens, show dialogs, log
 * analytics and query state. Screens open through BaseView.startFragment, usually with a
 * FragmentIntent carrying string, int or boolean extras. init must run first because pullWeChat
 * uses the stored Context. The main-screen hooks start the background service, report the login
 * and, when Google Play is available, route a push bundle through processFCMTarget. That method
 * shows a loading dialog and posts a delayed FCMRunnable on the shared handler, keeping only the
 * newest pending one.
 */
package com.ixnetor.community;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.analytics.AnalyticsManager;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.entity.common.AlbumPreviewEntity;
import com.ixtevo.entity.dailysign.DailySignEntity;
import com.ixtevo.entity.main.RespStartPageBean;
import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.entity.webview.WebViewBeanAllIntent;
import com.ixtevo.entity.zone.RespAllToBlack;
import com.ixtevo.gembox.widget.GemBoxSecondPageDialogFragment;
import com.ixtevo.post.fragment.PostDynamicsFragment;
import com.ixtevo.post.fragment.PostPhotosOrVideosFragment;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.callback.CheckIfNeedJumpRoomCallBack;
import com.ixnetor.common.entity.dynamic.MomentMessageBean;
import com.ixnetor.common.entity.medal.entity.WebViewBeanMultipleWebView;
import com.ixnetor.common.provider.IProviderApp;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.community.biz_newer_tips.NewerTipsUtils;
import com.ixnetor.community.db.manager.BlacklistManager;
import com.ixnetor.community.db.manager.DynamicMessageManager;
import com.ixnetor.community.db.manager.RecentManger;
import com.ixnetor.community.fcm.FCMHelper;
import com.ixnetor.community.firebase.analytics.FALogEvenHelper;
import com.ixnetor.community.helper.AppIntentHelper;
import com.ixnetor.community.helper.BindingAccountHelper;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.FireflyWithdrawHelper;
import com.ixnetor.community.helper.GeTuiHelper;
import com.ixnetor.community.helper.GiftDownLoadTimeUtils;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.helper.UpdateHelper;
import com.ixnetor.community.helper.google.GoogleSignInHelper;
import com.ixnetor.community.helper.live.room.SendGiftGuideHelper;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity;
import com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity;
import com.ixnetor.community.ui.biz.backpack.BackPackFragment;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.dew.fragment.DewRecordingFragment;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.widget.guardian.BeGuardianInfoDialog;
import com.ixnetor.community.ui.biz.myinfo.fragment.FriendFragment;
import com.ixnetor.community.ui.biz.myinfo.fragment.TaskFragment;
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment;
import com.ixnetor.community.ui.biz.photo.activity.CropActivity;
import com.ixnetor.community.ui.biz.ranklist.fragment.ZoneYingHuoRankFragment;
import com.ixnetor.community.ui.biz.settings.fragment.RealVerifiedFirstFragment;
import com.ixnetor.community.ui.biz.vip.fragment.NewVipFragment;
import com.ixnetor.community.ui.biz.webview.MultipleWebViewFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ReportFragment;
import com.ixnetor.community.ui.biz.zone.fragment.TakeCareContainerFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneFenSiListFragment;
import com.ixnetor.community.ui.biz.zuojiawarehouse.fragment.NewZuojiaFragment;
import com.ixnetor.community.ui.biz.zuojiawarehouse.fragment.ZuojiaWarehouseFragment;
import com.ixnetor.community.ui.widget.dialog.DailySignDialog;
import com.ixnetor.community.util.BusinessHelper;

import java.util.List;

public class AppProvider implements IProviderApp {
    /**
     * Set only by init; until then it is null, and pullWeChat passes that null on.
     */
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public boolean appIntent(BaseView baseView, int operation, Object value) {
        // The whole operation-code dispatch lives in the AppIntentHelper singleton; its boolean
        // result is returned unchanged.
        return AppIntentHelper.getInstance().intent(baseView, operation, value);
    }

    @Override
    public void startVipDetailFragmentForLevel(BaseView baseView, int level) {
        FragmentIntent intent1 = new FragmentIntent(NewVipFragment.class);
        // The requested level travels as the int extra "level".
        intent1.putInt("level", level);
        baseView.startFragment(intent1);
    }

    @Override
    public void startIntimacyFragment(BaseView baseView) {
        baseView.startFragment(FriendFragment.class);
    }

    @Override
    public void startTaskFragment(BaseView baseView) {
        baseView.startFragment(TaskFragment.class);
    }

    @Override
    public void pullWeChat() {
        FireflyWithdrawHelper.getInstance().startWeixin(context);
    }

    @Override
    public CustomDialog getBeGuardianInfoDialog(BaseView baseView, String liveId) {
        return new BeGuardianInfoDialog(baseView, liveId);
    }

    @Override
    public void startAlbumPreviewActivityForResult(BaseView baseView, AlbumPreviewEntity albumPreviewEntity, int position, int maxCount, boolean showsendvideo, int previewcode) {
        AlbumPreviewActivity.startFragment(baseView, albumPreviewEntity, position, maxCount, showsendvideo, previewcode);
    }


    @Override
    public FragmentIntent getBagGiftRecorderFragmentIntent() {
        return new FragmentIntent(BackPackFragment.class);
    }

    @Override
    public int getLiveState() {
        return BaseLivePresentImpl.getLiveState();
    }

    @Override
    public boolean hasWatching() {
        return BusinessHelper.getInstance().hasWatching();
    }

    @Override
    public ObservableWrapper<RespSyncMe> syncMyInfo() {
        return SyncInfoUtils.syncMyInfo();
    }

    @Override
    public void goCustomService(BaseView baseView, String toSoleId, String toYzsid, String headimg, String getUrl) {
        KeFuFragment.start(baseView, toSoleId, toYzsid, headimg, getUrl);
    }

    @Override
    public boolean isGooglePlayAvailable(Context context) {
        return GoogleSignInHelper.INSTANCE.isGooglePlayAvailable(BaseApplication.getAppContext());
    }

    @Override
    public void onMainFragmentCreate(BaseView baseView, Bundle savedInstanceState) {
        // Logged against the view's own context before the service is started.
        TalkingDataHelper.getINSTANCE().onEvent(baseView.getContext(), "ANDROID_USER_MAIN");            //连接服务
        // The service intent is built on the application context with an explicit action, but
        // startService is called on the hosting activity.
        Intent service = new Intent(BaseApplication.getAppContext(), YzService.class);
        service.setAction("com.ixnetor.community.service.SERVICE_START");
        baseView.getBaseActivity().startService(service);
        // The uid is set before logLogin so the login event carries the current account.
        AnalyticsManager.getInstance().setUid(AccountInfoUtils.getCurrentUid());
        AnalyticsManager.getInstance().logLogin();
        BindingAccountHelper.newInstance(baseView.getContext()).showBindingAccountDialog();
        // Token upload and push routing happen only when Google Play is available; the GeTui
        // client id request below runs either way.
        if (GoogleSignInHelper.INSTANCE.isGooglePlayAvailable(BaseApplication.getAppContext())) {
            FCMHelper.getInstance().requestSendFCMToken();
            //主界面处理FCM
            if (baseView.getFragment().getIntent() != null) {
                // With a delay of 1000 ms, a bundle stored under "fcminfo" is routed one second
                // later, behind a loading dialog.
                processFCMTarget(baseView.getFragment().getIntent().getBundle("fcminfo"), 1000, baseView);
            }
        }
        GeTuiHelper.INSTANCE.requestSendGeTuiCid();
    }

    @Override
    public void onMainFragmentNewIntent(BaseView baseView, Bundle savedInstanceState) {
        // Repeats the push routing for an intent delivered to an existing main fragment; unlike
        // creation, the FCM token is not sent again.
        if (baseView.getFragment().getIntent() != null && GoogleSignInHelper.INSTANCE.isGooglePlayAvailable(BaseApplication.getAppContext()))
            processFCMTarget(baseView.getFragment().getIntent().getBundle("fcminfo"), 1000, baseView);
    }

    @Override
    public void checkNeedToDownLoadGift() {
        GiftDownLoadTimeUtils.instance().checkNeedToDownLoadGift();
    }

    @Override
    public boolean newertipsIsRegister() {
        return NewerTipsUtils.getInstance().isRegister();
    }

    @Override
    public void showDailyDialog(BaseView baseView, RespStartPageBean.SignData data) {
        DailySignDialog dialog = DailySignDialog.newInstance(baseView, data, null, 1);
        dialog.showDialog(baseView);
    }

    @Override
    public void showDailyDialog(BaseView baseView, DailySignEntity.ListBean bean) {
        DailySignDialog.newInstance(baseView, bean).showDialog(baseView);
    }

    @Override
    public void checkUpdateVersion(BaseView baseView, Context context) {

    }

    @Override
    public Fragment getMultiWebView(WebViewBeanMultipleWebView webViewBeanMultipleWebView, BaseView baseView) {
        MultipleWebViewFragment fragment = MultipleWebViewFragment.newInstance(webViewBeanMultipleWebView);
        // Gives the caller's BaseView to the fragment and returns it unshown; the caller must
        // attach it.
        fragment.setReUseBaseView(baseView);
        return fragment;
    }

    @Override
    public void goGemBoxSecondDialogFragment(BaseView baseView, WebViewBeanAllIntent webViewBeanAllIntent) {
        GemBoxSecondPageDialogFragment gemSecond = new GemBoxSecondPageDialogFragment();
        // The dialog is managed by the caller fragment's child fragment manager.
        gemSecond.setFragmentManager(baseView.getFragment().getChildFragmentManager());
        gemSecond.setBaseView(baseView);
        gemSecond.setWebViewBeanUrl(webViewBeanAllIntent.data.url);
        // Pauses the first gem box page before showing the second under its own DialogID, so the
        // two dialogs are tracked separately.
        baseView.resumeOrPauseSingleDialog(true, DialogID.GEM_BOX_RECORDER_FIRST_PAGE); // 暂停第一个dialog
        baseView.showDialog(gemSecond, DialogID.GEM_BOX_RECORDER_SECOND_PAGE);
    }

    @Override
    public void checkUpdateVersion(BaseView baseView, Context context, CheckIfNeedJumpRoomCallBack callback) {
        UpdateHelper.checkIfNeedShowUpdateVersionDialog(baseView, context, true, callback);
    }

    @Override
    public void startZuoJiaFragment(BaseView baseView, int zuojiaType) {
        // Only type 1 opens NewZuojiaFragment; every other value, including 0 or negatives, opens
        // the warehouse.
        if (zuojiaType == 1) {
            baseView.startFragment(NewZuojiaFragment.class);
        } else {
            baseView.startFragment(ZuojiaWarehouseFragment.class);
        }
    }

    @Override
    public void startDewRecordFragment(BaseView baseView) {
        baseView.startFragment(DewRecordingFragment.class);
    }

    @Override
    public void showBeGuardianDialog(BaseView baseView, String liveId) {
        // Unlike getBeGuardianInfoDialog, which only builds the dialog, this shows it at once
        // under BE_GUARDIAN_DIALOG.
        baseView.showDialog(new BeGuardianInfoDialog(baseView, liveId), DialogID.BE_GUARDIAN_DIALOG);
    }

    @Override
    public void startFollowedFragment(BaseView baseView, String uId) {
        FragmentIntent intent = new FragmentIntent(TakeCareContainerFragment.class);
        // The followed list takes its key from the fragment's USER_ID constant, while the fans
        // list below uses the literal "user_id".
        intent.putString(TakeCareContainerFragment.USER_ID, uId);
        baseView.startFragment(intent);
    }

    @Override
    public void startFansFragment(BaseView baseView, String userId) {
        FragmentIntent intent = new FragmentIntent(ZoneFenSiListFragment.class);
        intent.putString("user_id", userId);
        baseView.startFragment(intent);
    }


    @Override
    public void startReportFragment(BaseView baseView, String userId, String roomid, int fromwhere) {
        FragmentIntent fragmentIntent = new FragmentIntent(ReportFragment.class);
        fragmentIntent.putString("title", userId);
        fragmentIntent.putString("user_id", roomid);
        fragmentIntent.putInt("come_from", fromwhere);
        baseView.startFragment(fragmentIntent);

    }

    @Override
    public void goToCropAct(Uri mUri, String imagePath, boolean canFreeCrop, BaseView baseView, int requestCode) {
        CropActivity.goToCropAct(mUri, imagePath, canFreeCrop, baseView, requestCode);
    }

    @Override
    public void blackUserSuccess(RespAllToBlack result, String blackUid) {
        //已有的聊天，增加黑名单状态
        if (result != null) {
            // A null result is ignored; otherwise result.user is added to the blacklist store.
            BlacklistManager.INSTANCE.addBlackUser(result.user);
        }
    }

    @Override
    public void cancelBlackUserSuccess(String userId, String blackUid) {
        BlacklistManager.INSTANCE.cancelBlackByUid(userId);
    }

    @Override
    public void goRoomFromZone(BaseView view, String roomId, String overcode, int from) {
        // Two TalkingData events are logged, one on either side of the room entry.
        TalkingDataHelper.getINSTANCE().onEvent(view.getContext(), "userhomepage_enterroom");
        // The room id string is parsed with a default of 0, so "abc" or null enters room 0, while
        // the Firebase event on the next line still gets the raw string.
        BusinessHelper.getInstance().goNormalRoom(view, new RoomEntity.Builder().roomId(StringUtils.toInt(roomId, 0)).build(), overcode, null, null, from, false);
        TalkingDataHelper.getINSTANCE().onEvent(view.getContext(), "userhomepage_streamingtime");
        // Appending "" turns a null roomId into the text "null" instead of passing null.
        FALogEvenHelper.logEnterRoomEvent(view.getContext(), "homepage", AccountInfoUtils.getCurrentUid(), roomId + "");
    }

    @Override
    public void requestCallVideo(BaseView view, int callerUid, String nickname, String toUid, String icon) {
        // The callee's icon and nickname are stored on CallHelper only when the video request
        // returns true; the voice path stores nothing.
        if (CallUtils.requsetCallVideo(callerUid, view, ChatInfo.build(toUid, nickname, icon, 0))) {
            CallHelper.getInstance().setIcon(icon);
            CallHelper.getInstance().setNickName(nickname);
        }
    }

    @Override
    public void requestCallVoice(BaseView view, int callerUid, String nickname, String toUid, String icon) {
        CallUtils.requsetCallVoice(ChatInfo.build(toUid, nickname, icon, 0), view);
    }

    @Override
    public void startSingleChatFragment(BaseView view, boolean clearTask, ChatInfo build, int chattype) {
        FragmentIntent fragmentIntent = SingleChatFragment.getFragmentIntent(build, chattype);
        // With clearTask, any open SingleChatFragment is finished before the new one starts and
        // launch flag 1 is used; otherwise flag 2 is used and an open chat stays.
        if (clearTask) {
            if (SingleChatFragment.getInstance() != null)
                SingleChatFragment.getInstance().finish();
            fragmentIntent.setLaunchFlag(1);
        } else {
            fragmentIntent.setLaunchFlag(2);
        }
        view.startFragment(fragmentIntent);
    }

    @Override
    public void startBuyGemFragment(BaseView baseView) {
        BuyGemStoneFragment.start(baseView);
    }

    @Override
    public void startAlbumSelectActivityForResult(BaseView fragment, int maxCount, String chooseRatio, int ratioType, int originType, int selectType, boolean showSendvideo, int recordertime, boolean showBottomMask) {
        AlbumSelectActivity.startFragment(fragment, maxCount, chooseRatio, ratioType, originType, selectType, showSendvideo, recordertime, showBottomMask);
    }

    @Override
    public void chooseMediaForResult(BaseView baseView, int maxCount, int requestCode) {
        AlbumSelectActivity.startFragment(baseView, maxCount, String.format(ResourceUtils.getString(R.string.image_choose_num), maxCount), 0, 10, 90, requestCode);
    }

    @Override
    public void showMomentCommentPicture(BaseView baseView, String picurl, int originType) {
        AlbumPreviewActivity.previewSinglePicture(baseView, picurl, originType);
    }

    @Override
    public boolean canPlayMedia(boolean showToast) {
        return BusinessHelper.getInstance().canPlayMedia(showToast);
    }

    @Override
    public boolean canRecorderVideo() {
        // Both checks must pass, and the second is not evaluated when the first is false.
        return BusinessHelper.getInstance().isCanRecorderVideo() && BusinessHelper.getInstance().isCanRecordWhenVideoCalling();
    }


    @Override
    public void startVipDetailFragment(BaseView baseView) {
        // The relative page path is resolved by WebUrlHelper.getUrl before the web page opens.
        GoWebHelper.getInstance().goWebDefault(baseView, WebUrlHelper.getInstance().getUrl("/footseen/Nesting/vip/vipInstruction.html"), true);
    }

    @Override
    public void startZoneYingHuoRankFragment(BaseView baseView, String remoteUserId) {
        ZoneYingHuoRankFragment.go2ZoneYingHuoRankFragment((BaseFragment) baseView, remoteUserId);
    }

    @Override
    public void startNewVipFragment(BaseView baseView) {
        baseView.startFragment(new FragmentIntent(NewVipFragment.class));
    }

    @Override
    public void startRealVerifiedFirstFragment(BaseView baseView, String extra_avatar, int extra_from) {
        FragmentIntent fragmentIntent = new FragmentIntent(RealVerifiedFirstFragment.class);
        fragmentIntent.putString("extra_avatar", extra_avatar);
        fragmentIntent.putInt("extra_from", extra_from);
        baseView.startFragment(fragmentIntent);
    }

    @Override
    public void setMessageRead() {
        // Clears unread counts on every recent conversation at once.
        RecentManger.INSTANCE.clearAllUnread();
    }

    @Override
    public List<MomentMessageBean> getRecentDynamicMessages(int pageSize, int offset) {
        // Page size and offset go to the message store unchanged; paging is done there.
        return DynamicMessageManager.INSTANCE.getRecentMessages(pageSize, offset);
    }

    @Override
    public void checkNeedShowSendGiftHideDialog() {
        SendGiftGuideHelper.INSTANCE.checkNeedShowSendGiftGuideDialog();
    }

    @Override
    public void logEnterRoomEvent(Context context, String panliType, String currentUid, String roomid) {
        // Appending "" again turns a null room id into the text "null".
        FALogEvenHelper.logEnterRoomEvent(context, panliType, currentUid, roomid + "");
    }

    @Override
    public void logTopUpEvent(Context context, String from, String selected) {
        FALogEvenHelper.logTopuppageEvent(context, from, selected);
    }

    @Override
    public void clearUnRead(int msgType) {
        RecentManger.INSTANCE.clearUnread(msgType, null);
    }

    @Override
    public void startPostDynamicFragment(BaseView baseView, int type) {
        // Type 1 opens the dynamics post screen; 2 and 3 both open PostPhotosOrVideosFragment,
        // with extra_isviedo false or true; any other value starts nothing.
        if (type == 1) {
            baseView.startFragment(PostDynamicsFragment.class);

        } else if (type == 2) {
            FragmentIntent fragmentIntent = new FragmentIntent(PostPhotosOrVideosFragment.class);
            fragmentIntent.putBoolean("extra_isviedo", false);
            baseView.startFragment(fragmentIntent);

        } else if (type == 3) {
            FragmentIntent fragmentIntent = new FragmentIntent(PostPhotosOrVideosFragment.class);
            fragmentIntent.putBoolean("extra_isviedo", true);
            baseView.startFragment(fragmentIntent);
        }
    }


    /**
     * Keeps the last scheduled runnable so that a newer push can cancel it; the reference stays
     * after it has run, and removing an already-run callback has no effect.
     */
    private FCMRunnable mFCMRunnable;

    private void processFCMTarget(Bundle extras, long delay, BaseView baseView) {
        // Bundles that FCMHelper does not recognise return here, before any loading dialog is
        // shown.
        if (!FCMHelper.getInstance().hasMyFCMData(extras))
            return;
        // A zero or negative delay navigates at once, with no loading dialog.
        if (delay <= 0) {
            FCMHelper.getInstance().toTargetFragment(extras, baseView);
        } else {
            if (mFCMRunnable != null) {
                // Two pushes within one delay window leave only the second to navigate, because
                // the first runnable is removed here.
                BaseApplication.commonHandler.removeCallbacks(mFCMRunnable);
            }
            // Shown under DialogID.LOADING, the same id the runnable cancels after navigating.
            baseView.showDialog(CustomDialogUtils.showCommonLoadingDialog(baseView.getBaseActivity()), DialogID.LOADING);
            mFCMRunnable = new FCMRunnable(extras, baseView);
            // Runs on whatever thread owns the shared commonHandler, after the delay in
            // milliseconds.
            BaseApplication.commonHandler.postDelayed(mFCMRunnable, delay);
        }
    }

    /**
     * An inner class, so each instance also keeps a reference to this AppProvider; it navigates
     * with the bundle and view captured when it was scheduled.
     */
    private class FCMRunnable implements Runnable {
        private Bundle extras;
        private BaseView baseView;

        public FCMRunnable(Bundle extras, BaseView baseView) {
            this.extras = extras;
            this.baseView = baseView;
        }

        @Override
        public void run() {
            // Navigates first and only then dismisses the loading dialog.
            FCMHelper.getInstance().toTargetFragment(extras, baseView);
            baseView.cancelDialog(DialogID.LOADING);
        }
    }
}
