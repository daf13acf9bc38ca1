/*
 * A background service with no binding that runs app-wide jobs chosen by the action of each start
 * intent. These cover post-login setup, follow-up after socket login, APK download, hot-data
 * refresh, icon check, friend sync and opening a page from a notification. Callers send work
 * through start(context, action), and onStartCommand dispatches on the action. Every path returns
 * START_STICKY, so the system may recreate the service after killing it and deliver a null intent.
 * Most work is handed to singleton helpers or asynchronous HTTP subscriptions, so the service
 * keeps little state of its own.
 */
package com.ixnetor.community.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.center.data.SettingManager;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderHotData;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.net.settings.RespMineConfig;
import com.ixnetor.community.helper.AccountManager;
import com.ixnetor.community.helper.AdvertisePicHelper;
import com.ixnetor.community.helper.ContactsSyncHelper;
import com.ixnetor.community.helper.DynamicIconHelper;
import com.ixnetor.community.helper.GiftDownLoadTimeUtils;
import com.ixnetor.community.helper.LocationHelper;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.SyncFriendsHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.helper.UpdateVersionDownloadManager;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.socket.MySocketService;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.util.YzToastUtils;

public class YzService extends Service {
    /**
     * 开始执行一系列操作
     */
    public static final String ACTION_SERVICE_START_AFTER_LOGIN = "com.ixnetor.community.service.SERVICE_START";
    /**
     * These action strings are matched in onStartCommand. An action with no case there, such as
     * ACTION_OPEN_FILE, reaches default and does nothing.
     */
    public static final String ACTION_SERVICE_START_SOCKET_LOGIN = "com.ixnetor.community.service.SOCKET_LOGIN";
    public static final String ACTION_PLAY_STARTUP_MUSIC = "com.ixnetor.community.service.STARTUP_MUSIC";
    public static final String ACTION_DOWNLOAD_NEW_VERSION = "com.ixnetor.community.service.DOWNLOAD_NEW_VERSION";
    public static final String ACTION_UPDATE_HOT_DATE = "com.ixnetor.community.service.UPDATE_HOT_DATA";
    public static final String ACTION_OPEN_FILE = "com.ixnetor.community.service.OPEN_FILE";
    public static final String ACTION_VERIFY_CHANGE_ICON = "com.ixnetor.community.service.VERIFY_CHANGE_ICON";
    public static final String ACTION_GET_HOT_FIX_PATCH = "com.ixnetor.community.service.GET_HOT_FIX_PATCH";
    public static final String ACTION_SYNC_FRIENDS = "com.ixnetor.community.service.SYNC_FRIENDS";
    public static final String ACTION_NOTICE_GO_ROOM = "com.ixnetor.community.service.NOTICE_GO_ROOM";
    public static final String EXTRA_ROOM_ID = "extra_roomId";

    /**
     * 从Notification进入直播间
     **/
    public static final String ACTION_GO_ROOM_FROM_NOTIFICATION = "com.ixnetor.community.service.ACTION_GO_ROOM_FROM_NOTIFICATION";

    /**
     * Key of the APK address that ACTION_DOWNLOAD_NEW_VERSION reads from the start intent's
     * extras.
     */
    public static final String EXTRA_DOWNLOAD_URL = "extra_download_url";
    public static final String EXTRA_FILE_PATH = "extra_file_path";
    private ContactsSyncHelper contactsSyncHelper;

