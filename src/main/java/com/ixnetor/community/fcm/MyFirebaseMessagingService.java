/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging. A new token is sent to
 * the server straight away. An incoming message is acted on only when it carries both a
 * notification and a data payload; the numeric data "type" then decides the action. Types 2010,
 * 2011 and 2031 show a system notification that opens MainActivity on a given fragment, but only
 * while the app is in the background. Type 2033 always posts a notification that enters the room
 * through YzService, and type 2039 records a notice in recent chats while the app is in the
 * background. A missing or non-numeric type is caught and its stack trace printed.
 */
package com.ixnetor.community.fcm;

import android.content.Intent;
import android.text.TextUtils;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.SystemTool;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.helper.notification.NotificationHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaiyouApplyFragment;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzGuanFangFragment;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * Called by Firebase when the token changes; an empty token is not uploaded, and the shared
     * subscriber only logs a failed upload.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        LogUtils.debug("fcmlog: onTokenRefresh fcmtoken received");
        if (!TextUtils.isEmpty(s)){
            HttpUtils.requestSendFCMToken(s).subscribeUiHttpRequest(new SendFCMTokenCallbackSubscriber());
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
            // Logs the sender only; the routing below does not use it.
            LogUtils.debug("fcmlog: " + remoteMessage.getFrom());
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            LogUtils.debug("fcmlog: Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            LogUtils.debug("fcmlog: Message Notification Title: " + remoteMessage.getNotification().getTitle());
            LogUtils.debug("fcmlog: Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Both payloads are required because the title and body come from the notification while
        // the type comes from the data; a message with only one of them falls through with logging
        // alone.
        if (remoteMessage.getNotification()!=null&&!remoteMessage.getData().isEmpty()) {
            // get returns null when the key is absent, and Integer.valueOf rejects null with the
            // NumberFormatException caught below.
            String type = remoteMessage.getData().get("type");
            try {
                switch (Integer.valueOf(type)) {
                    case 2010://精短请求好友通知
                        //2010 其他用户发送短交友邀请通知
                        if (!SystemTool.isAppOnForeground(BaseApplication.getAppContext())) {
                            Intent intentZhaiyou = new Intent(BaseApplication.getAppContext(), MainActivity.class);
                            FragmentIntent fragmentIntent = new FragmentIntent(ZhaiyouApplyFragment.class);
                            // Launch flag 2 matches the value FCMHelper passes when it opens the
                            // same fragment.
                            fragmentIntent.setLaunchFlag(2);
                            // The same action string is used for all three MainActivity intents;
                            // the target screen travels in the extra_fragment_intent extra.
                            intentZhaiyou.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                            intentZhaiyou.putExtra("extra_fragment_intent", fragmentIntent);
                            intentZhaiyou.addFlags(1048576);
                            // The first argument is 1 for types 2010, 2011 and 2031, whereas type
                            // 2033 passes the room id.
                            NotificationHelper.showNotification(1, remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody(), intentZhaiyou);
                        }
                        break;
                    case 2011://客户端接收消息
                        //2011 其他用户向我发送私信通知 FCMUID 可能是0
                        if (!SystemTool.isAppOnForeground(BaseApplication.getAppContext())) {
                            Intent intentSingleChat = new Intent(BaseApplication.getAppContext(), MainActivity.class);
                            FragmentIntent chatFragmentIntent = new FragmentIntent(SingleChatFragment.class);
                            chatFragmentIntent.setLaunchFlag(2);
                            // Only the raw uid string goes into the fragment arguments, whereas
                            // FCMHelper resolves a ChatInfo before opening a chat.
                            chatFragmentIntent.putString("uid",remoteMessage.getData().get("uid"));
                            intentSingleChat.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                            intentSingleChat.putExtra("extra_fragment_intent", chatFragmentIntent);
                            intentSingleChat.addFlags(1048576);
                            NotificationHelper.showNotification(1, remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody(), intentSingleChat);
                        }
                        break;
                    case 2033://房间人气冲榜前三的通知
                        //2033 水晶房人气冲榜前三,提示给主播 FCMUID 等于房主ID
                        String uid = remoteMessage.getData().get("uid");
                        Intent intentService = new Intent(BaseApplication.getAppContext(), YzService.class);
                        intentService.setAction("com.ixnetor.community.service.NOTICE_GO_ROOM");
                        intentService.putExtra("extra_roomId", Integer.valueOf(uid));
                        // Falls back to the app name when the notification title is empty.
                        String title = TextUtils.isEmpty(remoteMessage.getNotification().getTitle())? ResourceUtils.getString(R.string.app_name) :remoteMessage.getNotification().getTitle();
                        // Posted whatever the foreground state. The room id also serves as the
                        // first argument, so uid "1234" gives room 1234 and first argument 1234;
                        // the trace id is null.
                        NotificationHelper.showNotification(Integer.valueOf(uid), title,remoteMessage.getNotification().getBody(), buildToRoomIntent(Integer.valueOf(uid),null),true);
                        break;
                    case 2031://房间被锁（官方口令和违规房间）
                        //2031 通知（官方口令和违规房间系列） FCMUID 可能是0
                        if (!SystemTool.isAppOnForeground(BaseApplication.getAppContext())) {
                            Intent intentLook = new Intent(BaseApplication.getAppContext(), MainActivity.class);
                            // Built by the fragment's own helper with argument 14, the same value
                            // FCMHelper passes to YzGuanFangFragment.start.
                            FragmentIntent fragmentIntent = YzGuanFangFragment.getYzGuanfangFragmentIntent(14);
                            intentLook.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChat");
                            intentLook.putExtra("extra_fragment_intent", fragmentIntent);
                            intentLook.addFlags(1048576);
                            NotificationHelper.showNotification(1, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), intentLook);
                        }
                        break;
                    case 2039://客户端接收加入家族通知
                        if (!SystemTool.isAppOnForeground(BaseApplication.getAppContext())) {
                            // Stores the notification title with the current time as a notice
                            // entry, instead of showing a system notification.
                            RecentChatManager.getInstance().addOrUpdateYzNotifyMessage(remoteMessage.getNotification().getTitle(), System.currentTimeMillis(),true, true);
                        }
                        break;
                }
            }catch (NumberFormatException e){
                // A bad type only prints the stack trace, and the message is dropped.
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a service intent rather than an activity intent: YzService receives the go-room
     * action with a watch-live fragment intent for the room id, and traceId is passed through
     * unchanged and may be null.
     */
    public Intent buildToRoomIntent(int roomId, String traceId) {
        Intent intent = new Intent(BaseApplication.getAppContext(), YzService.class);
        intent.setAction("com.ixnetor.community.service.ACTION_GO_ROOM_FROM_NOTIFICATION");
        intent.addFlags(1048576);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_fragment_intent", BaseLiveFragment.getWatchLiveFragmentIntent(new RoomLiveEntity.Builder().roomId(roomId).build(), traceId, 0, null, null, 0));
        return intent;
    }
}
