/*
 * Wraps the instant-messaging SDK client for one-to-one chat as a lazily created singleton: it
 * sets up the SDK once in the main process, sends typed chat and command messages, and routes
 * incoming ones into the app's message stores. Each outgoing send stamps the current user's
 * nickname and avatar onto the message, then reports the outcome through a
 * MessageSendResultCallback and a server notification request. Picture and video sends are tracked
 * in a shared map so that a failed login can fail them all at once. Login and relogin share one
 * SDK callback that uses the last stored LoginStateCallback, or retries every three seconds when
 * none is set.
 */
package com.ixnetor.community.ui.biz.chat.proxy;

import android.app.ActivityManager;
import android.content.Context;

import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.center.data.SettingManager;
import com.ixtevo.constants.CommonConfig;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.NetUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLiveRoomMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.helper.CallGiftSenderHelper;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.ChatMessagePusher;
import com.ixnetor.community.helper.ImLoginState;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.MessageDataBeanUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.SingleMessageSwitchUtils;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.DeletFriendListUtils;
import com.ixnetor.community.util.MessageRecevieUtil;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Implements SingleChatHelperListener, so callers can reach the send methods through that
 * interface while the SDK listeners registered in init drive the receiving side.
 */
public class SingleChatUtils implements SingleChatHelperListener {
    private static SingleChatUtils instance;

