/*
 * MainActivity is a single activity that hosts fragments in its container and turns each incoming
 * intent's action into a fragment launch, a room entry or a zone page. Both onCreate and
 * onNewIntent pass the intent to initIntent, which sends it to yzPush; users who are not logged in
 * are always sent to the user guide first. Startup registers the activity with the event bus and a
 * headset-plug receiver, and starts several YzService actions. It also schedules a one-shot
 * offline check. onDestroy clears the shared static instance and undoes the timer, bus and
 * receiver setup. onResume refetches loop broadcasts when the last fetch is more than 30 minutes
 * old.
 */
package com.ixnetor.community.ui.biz.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.facebook.FaceBookLoginHelper;
import com.ixtevo.permission.manager.PermissionMananger;
import com.ixtevo.utils.SharedPrefUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderMain;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.broadcast.HeadsetDetectReceiver;
import com.ixnetor.community.databinding.ActivityMainBinding;
import com.ixnetor.community.entity.net.RoomInfoEntity;
import com.ixnetor.community.fcm.FCMHelper;
import com.ixnetor.community.helper.AccountManager;
import com.ixnetor.community.helper.GiftDownLoadTimeUtils;
import com.ixnetor.community.helper.LoopBroadcastHelper;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.helper.google.GoogleSignInHelper;
import com.ixnetor.community.helper.notification.NotificationHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.pay.googlepay.GooglePayHelper;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.login.fragment.UserGuideFragment;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.YzToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity<ActivityMainBinding, NullModel, NullPresenter> {
    /**
     * Intent actions built by the start helpers and matched in yzPush's switch; an action not
     * listed there falls through to the default case and does nothing.
     */
    public static final String ACTION_MAIN = "com.ixnetor.community.ui.biz.main.activity.MainActivity.Main";
    public static final String ACTION_GO_OTHERS = "com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat";
    public static final String ACTION_GO_CHAT_CALL = "com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChatCall";
    public static final String ACTION_FCM = "com.ixnetor.community.ui.biz.main.activity.MainActivity.FCM";
    public static final String ACTION_USER_VERIFY = "otherFragment";
    public static final String ACTION_USER_GUIDE = "com.ixnetor.community.ui.biz.main.activity.MainActivity.User_Guide";

    public static final String ACTION_ENTER_ROOM = "com.ixnetor.community.enter_room";
    public static final String ACTION_ENTER_ZONE = "com.ixnetor.community.enter_zone";
    /**
     * Extra key for the Parcelable that ACTION_ENTER_ROOM and ACTION_ENTER_ZONE read back as a
     * RoomInfoEntity.
     */
    public static final String EXTRA_ROOM_INFO = "extra_room_id";
    /**
     * Extra key for a FragmentIntent read by ACTION_GO_OTHERS and ACTION_GO_CHAT_CALL.
     */
    public static final String EXTRA_FRAGMENT_INTENT = "extra_fragment_intent";
    private HeadsetDetectReceiver headsetDetectReceiver;
    /**
     * Static handle to the live activity, set at the end of onCreate and reset to null in
     * onDestroy.
     */
    private static MainActivity instance;
    /**
     * One-shot timer for the offline check; its task runs on the Timer's own thread, not the main
     * thread.
     */
    private Timer authFailTimer;

    public static void start(Context context, String action) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(action);
        context.startActivity(intent);
    }

    /**
     * yzPush reads this extra as a RoomInfoEntity, so callers using ACTION_ENTER_ROOM or
     * ACTION_ENTER_ZONE must pass that type.
     */
    public static void start(Context context, String action, Parcelable roomInfoEntity) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_ROOM_INFO, roomInfoEntity);
        context.startActivity(intent);
    }

    /**
     * The bundle's entries become the intent's extras; for ACTION_MAIN and ACTION_FCM, yzPush
     * forwards those extras to the main fragment under "fcminfo".
     */
    public static void start(Context context, String action, Bundle bundle) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getLoopBroadcastNow();
        GiftDownLoadTimeUtils.instance().checkNeedToDownLoadGift();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YzToastUtils.debugApp("MainActivity:"+this.toString());
        // This must stay paired with the unregister call in onDestroy, or the bus keeps a
        // reference to a destroyed activity.
        EventBus.get().register(this);
        registerHeadsetDetectReceiver();
        // Routing happens before the background service calls and before instance is set, so a
        // fragment started here cannot see the static instance yet.
        initIntent(getIntent());
        updateHotData();
        getHotFixPatch();
        getChangeIconInfo();

        instance = this;

        // The check runs once, 5000 ms after creation; if the activity is destroyed first,
        // onDestroy cancels it.
        authFailTimer = new Timer();
        authFailTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //5秒后如果用户离线，弹出提示弹框
                if (YzConfig.INSTANCE.getUserOffline()){
                    BusinessHelper.getInstance().showAuthFailDialog();
                }
            }
        },5000);

        GoogleSignInHelper.INSTANCE.isGooglePlayAvailable(BaseApplication.getAppContext());

        PermissionMananger.getInstances().requestReadPhoneState(null);

    }

    /**
     * The receiver is held in a field so that onDestroy can unregister the same object.
     */
    public void registerHeadsetDetectReceiver(){
        headsetDetectReceiver = new HeadsetDetectReceiver();
        IntentFilter headPlugFilter = new IntentFilter();
        headPlugFilter.addAction("android.intent.action.HEADSET_PLUG");
        getBaseActivity().registerReceiver(headsetDetectReceiver,headPlugFilter);
    }


    private void updateHotData() {
        Intent sintent = new Intent(this, YzService.class).setAction("com.ixnetor.community.service.UPDATE_HOT_DATA");
        startService(sintent);
    }

    /**
     * Any TwinklingRefreshLayout in an inflated layout is replaced by a new instance with the
     * YzHeaderView header, and with auto load-more, load-more and overscroll turned off. Every
     * other view is returned as the superclass built it.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View view = super.onCreateView(name, context, attrs);
        if (name.equals(TwinklingRefreshLayout.class.getName())) {
            view = new TwinklingRefreshLayout(context, attrs);
            ((TwinklingRefreshLayout) view).setHeaderView(new YzHeaderView(context));
            ((TwinklingRefreshLayout) view).setAutoLoadMore(false);
            ((TwinklingRefreshLayout) view).setEnableLoadmore(false);
            ((TwinklingRefreshLayout) view).setEnableOverScroll(false);
        }
        return view;
    }

    /**
     * Results are passed to both the Google Pay and Facebook login helpers, leaving each to decide
     * whether the request code is its own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GooglePayHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        FaceBookLoginHelper.getInstances().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initIntent(intent);
    }

    @Override
    protected int getContainerId() {
        return R.id.container;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * 获取切换图标信息
     */
    void getChangeIconInfo() {
        Intent sintent = new Intent(this, YzService.class).setAction("com.ixnetor.community.service.VERIFY_CHANGE_ICON");
        startService(sintent);
    }

    void getHotFixPatch() {
        Intent patch = new Intent(this, YzService.class).setAction("com.ixnetor.community.service.GET_HOT_FIX_PATCH");
        startService(patch);
    }

    /**
     * 根据Intent的action跳转到对应页面
     */
    private void initIntent(Intent intent) {
        yzPush(intent, intent.getAction());
        isTaskRoot();
    }

    /**
     * 获取广播
     */
    private void getLoopBroadcast() {
        LoopBroadcastHelper.getInstance().getLoopBroadcast();
    }

    /**
     * 判断是否需要获取广播
     * 时间限制（半个小时）
     */
    private boolean getLoopBroadcastNow() {
        boolean isOperationBroad = false;
        long lastTime = LoopBroadcastHelper.getInstance().getLastTime();
        if (lastTime == 0) {
            lastTime = SharedPrefUtils.readLong(
                    "lastgetBroadcastTime");
        }
        if ((System.currentTimeMillis() - lastTime) > 1800000L) {
            isOperationBroad = true;
            getLoopBroadcast();//执行获取广播的动作
        }
        return isOperationBroad;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        // Cancelling stops a check that has not yet run from showing a dialog after the activity
        // is gone.
        authFailTimer.cancel();
        EventBus.get().unregister(this);
        unregisterReceiver(headsetDetectReceiver);
    }

    /**
     * Any FragmentIntent posted on the bus is opened in this activity's container; a null event is
     * ignored.
     */
    @Subscribe
    public void onEvent(FragmentIntent fragmentIntent) {
        if (fragmentIntent != null) {
            startFragment(fragmentIntent);
        }
    }

    private void yzPush(Intent intent, String action) {
        // The login check comes before the switch, so every action, including deep links, leads to
        // the user guide until initLogin succeeds.
        if (!AccountManager.getInstance().initLogin()) {
            startFragment(UserGuideFragment.class);
            return;
        }
        switch (action) {
            case ACTION_USER_GUIDE:
                startFragment(UserGuideFragment.class);
                break;
            case ACTION_MAIN:
                FragmentIntent mainIntent = SingletonServiceHelper.getInstance().getSingleton(
                        IProviderMain.class).getMainFragmentIntent();
                // The main fragment intent is launched with flag value 4, the same value the
                // ACTION_FCM fallback uses.
                mainIntent.setLaunchFlag(4);
                if (intent.getExtras() != null) {
                    mainIntent.putBundle("fcminfo", intent.getExtras());
                }
                startFragment(mainIntent);
                break;
            case ACTION_GO_OTHERS:
                FragmentIntent fi = intent.getParcelableExtra(EXTRA_FRAGMENT_INTENT);
                // A new single chat first clears notification 100. While a call fragment exists,
                // the request is dropped. Otherwise an open single chat is finished before the new
                // one starts.
                if (fi != null && fi.cls == SingleChatFragment.class) {
                    NotificationHelper.removeNotifycation(100);

                    //通话中
                    if (SingleChatCallFragment.getInstance() != null) {
                        return;
                    }
                    //非通话中
                    if (SingleChatFragment.getInstance() != null) {
                        SingleChatFragment.getInstance().finish();
                    }
                }
                if (fi == null) {
                    break;
                }

                //通话页延迟1秒再打开
                if (fi.cls == SingleChatCallFragment.class) {
                    BaseApplication.commonHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startFragment(fi);
                        }
                    }, 1000);
                } else {
                    startFragment(fi);
                }
                break;
            case ACTION_GO_CHAT_CALL:
                FragmentIntent fragmentIntent = intent.getParcelableExtra(EXTRA_FRAGMENT_INTENT);
                // The calling flag is reset before the permission request and set again only when
                // camera and audio are granted, so a refusal leaves it false.
                MessageRecevieUtil.getInstance().setCalling(false);
                PermissionMananger.getInstances().requestCameraAndRecordAudio(hasFued -> {
                    if (hasFued) {
                        MessageRecevieUtil.getInstance().setCalling(true);
                        startFragment(fragmentIntent);
                    } else {
                        // On refusal, the "uid" and "isCaller" arguments pick the command sent to
                        // the other party, one code for the caller and another for the callee, and
                        // then a toast asks the user to grant permission.
                        String uid = fragmentIntent.getString("uid");
                        boolean isCaller = fragmentIntent.getBoolean("isCaller");
                        if (isCaller){
                            CallUtils.sendCmdMessage(16,uid);
                        }else{
                            CallUtils.sendCmdMessage(20,uid);
                        }
                        YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                    }
                },this);
                break;
            case ACTION_ENTER_ROOM:
                RoomInfoEntity roomInfoEntity = intent.getParcelableExtra(EXTRA_ROOM_INFO);
                if (roomInfoEntity != null) {
                    // Only the room id from the RoomInfoEntity, along with its loaded bitmap, is
                    // passed on to enter the room.
                    BusinessHelper.getInstance().goNormalRoom(this, new RoomLiveEntity.Builder().roomId(roomInfoEntity.getRoomId()).build(), "", roomInfoEntity.getLoadBitmap(), null, 0, false, false);
                }
                break;
            case ACTION_ENTER_ZONE:
                RoomInfoEntity roomInfoEntityZone = intent.getParcelableExtra(EXTRA_ROOM_INFO);
                if (roomInfoEntityZone != null) {
                    FragmentIntent fragmentIntent1 = new FragmentIntent(OtherZonePageFragment.class);
                    // The room id is turned into a string by concatenating it with an empty
                    // string, and that string is passed as the zone page's "user_id".
                    fragmentIntent1.getArguments().putString("user_id", roomInfoEntityZone.getRoomId() + "");
                    startFragment(fragmentIntent1);
                }
                break;
            case ACTION_FCM:
                // If the main fragment already exists, FCMHelper sends the extras straight to
                // their target. Otherwise the main fragment is started with the extras under
                // "fcminfo", the same way ACTION_MAIN does it.
                if (SingletonServiceHelper.getInstance().getSingleton(IProviderMain.class).mainFragmentExist()){
                    FCMHelper.getInstance().toTargetFragment(intent.getExtras(),this);
                }else {
                    FragmentIntent mainFragmentIntent = SingletonServiceHelper.getInstance().getSingleton(
                            IProviderMain.class).getMainFragmentIntent();
                    mainFragmentIntent.setLaunchFlag(4);
                    if (intent.getExtras() != null) {
                        mainFragmentIntent.putBundle("fcminfo", intent.getExtras());
                    }
                    startFragment(mainFragmentIntent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

}