    /**
     * Each call delivers one start request. Android creates the service only once, so repeated
     * calls reach onStartCommand on the same instance, one after another on the main thread.
     */
    public static void start(Context context, String action) {
        Intent intent = new Intent(context, YzService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts the sticky service after killing it.
        // There is no action to run, so the service just stays sticky.
        if (intent == null)
            return START_STICKY;
        // None of the branches calls stopSelf, so the service keeps running after the work is
        // dispatched.
        switch (intent.getAction()) {
            case ACTION_SERVICE_START_AFTER_LOGIN: {
                //获取初始化信息
                SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
                    @Override
                    public void onSuccess(RespSyncMe respSyncInitInfo) {
                    }
                });
                //检查是否有更新
                SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).checkUpdate();
                //开始同步设置
                UserConfigHelper.getInstance().startSyncConfig(null);
                doSomethingAfterLogin();
                //校验启动页广告
                AdvertisePicHelper.getInstance().verifyAdPic();
                //初始化客服小助手,保证登录时有这个会话,且只能有一个这个会话
                if (AccountInfoUtils.isHasLoginAccount()) {
                    buildCustomerService();
                }
                LogUtils.i("syncContacts-start");
                LogUtils.i("syncContacts-end");
                // 同步所有好友数据
                SyncFriendsHelper.getInstance().startSync();
                break;
            }
            // Sent once the socket login is confirmed. The gift download waits for this rather
            // than for the HTTP login.
            case ACTION_SERVICE_START_SOCKET_LOGIN://service confirm socket login success
                doSthAfterSocketLogin();
                break;
            case ACTION_DOWNLOAD_NEW_VERSION:
                // The URL must be in the intent's extras under EXTRA_DOWNLOAD_URL.
                downloadNewVersionApk(intent.getExtras().getString(EXTRA_DOWNLOAD_URL));
                break;
            // ACTION_PLAY_STARTUP_MUSIC has no body and falls through, so it runs the same
            // hot-data update check as ACTION_UPDATE_HOT_DATE.
            case ACTION_PLAY_STARTUP_MUSIC:
            case ACTION_UPDATE_HOT_DATE: {
                SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).checkUpdate();
                break;
            }
            case ACTION_VERIFY_CHANGE_ICON:
                DynamicIconHelper.INSTANCE.getChangeIcon();
                break;
            case ACTION_SYNC_FRIENDS: {
                //查询所有好友数据
                SyncFriendsHelper.getInstance().startSync();
                break;
            }
            case ACTION_GO_ROOM_FROM_NOTIFICATION: {

                // 正在直播时不跳转
                if (BaseLivePresentImpl.getLiveState() == 2) {
                    YzToastUtils.show(R.string.is_living_now);
                    break;
                }

                // The notification intent must carry a FragmentIntent under
                // "extra_fragment_intent". Without one, this branch does nothing.
                FragmentIntent fIntent = intent.getParcelableExtra("extra_fragment_intent");
                if (fIntent != null) {
                    //1登陆
                    boolean hasAccount = AccountManager.getInstance().initLogin();
                    if (!hasAccount) {
                        Intent toGuide = new Intent(BaseApplication.getAppContext(), MainActivity.class);
                        toGuide.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.User_Guide");
                        toGuide.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                        // Service context rather than an Activity.
                        toGuide.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(toGuide);
                        break;
                    }
                    //2跳到main页并打开目标页面
                    Intent toRoom = new Intent(BaseApplication.getAppContext(), MainActivity.class);
                    toRoom.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                    toRoom.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                    toRoom.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    toRoom.putExtra("extra_fragment_intent", fIntent);
                    startActivity(toRoom);
                }
                break;
            }
            default:
                break;
        }
        return START_STICKY;
    }

    /**
     * Seeds the conversation only when there is no recent chat keyed by 21 and "1000", so repeated
     * logins keep a single entry. The entry gets the localized service name, stored as ChatInfo
     * JSON, and the tip text. The same tip is also stored as a text message from the current uid
     * to "1000", so the conversation opens with content.
     */
    private void buildCustomerService() {
        if (RecentChatManager.getInstance().getRecentChat(21, "1000") == null) {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setName(ResourceUtils.getString(R.string.on_line_customer_services));
            RecentChatManager.getInstance().addOrUpdate(21, "1000", -1L, ResourceUtils.getString(R.string.ixnetor_gf_my_custom_service_tips), JsonUtils.formatToJson(chatInfo), false, false);
            ChatMessageManager.getInstance().addMessage("1000", SingleMessageBuildHelper.buildTextMessage(AccountInfoUtils.getCurrentUid(), "1000", ResourceUtils.getString(R.string.ixnetor_gf_my_custom_service_tips)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs after the socket login is confirmed, not after the HTTP login, so the gift download
     * starts only once the IM connection has logged in.
     */
    private void doSthAfterSocketLogin() {
        //下载礼物
        GiftDownLoadTimeUtils.instance().downLoadGift();
    }

    private void doSomethingAfterLogin() {
        LogUtils.logIm("doSomethingAfterLogin");
        //启动Socket
        MySocketService.startImSocket();
        //初始化IM数据
        MySocketService.afterLogin();
        //启动定位
        LocationHelper.getInstance().startLocation();
        //同步配置信息
        syncConfig();
    }

    /**
     * Maps server flags to local settings, where a state of 0 turns the setting on. strangerState
     * 0 enables receiving stranger messages, virtualState 0 enables private bottle chat, and any
     * other value disables them. A response without data leaves both settings unchanged.
     */
    private void syncConfig() {
        HttpUtils.requestConfigStatus().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespMineConfig>() {
            @Override
            public void onSuccess(RespMineConfig respMineConfig) {
                if (respMineConfig.httpRequestHasData()) {
                    SettingManager.getInstance().setReceiveStrangerMessage(respMineConfig.strangerState == 0);
                    SettingManager.getInstance().setPrivateChatBottle(respMineConfig.virtualState == 0);
                }
            }
        });
    }

    /**
     * Each call gets its own UpdateVersionDownloadManager, with this service as its context.
     */
    private void downloadNewVersionApk(String url) {
        UpdateVersionDownloadManager updateVersionDownloadManager = new UpdateVersionDownloadManager(YzService.this);
        updateVersionDownloadManager.download(url);
    }

    boolean hasDownloadApk = false;


    /**
     * The builder and manager are kept from the last showNotification call, so
     * progressUpdateNotification can change just the text of that notification.
     */
    private Notification.Builder notifiBuilder;
    private NotificationManager notificationManager;

    private void showNotification(int notifyId, String ticker, String title, String content, Intent intent, int intentType, int smallIcon) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // intentType: 0 打开Activity, 1 启动Service
        PendingIntent pendingIntent = null;
        if (intent != null && intentType == 0) {
            pendingIntent = PendingIntent.getActivity(BaseApplication.getAppContext(), 0, intent, 0);
        } else if (intent != null && intentType == 1) {
            pendingIntent = PendingIntent.getService(BaseApplication.getAppContext(), 0, intent, 0);
        }
        notifiBuilder = new Notification.Builder(BaseApplication.getAppContext());
        notifiBuilder.setWhen(System.currentTimeMillis());
        notifiBuilder.setSmallIcon(smallIcon);
        notifiBuilder.setTicker(ticker);
        notifiBuilder.setContentTitle(title);
        notifiBuilder.setContentText(content);
        notifiBuilder.setContentIntent(pendingIntent);
        Notification notification = notifiBuilder.getNotification();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(notifyId, notification);

    }

    /**
     * Must come after a showNotification call, since it reuses the builder and manager that call
     * set. Passing the same notifyId replaces the posted notification in place, with new text but
     * the same title, ticker and icon.
     */
    public void progressUpdateNotification(int notifyId, String content) {
        notifiBuilder.setContentText(content);
        notificationManager.notify(notifyId, notifiBuilder.getNotification());
    }
}