    private SingleChatUtils() {
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance; every
     * later call returns that same object.
     */
    public static synchronized SingleChatUtils instance() {
        if (instance == null) {
            if (instance == null) {
                instance = new SingleChatUtils();
            }
        }
        return instance;
    }

    public boolean isConnected() {
        return EMClient.getInstance().isConnected();
    }

    /**
     * Must run before any send or login call, because it is the only place the SDK is initialised
     * and the message and connection listeners are registered.
     */
    public void init(Context context) {
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        // Auto login is off, so after a restart the session is restored only through
        // loginByHuanXin or reLoginHuanxinAccont.
        options.setAutoLogin(false);
        options.setRequireAck(true);
        options.setRequireDeliveryAck(true);
        // The process check makes the SDK start only in the process whose name equals the package
        // name, ignoring case; any other process of the app returns here without init or listener
        // registration, so the SDK is not set up twice.
        int pid = android.os.Process.myPid();
        String processAppName = getAppName(pid, context);
        // A null name (pid not found) and the empty string returned when the process list is
        // unavailable both fail this test, so init is skipped in those cases too.
        if (processAppName == null || !processAppName.equalsIgnoreCase(context.getPackageName())) {
            return;
        }
        EMClient.getInstance().init(context, options);
        EMClient.getInstance().setDebugMode(CommonConfig.DEBUG_MODE);
        EMClient.getInstance().chatManager().addMessageListener(emMessageListener);
        EMClient.getInstance().addConnectionListener(emConnectionListener);
    }

    /**
     * Finds the name of the running process with the given pid; returns "" when the system gives
     * no process list and null when no entry matches. Exceptions inside the loop are swallowed and
     * the scan goes on to the next entry.
     */
    private String getAppName(int pID, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        if (l == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo info : l) {
            try {
                if (info.pid == pID) {
                    return info.processName;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Receives incoming SDK events; only received, command and read-receipt lists are handled, and
     * delivery, change and recall events do nothing.
     */
    private EMMessageListener emMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            for (EMMessage message : list) {
                // A sender that is queued for deletion as a friend gets a type-2 command back, and
                // the message is neither checked for duplicates nor stored or pushed.
                if (DeletFriendListUtils.getInstance().isToBeDeletFriend(message.getFrom())) {
                    sendCmdMessage(2, message.getFrom());
                } else {
                    LogUtils.i("+："+message.toString());
                    checkMessageDuplicate(message);
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
            // Command and read-receipt lists are first converted and saved by
            // MessageDataBeanUtils, and the result is handed to MessageRecevieUtil for dispatch.
            MessageRecevieUtil.getInstance().onCmdMessageReceived(MessageDataBeanUtils.instance().saveMessageData(list));
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
            MessageRecevieUtil.getInstance().onMessageRead(MessageDataBeanUtils.instance().saveMessageData(list));
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object o) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
        }
    };

    /**
     * Reacts to SDK connection changes; only a disconnect does work.
     */
    private EMConnectionListener emConnectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            LogUtils.debug("yaoshi -----> HUANXIN,onConnected:");
        }

        @Override
        public void onDisconnected(int i) {
            // Codes 207 and 206 skip the reconnect branch; only the log line below runs for them.
            if (i == 207 || i == 206) {
            } else {
                // A relogin is tried only when the device reports a network; without one the
                // disconnect is just logged and nothing is retried from here.
                if (NetUtils.hasNetwork(BaseApplication.getAppContext())) {
                    //连接不到聊天服务器
                    LogUtils.debug("yaoshi ----->hasNetwork");
                    reLoginHuanxinAccont();
                }else{
                    LogUtils.debug("yaoshi ----->hasNetwork,disconected");
                }
            }
            LogUtils.debug("yaoshi -----> HUANXIN,onDisconnected:" + i);
        }
    };

    private EMMessage message = null;

    @Override
    public void sendCmdMessage(int msg_type, String toUid) {
        EMMessage message;
        switch (msg_type) {
            case 2:
                message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                message.addBody(new EMCmdMessageBody(""));
                message.setAttribute("cmd_type", "2");
                message.setTo(toUid);
                break;
            case 3:
                message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                message.addBody(new EMCmdMessageBody(""));
                message.setAttribute("cmd_type", "3");
                // Types 3, 7, 20 and 21 take the order id from CallUtils.orderId, while types 13
                // to 17 take it from CallHelper's pre id; the same attribute key carries either
                // source.
                message.setAttribute("cmd_call_connect_fail_hangup_orderid", CallUtils.orderId + "");
                message.setTo(toUid);
                break;
            case 5:
                message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                message.addBody(new EMCmdMessageBody(""));
                message.setAttribute("cmd_type", "5");
                message.setTo(toUid);
                break;
            case 7:
                message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                message.addBody(new EMCmdMessageBody(""));
                message.setAttribute("cmd_type", "7");
                message.setAttribute("cmd_call_connect_fail_hangup_orderid", CallUtils.orderId + "");
                message.setTo(toUid);
                break;
            case 8:
                message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                message.addBody(new EMCmdMessageBody(""));
                message.setAttribute("cmd_type", "8");
                // The gift command copies the current state of CallGiftSenderHelper, so that
                // helper must already hold the gift being sent; the privilege object is serialised
                // to JSON text.
                message.setAttribute("cmd_gift_sole_id", CallGiftSenderHelper.instance().getGid());
                message.setAttribute("gift_combo_count", CallGiftSenderHelper.instance().getNum());
                message.setAttribute("cmd_gift_rich_level", AccountInfoUtils.getCurrentUser().level + "");
                message.setAttribute("cmd_gift_earn_number", CallGiftSenderHelper.instance().getIncome());
                message.setAttribute("cmd_gift_earn_number_all", CallGiftSenderHelper.instance().getTotalIncome());
                message.setAttribute("cmd_gift_list_md5", CallGiftSenderHelper.instance().getMd5());
                message.setAttribute("cmd_gift_privilege", JsonUtils.formatToJson(CallGiftSenderHelper.instance().getPrivilege()));
                message.setTo(toUid);
                break;
            case 9:
                message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                message.addBody(new EMCmdMessageBody(""));
                message.setAttribute("cmd_type", "9");
                message.setTo(toUid);
                break;
            case 10:
                message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                message.addBody(new EMCmdMessageBody(""));
                message.setAttribute("cmd_type", "10");
                message.setTo(toUid);
                break;
            case 11:
                message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                message.addBody(new EMCmdMessageBody(""));
                message.setAttribute("cmd_type", "11");
                message.setAttribute("cmd_other_icon", AccountInfoUtils.getCurrentUser().face);
                message.setAttribute("cmd_other_nick", AccountInfoUtils.getCurrentUser().nickname);
                // Types 11 and 12 carry the sender's own avatar and nickname plus the call order
                // id; type 12 also carries the free trial seconds and the call start type.
                message.setAttribute("cmd_call_orderId", CallHelper.getInstance().getPreId() + "");
                message.setTo(toUid);
                break;
            case 12:
                message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                message.addBody(new EMCmdMessageBody(""));
                message.setAttribute("cmd_type", "12");
                message.setAttribute("cmd_other_icon", AccountInfoUtils.getCurrentUser().face);
                message.setAttribute("cmd_other_nick", AccountInfoUtils.getCurrentUser().nickname);
                message.setAttribute("cmd_call_orderId", CallHelper.getInstance().getPreId() + "");
                message.setAttribute("cmd_call_free_second", CallHelper.getInstance().getFreeTryToChatDuration() + "");
                message.setAttribute("cmd_call_start_type", CallHelper.getInstance()
                        .getCallStartType());
                message.setTo(toUid);
                break;
            case 13:
                message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                message.addBody(new EMCmdMessageBody(""));
                message.setAttribute("cmd_type", "13");
                message.setAttribute("cmd_call_connect_fail_hangup_orderid",
                        CallHelper.getInstance().getPreId() + "");
                message.setTo(toUid);
                break;
            case 14:
                message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                message.addBody(new EMCmdMessageBody(""));
                message.setAttribute("cmd_type", "14");
                message.setAttribute("cmd_call_connect_fail_hangup_orderid",
                        CallHelper.getInstance().getPreId() + "");
                message.setTo(toUid);
                break;
            case 15:
                message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                message.addBody(new EMCmdMessageBody(""));
                message.setAttribute("cmd_call_connect_fail_hangup_orderid",
                        CallHelper.getInstance().getPreId() + "");
                message.setAttribute("cmd_type", "15");
                message.setTo(toUid);
                break;
            case 16:
                message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                message.addBody(new EMCmdMessageBody(""));
                message.setAttribute("cmd_type", "16");
                message.setAttribute("cmd_call_connect_fail_hangup_orderid",
                        CallHelper.getInstance().getPreId() + "");
                message.setTo(toUid);
                break;
            case 17:
                message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                message.addBody(new EMCmdMessageBody(""));
                message.setAttribute("cmd_type", "17");
                message.setAttribute("cmd_call_connect_fail_hangup_orderid",
                        CallHelper.getInstance().getPreId() + "");
                message.setTo(toUid);
                break;
            case 18:
                message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                message.addBody(new EMCmdMessageBody(""));
                message.setAttribute("cmd_type", "18");
                message.setTo(toUid);
                break;
            case 19:
                message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                message.addBody(new EMCmdMessageBody(""));
                message.setAttribute("cmd_type", "19");
                message.setTo(toUid);
                break;
            case 20:
                message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                message.addBody(new EMCmdMessageBody(""));
                message.setAttribute("cmd_type", "20");
                message.setAttribute("cmd_call_connect_fail_hangup_orderid", CallUtils.orderId + "");
                message.setTo(toUid);
                break;
            case 21:
                message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                message.addBody(new EMCmdMessageBody(""));
                message.setAttribute("cmd_type", "21");
                message.setAttribute("cmd_call_connect_fail_hangup_orderid", CallUtils.orderId + "");
                message.setTo(toUid);
                break;
            case 100:
                message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                message.addBody(new EMCmdMessageBody(""));
                message.setAttribute("cmd_type", "100");
                message.setTo(toUid);
                break;
            default:
                message = null;
                break;
        }
        // Every built command also gets the current user's nickname and avatar before it goes out
        // through sendMessage.
        if (message != null) {
            message.setAttribute("cmd_common_user_nickname", AccountInfoUtils.getCurrentUser().nickname);
            message.setAttribute("cmd_common_user_iconUrl", AccountInfoUtils.getCurrentUser().face);
            sendMessage(message);
        }
    }


    /**
     * Id of the incoming message being checked; written by checkMessageDuplicate and then copied
     * into oldMsgid.
     */
    String msgid;

    /**
     * Reports the outcome of a send; msgId is the id the SDK assigned, which the send methods also
     * copy into the message's msgid_ field before calling back.
     */
    public interface MessageSendResultCallback {
        void onMsgSuccess(BaseSingleMessage msg, String msgId);

        void onMsgFail(BaseSingleMessage msg, int errorCode);

        void onMsgProgress(BaseSingleMessage msg);
    }

    @Override
    public void sendTextMsg(final SingleTextMessage message_text, final String toUid, final MessageSendResultCallback listener) {
        LogUtils.debug("yaoshi_message_time:" + message_text.time);
        final EMMessage message = EMMessage.createTxtSendMessage(message_text.content, toUid);
        message.setAttribute("text_type", "1");
        message.setAttribute("msgid", message_text.msgid);
        EMCallBack sendCallback = new EMCallBack() {

            @Override
            public void onSuccess() {
                // 获取到messageId
                String result = message.getMsgId();
                LogUtils.debug("yaoshi_message_time_by_success:" + message.getMsgTime());
                message_text.msgid_ = result;
                if (listener != null) {
                    listener.onMsgSuccess(message_text, result);
                }
                sendToFCM(toUid, message_text.content);
            }

            @Override
            public void onProgress(int arg0, String arg1) {
            }

            @Override
            public void onError(int arg0, String arg1) {
                // 获取到messageId
                String result = message.getMsgId();
                message_text.msgid_ = result;
                if (listener != null) {
                    listener.onMsgFail(message_text, arg0);
                }
            }
        };
        // The status callback must be attached before sendMessage, or the SDK result would not
        // reach the listener.
        message.setMessageStatusCallback(sendCallback);
        SingleChatUtils.this.sendMessage(message);
    }

    /**
     * Picture and video messages that are still being sent, mapped to their status callbacks;
     * entries are removed when a send succeeds or fails, and the login failure handler fails and
     * clears whatever is left. Keys are the app's message objects, so equal messages share one
     * entry.
     */
    private ConcurrentMap<BaseSingleMessage, EMCallBack> sendingMessage = new ConcurrentHashMap<BaseSingleMessage, EMCallBack>();

    @Override
    public void sendPicMsg(final SinglePictureMessage message_img, final String toUid, final MessageSendResultCallback listener,ChatInfo info) {
        final EMMessage message = EMMessage.createImageSendMessage(message_img.object_path, true, toUid);
        message.setAttribute("msgid", message_img.msgid);
        EMCallBack sendCallback = new EMCallBack() {

            @Override
            public void onSuccess() {
                // Removed before the listener runs, so a later login failure cannot report this
                // message as failed a second time.
                SingleChatUtils.this.sendingMessage.remove(message_img);
                // 获取到messageId
                LogUtils.debug("--------sendPictureMessage---------onSuccess------- = ");
                String result = message.getMsgId();
                message_img.msgid_ = result;
                if (listener != null) {
                    listener.onMsgSuccess(message_img, result);
                }
                sendToFCM(toUid, "[" + ResourceUtils.getString(R.string.image) + "]");
            }

            @Override
            public void onProgress(int arg0, String arg1) {
                LogUtils.debug("--------sendPictureMessage---------i------- = " + arg0 + "-------s----- = " + arg1);
            }

            @Override
            public void onError(int arg0, String arg1) {
                LogUtils.debug("--------sendPictureMessage---------onError------- = ");
                // 获取到messageId
                String result = message.getMsgId();
                message_img.msgid_ = result;
                SingleChatUtils.this.sendingMessage.remove(message_img);
                if (listener != null) {
                    listener.onMsgFail(message_img, arg0);
                }

            }
        };

        message.setMessageStatusCallback(sendCallback);
        // Registered before the send starts, so a login failure during the upload can find and
        // fail it.
        SingleChatUtils.this.sendingMessage.put(message_img, sendCallback);
        sendMessage(message);
    }

    @Override
    public void sendVideoMsg(final SingleVideoMessage message_video, final String toUid, final MessageSendResultCallback listener, final ChatInfo chatInfo) {
        final EMMessage message = EMMessage.createVideoSendMessage(message_video.object_path, message_video.thumbnail_path, message_video.duration, toUid);
        // When the SDK cannot build the message, -2 is reported to the listener and the method
        // returns, so nothing is added to recent chats or to sendingMessage.
        if (message == null) {
            listener.onMsgFail(message_video, -2);
            return;
        }
        message.setAttribute("msgid", message_video.msgid);
        message_video.state = 1;
        // The first update passes isSend true, so the recent-chat entry appears while the upload
        // runs; the success path repeats it with false.
        updateToRecent(message_video, true, toUid, chatInfo);
        EMCallBack sendCallback = new EMCallBack() {

            @Override
            public void onSuccess() {
                // 获取到messageId
                LogUtils.debug("--------sendPictureMessage---------onSuccess------- = ");
                String result = message.getMsgId();
                message_video.msgid_ = result;
                message_video.state = 4;
                message_video.sendState = 2;
                updateToRecent(message_video, false, toUid, chatInfo);
                if (listener != null) {
                    listener.onMsgSuccess(message_video, result);
                }
                SingleChatUtils.this.sendingMessage.remove(message_video);
                sendToFCM(toUid, "[" + ResourceUtils.getString(R.string.video) + "]");
            }

            @Override
            public void onProgress(int arg0, String arg1) {
                message_video.state = 2;
                // percent is the raw progress value the SDK gives, passed on through onMsgProgress
                // on each progress event.
                message_video.percent = arg0;
                if (listener != null) {
                    listener.onMsgProgress(message_video);
                }
                LogUtils.debug("--------sendPictureMessage---------i------- = " + arg0 + "-------s----- = " + arg1);
            }

            @Override
            public void onError(int arg0, String arg1) {
                LogUtils.debug("--------sendPictureMessage---------onError------- = ");
                // 获取到messageId
                String result = message.getMsgId();
                message_video.msgid_ = result;
                message_video.state = 5;
                if (listener != null) {
                    listener.onMsgFail(message_video, arg0);
                }
                SingleChatUtils.this.sendingMessage.remove(message_video);

            }
        };

        // Registered before the callback is attached and the send starts, so a login failure at
        // any point finds it.
        SingleChatUtils.this.sendingMessage.put(message_video, sendCallback);
        message.setMessageStatusCallback(sendCallback);
        sendMessage(message);
    }

    /**
     * Stamps the current user's nickname and avatar on every outgoing message and hands it to the
     * SDK chat manager, which sends it asynchronously; results come back only through the
     * message's status callback.
     */
    private void sendMessage(EMMessage message) {
        message.setAttribute("cmd_common_user_nickname",
                AccountInfoUtils.getCurrentUser().nickname);
        message.setAttribute("cmd_common_user_iconUrl",
                AccountInfoUtils.getCurrentUser().face);

        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Attaches chatInfo to the message and writes it into the recent-chat store; an update event
     * for toUid is posted only when the store reports a change.
     */
    private void updateToRecent(BaseSingleMessage messageBean, boolean isSend, String toUid, ChatInfo chatInfo) {
        messageBean.chatInfo = chatInfo;
        if (RecentChatManager.getInstance().addOrUpdateChatMessage(messageBean, false, isSend)) {
            RecentChatManager.getInstance().postEvent(1, 0, toUid);
        }
    }

    @Override
    public void sendCardMessage(final SingleCardMessage message_card, final String toUid, final MessageSendResultCallback listener) {
        final EMMessage message = EMMessage.createTxtSendMessage(message_card.friendUid, toUid);
        message.setAttribute("text_type", "2");
        message.setAttribute("card_icon", message_card.friendface_address);
        message.setAttribute("card_nick", message_card.friendnickname);
        message.setAttribute("card_sex", String.valueOf(message_card.friendsex));
        message.setAttribute("card_age", message_card.friendage);
        message.setAttribute("msgid", message_card.msgid);
        EMCallBack sendCallback = new EMCallBack() {

            @Override
            public void onSuccess() {
                // 获取到messageId
                String result = message.getMsgId();
                message_card.msgid_ = result;
                if (listener != null) {
                    listener.onMsgSuccess(message_card, result);
                }
                sendToFCM(toUid, "[" + ResourceUtils.getString(R.string.item_card) + "]");
            }

            @Override
            public void onProgress(int arg0, String arg1) {
            }

            @Override
            public void onError(int arg0, String arg1) {
                // 获取到messageId
                String result = message.getMsgId();
                message_card.msgid_ = result;
                if (listener != null) {
                    listener.onMsgFail(message_card, arg0);
                }
            }
        };
        message.setMessageStatusCallback(sendCallback);
        SingleChatUtils.this.sendMessage(message);
    }

    @Override
    public void sendGiftMessage(final SingleGiftMessage message_gift, final String toUid, final MessageSendResultCallback listener) {
        final EMMessage message = EMMessage.createTxtSendMessage(String.valueOf(message_gift.gid), toUid);
        message.setAttribute("text_type", "3");
        message.setAttribute("gift_show_name", message_gift.giftname);
        message.setAttribute("gift_show_image_url", message_gift.giftImageUrl);
        message.setAttribute("msgid", message_gift.msgid);

        EMCallBack sendCallback = new EMCallBack() {

            @Override
            public void onSuccess() {
                // 获取到messageId
                String result = message.getMsgId();
                message_gift.msgid_ = result;
                if (listener != null) {
                    listener.onMsgSuccess(message_gift, result);
                }
                sendToFCM(toUid, "[" + ResourceUtils.getString(R.string.item_gift) + "]");
            }

            @Override
            public void onProgress(int arg0, String arg1) {
                LogUtils.debug("---onProgress---" + arg0 + "," + arg1);
            }

            @Override
            public void onError(int arg0, String arg1) {
                // 获取到messageId
                String result = message.getMsgId();
                message_gift.msgid_ = result;
                if (listener != null) {
                    listener.onMsgFail(message_gift, arg0);
                }
                LogUtils.debug("---Error---" + arg0 + "," + arg1);
            }
        };

        message.setMessageStatusCallback(sendCallback);
        SingleChatUtils.this.sendMessage(message);
    }

    @Override
    public void sendVoiceMsg(final SingleVoiceMessage message_voice, final String toUid, final MessageSendResultCallback listener) {
        final EMMessage message = EMMessage.createVoiceSendMessage(message_voice.voicePath, message_voice.voice_length, toUid);
        message.ext().put("isClick", "0");
        message.setAttribute("msgid", message_voice.msgid);

        EMCallBack sendCallback = new EMCallBack() {

            @Override
            public void onSuccess() {
                // 获取到messageId
                String result = message.getMsgId();
                message_voice.msgid_ = result;
                if (listener != null) {
                    listener.onMsgSuccess(message_voice, result);
                }
                sendToFCM(toUid, ResourceUtils.getString(R.string.voice_system));
            }

            @Override
            public void onProgress(int arg0, String arg1) {
            }

            @Override
            public void onError(int arg0, String arg1) {
                // 获取到messageId
                String result = message.getMsgId();
                message_voice.msgid_ = result;
                if (listener != null) {
                    listener.onMsgFail(message_voice, arg0);
                }
            }
        };
        message.setMessageStatusCallback(sendCallback);
        SingleChatUtils.this.sendMessage(message);
    }

    @Override
    public void sendLiveRoomMessage(final SingleLiveRoomMessage s, final String toUid, final MessageSendResultCallback callback) {

    }

    @Override
    public void sendLocationMsg(final SingleLocationMessage message_location, final String toUid, final MessageSendResultCallback listener) {
        final EMMessage message = EMMessage.createLocationSendMessage(message_location.latitude, message_location.longitude,
                message_location.address, toUid);
        message.setAttribute("loc_detail", message_location.location_detail);
        message.setAttribute("msgid", message_location.msgid);
        EMCallBack sendCallback = new EMCallBack() {

            @Override
            public void onSuccess() {
                // 获取到messageId
                String result = message.getMsgId();
                message_location.msgid_ = result;
                if (listener != null) {
                    listener.onMsgSuccess(message_location, result);
                }
                sendToFCM(toUid, ResourceUtils.getString(R.string.location_system));
            }

            @Override
            public void onProgress(int arg0, String arg1) {
            }

            @Override
            public void onError(int arg0, String arg1) {
                // 获取到messageId
                String result = message.getMsgId();
                message_location.msgid_ = result;
                if (listener != null) {
                    listener.onMsgFail(message_location, arg0);
                }
            }
        };
        message.setMessageStatusCallback(sendCallback);
        SingleChatUtils.this.sendMessage(message);
    }

    @Override
    public void sendTransferMessage(final SingleTransferMessage message_transfer, final String toUid, final MessageSendResultCallback listener) {
        final EMMessage message = EMMessage.createTxtSendMessage("[" + ResourceUtils.getString(R.string.transfer) + "]", toUid);
        message.setAttribute("text_type", "7");
        message.setAttribute("transfer_num", message_transfer.transferNum);
        EMCallBack sendCallback = new EMCallBack() {

            @Override
            public void onSuccess() {
                // 获取到messageId
                String result = message.getMsgId();
                message_transfer.msgid_ = result;
                if (listener != null) {
                    listener.onMsgSuccess(message_transfer, result);
                }
                sendToFCM(toUid, "[" + ResourceUtils.getString(R.string.transfer) + "]");
            }

            @Override
            public void onProgress(int arg0, String arg1) {
            }

            @Override
            public void onError(int arg0, String arg1) {
                // 获取到messageId
                String result = message.getMsgId();
                message_transfer.msgid_ = result;
                if (listener != null) {
                    listener.onMsgFail(message_transfer, arg0);
                }
            }
        };
        message.setMessageStatusCallback(sendCallback);
        SingleChatUtils.this.sendMessage(message);
    }

    /**
     * Sends an "isLiving" text to toUid; view must be a SingleChatCallFragment or the cast throws
     * ClassCastException. A "video" call sets text_type "5", "voice" sets "4", and any other type
     * sends the text with no text_type. No status callback is attached.
     */
    public void sendIsLivingMessageCall(BaseView view, String toUid) {
        EMMessage message = EMMessage.createTxtSendMessage("isLiving", toUid);
        SingleChatCallFragment fragment = (SingleChatCallFragment) view;
        if (fragment.getCallType().equals("video")) {
            message.setAttribute("text_type", "5");
        } else if (fragment.getCallType().equals("voice")) {
            message.setAttribute("text_type", "4");
        }
        SingleChatUtils.this.sendMessage(message);
    }

    /**
     * Reports the SDK connection state, the same value isConnected returns.
     */
    public boolean isLoginSuccess() {
        return EMClient.getInstance().isConnected();
    }

    /**
     * Sends a read receipt for the given sender and the message's msgid; an SDK exception is
     * printed and swallowed, so the caller cannot tell the receipt failed.
     */
    public void sendMessageTobeReadState(BaseSingleMessage message) {
        try {
            EMClient.getInstance().chatManager().ackMessageRead(message.fromUid, message.msgid);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback from the most recent loginByHuanXin call; it stays set afterwards, so relogins also
     * report to it and the automatic retry below never runs while it is non-null.
     */
    private LoginStateCallback callback;
    /**
     * Shared result handler for loginByHuanXin and reLoginHuanxinAccont.
     */
    private EMCallBack emCallBack = new EMCallBack() {

        @Override
        public void onSuccess() {
            if (callback != null) {
                callback.onSuccess();
            }
            LogUtils.debug("-----------登录成功---------");

        }

        @Override
        public void onProgress(int progress, String status) {
            if (callback != null) {
                callback.onProgress(progress, status);
            }
        }

        @Override
        public void onError(int code, String error) {
            if (callback != null) {
                callback.onError(code, error);
            } else {
                // With no callback set, a failed login schedules reLoginHuanxinAccont three
                // seconds later; that relogin uses this same handler, so retries continue every
                // three seconds until a login succeeds, as long as a uid and a stored password
                // exist.
                BaseApplication.commonHandler.postDelayed(new Runnable() {
                    public void run() {
                        reLoginHuanxinAccont();
                    }
                }, 3000);
            }
            LogUtils.debug("-----------登录失败---------" + code + ":" + error);
            // Each entry's own onError removes it from sendingMessage, and the concurrent map's
            // iteration allows that. Each callback is taken from the values view, so no lookup by
            // key can miss an entry removed meanwhile.
            for (EMCallBack cb : sendingMessage.values()) {
                cb.onError(-1, "");
            }
            // Emptied after the loop so no in-flight entry survives a failed login, even one added
            // while the loop ran.
            sendingMessage.clear();
        }
    };

    /**
     * Receives the progress and result of a login or logout request.
     */
    public interface LoginStateCallback {
        void onSuccess();

        void onProgress(int progress, String status);

        void onError(int code, String error);
    }

    /**
     * Starts an SDK login and sends its result to callback through emCallBack. When uid or
     * password is null, nothing happens and the stored callback is left unchanged. Exceptions
     * thrown while starting the login are caught and logged.
     */
    public void loginByHuanXin(String uid, String password, LoginStateCallback callback) {
        if (uid != null && password != null) {
            try {
                // Stored before login starts, so emCallBack can reach it even if the SDK calls
                // back at once.
                this.callback = callback;
                EMClient.getInstance().login(uid, password, emCallBack);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("------" + e.getMessage().toString());
            }
        }
    }

    /**
     * Logs out of the SDK without waiting for a result; unbindToken is passed through to the SDK.
     */
    public void logout(boolean unbindToken) {
        EMClient.getInstance().logout(unbindToken);
    }

    /**
     * Logs out and forwards each SDK result to callback; callback must be non-null, because it is
     * called without a check.
     */
    public void logout(boolean unbindToken, final LoginStateCallback callback) {
        EMClient.getInstance().logout(unbindToken, new EMCallBack() {

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onProgress(int progress, String status) {
                callback.onProgress(progress, status);
            }

            @Override
            public void onError(int code, String error) {
                callback.onError(code, error);
            }
        });
    }

    /**
     * Posts the message preview to the server's single-chat notify request for the recipient;
     * results are only logged. toUid must be a decimal number string, otherwise Long.parseLong
     * throws NumberFormatException in the calling thread, which for the send methods is the SDK
     * callback.
     */
    public void sendToFCM(String toUid, String msg) {
        LogUtils.i("发送到FCM服务器："+msg);
        HttpUtils.single_chat_notify(Long.parseLong(toUid), msg).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                LogUtils.debug("yaoshi --- > sendToFCM is Success");
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
                LogUtils.debug("yaoshi --- > sendToFCM is Fail");
            }
        });

    }

    /**
     * Id of the last incoming message that was processed; starts empty, so the first message
     * always passes the check.
     */
    String oldMsgid = "";

    /**
     * Drops a message only when its id equals the one just before it; for example ids A, A, B, A
     * process A, skip the second A, process B, then process A again, because only the last id is
     * kept.
     */
    private void checkMessageDuplicate(EMMessage message) {
        msgid = message.getMsgId();
        if (msgid.equals(oldMsgid)) {
            return;
        }
        oldMsgid = msgid;
        // Messages from non-friends are accepted only when the stranger-message setting is on;
        // otherwise the message is logged and dropped.
        if (SettingManager.getInstance().isReceiveStrangerMessage() || FriendManager
                .getInstance()
                .isYourFriend(message.getFrom())) {
            // The tip qualifies only for a non-friend sender with no earlier stored message, while
            // BusinessHelper still allows the tip; it is worked out before the push below, so the
            // history lookup is done before this message is handed on.
            boolean showBottleTips = !FriendManager.getInstance().isYourFriend(message.getFrom()) && BusinessHelper
                    .getInstance()
                    .canShowPrivateBottleTips() && ChatMessageManager
                    .getInstance()
                    .getLatestMessage(message.getFrom()) == null;
            ChatMessagePusher.pushSingleMsg(SingleMessageSwitchUtils.INSTANCE
                    .pushSingleMsg(message));
            if (showBottleTips && SettingManager.getInstance().isPrivateChatBottle()) {
                // The notice is added only when the current user's video check state is 2, and
                // marking it shown afterwards stops BusinessHelper from allowing the tip again.
                if (AccountInfoUtils.getCurrentUser().videoVo != null && AccountInfoUtils.getCurrentUser()
                        .videoVo
                        .videoAuthState == 2) {
                    BaseSingleMessage announceMsg = SingleMessageBuildHelper.buildNoticeMessage(message
                            .getFrom(), 3);
                    ChatMessageManager.getInstance().addSingleChatMessage(announceMsg, false);
                    BusinessHelper.getInstance().markShowPrivateBottleTips();
                }
            }
        } else {
            LogUtils.e("不接受陌生人消息");
        }

    }

    /**
     * Logs out with unbindToken true, then logs in again with the current uid and the password
     * held in ImLoginState, using emCallBack. If either is null, the session stays logged out and
     * no retry is scheduled from here.
     */
    public void reLoginHuanxinAccont() {
        EMClient.getInstance().logout(true);
        if (AccountInfoUtils.getCurrentUid() != null && ImLoginState.getInstance().pwd != null) {
            EMClient.getInstance().login(AccountInfoUtils.getCurrentUid(), ImLoginState.getInstance().pwd, emCallBack);
        }
    }
}
