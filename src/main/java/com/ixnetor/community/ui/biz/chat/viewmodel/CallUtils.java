/*
 * Sends and handles the numbered command messages that drive one-to-one voice and video calls, and
 * starts outgoing calls. An outgoing call passes through requestCall's local checks, shows a
 * loading dialog, asks the server for a pre-order in requestCheckUserWallet, stores the returned
 * order data in the CallHelper singleton, and then starts CallService through callVoive or
 * callVideo. Incoming commands arrive through recevieCmdMessage, which reads each numeric cmd_type
 * and hands it to the switch in getCmdMessage. An invitation (12) goes through quaryOrder before
 * onReceiveCall hands it to CallReceiver. The calling flag in MessageRecevieUtil is shared by both
 * directions: it is set when a call starts, cleared when one is refused or fails, and a set flag
 * blocks a second call.
 */
package com.ixnetor.community.ui.biz.chat.viewmodel;

import android.content.Context;
import android.view.View;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.entity.Privilege;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.resource.entity.GiftBean;
import com.ixtevo.resource.entity.RespGiftList;
import com.ixtevo.resource.list.requestor.SingleLiveGiftResourceListRequestor;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.utils.SystemTool;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage;
import com.ixnetor.community.entity.eventbus.CallDisConnectEvent;
import com.ixnetor.community.entity.eventbus.CallGiftRecevieEvent;
import com.ixnetor.community.entity.eventbus.CallGiftUpdateEvent;
import com.ixnetor.community.entity.eventbus.MessageReadEvent;
import com.ixnetor.community.entity.net.CheckPreOrderBean;
import com.ixnetor.community.entity.net.RespPreOrderBean;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.live.LiveManager;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.CallReceiver;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.SingleChatFloatViewUtils;
import com.ixnetor.community.util.WindowManagerUtil;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless helpers with a few static fields: the last incoming order id, the current loading
 * dialog and the privilege of the last received gift.
 */
public class CallUtils {
    /**
     * Keys of the command data map; the sender and this receiver must use the same strings, or
     * getCmdMessage falls back to defaults or skips the message.
     */
    public static final String CMD_TYPE = "cmd_type";
    public static final String CMD_COMMON_TYPE = "cmd_common_type";
    public final static String CMD_OTHER_ICON = "cmd_other_icon";
    public final static String CMD_OTHER_NICK = "cmd_other_nick";
    public static final String CMD_COMMON_REPLY_TYPE = "cmd_common_reply_type";// 标记为回复消息
    public static final String CMD_COMMON_USER_ICONURL = "cmd_common_user_iconUrl";//用户头像
    public static final String CMD_COMMON_USER_NICKNAME = "cmd_common_user_nickname";//用户昵称
    /**
     * Incoming invitations (case 12) carry the pre-order id under this key; it becomes the channel
     * name once CallHelper stores it.
     */
    public static final String CMD_CALL_ORDERID = "cmd_call_orderId";//预订单id
    public static final String CMD_CALL_STAMP="cmd_call_stamp";
    public static final String CMD_EARN_RATIO = "cmd_earn_ratio";
    public static final String CMD_CALL_START_TYPE="cmd_call_start_type";//通话发起位置，见FROM_ZONE_CALL_START_TYPE、FROM_SINGLE_CHAT_CALL_START_TYPE
    public static final String CMD_CALL_PRICE = "cmd_call_price";//单价
    public static final String CMD_CALL_FREE_SECOND = "cmd_call_free_second";//免费时长
    /**
     * Hang-up and reject commands may carry the pre-order id they refer to; when it is absent, the
     * receiver uses CallHelper's current pre-id instead.
     */
    public static final String CMD_CALL_DISCONNECT_PREID = "cmd_call_connect_fail_hangup_orderid";//连接失败挂断的预订单id
    public static final String CMD_GIFT_NUM = "gift_combo_count";
    public static final String CMD_GIFT_ID = "cmd_gift_sole_id";
    public static final String CMD_GIFT_RICH_LEVEL = "cmd_gift_rich_level";
    public static final String CMD_GIFT_INCOME = "cmd_gift_earn_number";
    public static final String CMD_GIFT_INCOME_ALL = "cmd_gift_earn_number_all";
    public static final String CMD_GIFT_PRIVIEGE="cmd_gift_privilege";
    public static final String CMD_GIFT_MD5="cmd_gift_list_md5";
    /**
     * Call start positions; the outgoing path in requestCheckUserWallet always records the zone
     * value "0", while an incoming invitation takes whatever value the caller sent.
     */
    public static final String FROM_SINGLE_CHAT_CALL_START_TYPE="1";
    public static final String FROM_ZONE_CALL_START_TYPE="0";
    public static final String PRIVIEGE="privilege";
    /**
     * Set by each incoming invitation (case 12) before any check, so it holds the last offered
     * order even when that call is then refused or ignored.
     */
    public static  String orderId;

    public static final String TEXT_TYPE_TRANSTER = "7";
    public static final String TEXT_TYPE_LIVE_ROOM = "8";


    /**
     * These values are sent as the type of the pre-order request and decide whether callVoive or
     * callVideo runs after it succeeds.
     */
    public static final int CATEGORY_VOICE = 1;
    public static final int CATEGORY_VIDEO = 2;

    /**
     * 消息(1:文字2：名片3:礼物4:语音5：视频7：转账，8:直播间)
     */
    public static final String TEXT_TYPE = "text_type";
    public static final String ISLIVING = "isLiving";
    public static final String TIPS = "tips";
    public static final String TEXT_TYPE_TXT = "1";
    public static final String TEXT_TYPE_CARD = "2";
    public static final String TEXT_TYPE_GIFT = "3";
    public static final String TEXT_TYPE_VOICE = "4";
    public static final String TEXT_TYPE_VIDEO = "5";

    //普通的情况下取消通话(接通之前)
    public static final int EXTRA_NORMAL_CANCEL=1;
    //非普通情况下取消(未接通)
    public static final int EXTRA_INNORMAL_CANCEL=2;
    /**
     * Holds the loading dialog shown by requestCall; dismissDialog closes it through
     * DialogID.LOADING and then sets this field to null.
     */
    private static CustomDialog dialog;
    /**
     * Gift privilege parsed from the latest gift command (case 8) and read later, when the
     * gift-list callback posts the receive event.
     */
    private static Privilege privilege;

    /**
     * 取消通话
     * @param callType
     */
    public static void cancleCall(int callType,int reason){
        // A callType of 1 sends 16, which the peer's case 16 handles as a voice hang-up. Any other
        // value sends 14, the video case. Both end in toBeCancleCall on the peer.
        if(CATEGORY_VOICE==callType)
            sendCmdMessage(16, CallHelper.getInstance().getTargetUid());
        else
            sendCmdMessage(14, CallHelper.getInstance().getTargetUid());
        // The peer is told first, then the local side leaves the channel, passing the caller's
        // reason code on to CallHelper.
        CallHelper.getInstance().endCallAndLeaveChannel(reason);
        LogUtils.debug("yaoshi -----> 未接通情況下取消通話 to endcall");
    }

    /**
     * 挂断视频通话
     */
    public static void hangUpVideoCall(int reason) {
        // The local video surface is removed before the hang-up is sent. The peer's case 17 then
        // ends its own side through cancleCallByTarget with reason -1.
        SingleChatFloatViewUtils.getInstance().removeSurfaceView();
        sendCmdMessage(17, CallHelper.getInstance().getTargetUid());

        CallHelper.getInstance().endCallAndLeaveChannel(reason);
        LogUtils.debug("yaoshi -----> 挂断通话(主動挂斷電話通知對方) to endcall");
        CallUtils.removeWindowView();
    }

    public static void removeWindowView(){
        WindowManagerUtil.removeView();
    }

    /**
     * Only tells the peer to hang up (17); unlike hangUpVideoCall it does not leave the channel or
     * remove any view, so the caller must do that teardown itself.
     */
    public static void hangUpVideoCallByInnormal() {
        sendCmdMessage(17, CallHelper.getInstance().getTargetUid());
    }


    /**
     * 拒绝接听
     */
    public static void refuseCall(String mTargetUid){
        // The peer's case 13 ends its call through toBeRejectCall with reason 6. Clearing the
        // calling flag here lets this device accept or start a new call.
        sendCmdMessage(13,mTargetUid);
        MessageRecevieUtil.getInstance().setCalling(false);
    }

    /**
     * 权限交互过程中意外退出
     * @param reason 权限操作取消
     */
    public static void endCallByPermission(int reason){
        // When CallService reports a call state, this side is treated as the caller and cancels as
        // a voice call (command 16); otherwise the pending incoming call is refused with 13.
        if (CallService.getCallState()) {
            CallUtils.cancleCall(CATEGORY_VOICE,reason);
        } else {
            CallUtils.refuseCall(CallHelper.getInstance().getTargetUid());
            CallUtils.createCallItem(CallHelper.getInstance().getTargetUid(), ResourceUtils.getString(R.string.chat_call_state_refuse), "", false);
        }
    }

    /**
     * 接听电话
     */
    public static void answerCall(){
        // The channel name is the pre-order id, so both sides join the same channel only if they
        // hold the same pre-id. The current uid is parsed to int, so a non-numeric uid, or one
        // beyond int range, throws NumberFormatException.
        CallHelper.getInstance().joinChannel(null, CallUtils.getChannelName(), "Extra Optional Data",
                Integer.parseInt(AccountInfoUtils.getCurrentUid()));
    }

    public static String getChannelName() {
        // Appending an empty string turns the pre-id into text; a null pre-id becomes the text
        // "null".
        return CallHelper.getInstance().getPreId() + "";
    }

    /**
     * 发送CMD 标示消息
     *
     * @param type
     * @param targetUid
     */
    public static void sendCmdMessage(int type, String targetUid) {
        // Every numbered command goes out through SingleChatUtils; the number is read back on the
        // other side as cmd_type in getCmdMessage.
        SingleChatUtils.instance().sendCmdMessage(type, targetUid);
    }

    /**
     * Processes a batch of command beans in order. A hang-up (14 or 16) is handled and then stops
     * the loop, so any beans after it in the same list are dropped.
     */
    public static void recevieCmdMessage(List<MessageDataBeanUtils.CMDMessageDataBean> cmdMessage) {
        for (MessageDataBeanUtils.CMDMessageDataBean bean : cmdMessage) {
            Map<String, Object> map = bean.getData();
            String s = String.valueOf(map);
            LogUtils.debug("" + s);
            String mfid = "";
            String type = "";
            // Some beans wrap their fields as a JSON string under "map". In that case the type
            // comes from that JSON and, for type 1, the tips field is read too. If parsing fails,
            // type stays "" and getCmdMessage returns at its number check.
            if (map.get("map") != null) {
                try {
                    JSONObject jsonObject = new JSONObject((String) map.get("map"));
                    type = jsonObject.getString(CallUtils.CMD_TYPE);
                    int i = Integer.parseInt(type);
                    if (i == 1) {
                        mfid = jsonObject.getString(TIPS);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else
                type = (String) bean.getData().get(CallUtils.CMD_TYPE);

            // Both branches make the same call; the only difference is the break, which ends the
            // batch after a hang-up command.
            if ("14".equals(type) || "16".equals(type)) {
                getCmdMessage(type, mfid, bean.getFromid(), bean.getData(),-1);
                break;
            }
            getCmdMessage(type, mfid, bean.getFromid(), bean.getData(),-1);
        }
    }


    /**
     * Dispatches one command by its numeric type. The code argument is passed as -1 by
     * recevieCmdMessage. Types with no case, and 4, 6 and 9, do nothing.
     */
    public static void getCmdMessage(String type, String mfid, String fromid, final Map<String, Object> data, int code) {
        String iconUrl = "";
        String nickName = "";
        // The sender's icon url is used only by case 12, as the face of the ChatInfo built for the
        // incoming call.
        if (data.containsKey(CallUtils.CMD_COMMON_USER_ICONURL)) {
            iconUrl = (String) data.get(CallUtils.CMD_COMMON_USER_ICONURL);
        }
        if (data.containsKey(CallUtils.CMD_COMMON_USER_NICKNAME)) {
            if (data.get(CallUtils.CMD_COMMON_USER_NICKNAME) == null) {
                nickName = "";
            } else {
                nickName = String.valueOf(data.get(CallUtils.CMD_COMMON_USER_NICKNAME) == null);
            }
        }
        int i;
        // A type that is not a whole number, such as "" left by a failed JSON parse, throws here
        // and the message is ignored.
        try {
            i = Integer.parseInt(type);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        switch (i) {
            case 3:
                String preId;
                // The same pre-id choice repeats in cases 3, 7, 13, 14, 16 and 17: the id in the
                // message wins, and CallHelper's current pre-id is the fallback. For example, if
                // the data has no disconnect key, a case 13 rejects the call stored in CallHelper.
                if (data.containsKey(CallUtils.CMD_CALL_DISCONNECT_PREID)) {
                    preId = (String) data.get(CallUtils.CMD_CALL_DISCONNECT_PREID);
                }else {
                    preId = CallHelper.getInstance().getPreId();
                }
                // Command 3 is what isCanReceivedCall sends back through sendCmdMessage(String)
                // when this device is live; the caller then cancels with reason 4.
                CallHelper.getInstance().livingToCancleCall(4, preId);
                break;
            case 4:
                break;
            case 5:
                CallHelper.getInstance().inNormalCancleCallByTarget(-1);
                break;
            case 6:
                break;
            case 7:
                String preId7;
                if (data.containsKey(CallUtils.CMD_CALL_DISCONNECT_PREID)) {
                    preId7 = (String) data.get(CallUtils.CMD_CALL_DISCONNECT_PREID);
                }else {
                    preId7 = CallHelper.getInstance().getPreId();
                }
                // Command 7 is the reply from case 12 when the receiver is already in a call; the
                // caller then ends its attempt with reason 4.
                CallHelper.getInstance().CancleCallByCalling(4, preId7);
                break;
            case 1:
                // Command 1 removes the local friend data related to the sender.
                FriendManager.getInstance().deleteFriendsRelated(fromid);
                break;
            case 9:
                break;
            case 100:
                // Command 100 only posts a read event; nothing else in this class reacts to it.
                EventBus.get().post(new MessageReadEvent(0));
                break;
            case 8:
                // A gift command without a gift id is dropped.
                if (data.get(CallUtils.CMD_GIFT_ID) == null) {
                    return;
                }
                final String gid = (String) data.get(CallUtils.CMD_GIFT_ID);
                final int richLevel;
                final int profit;
                final int totalProfit;
                // All three numbers must parse. Integer.parseInt throws NumberFormatException for
                // a missing (null) value as well, so a gift without any of them is dropped as
                // well.
                try {
                    richLevel = Integer.parseInt((String) data.get(CallUtils.CMD_GIFT_RICH_LEVEL));
                    profit = Integer.parseInt((String) data.get(CallUtils.CMD_GIFT_INCOME));
                    totalProfit = Integer.parseInt((String) data.get(CallUtils.CMD_GIFT_INCOME_ALL));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
                String privilegeJson = (String) data.get(CallUtils.CMD_GIFT_PRIVIEGE);
                // Stored in the static field rather than a local, so the gift callback below reads
                // whatever the latest gift command stored when it runs.
                privilege = JsonUtils.getBean(Privilege.class,privilegeJson);
                final String md5 = (String) data.get(CallUtils.CMD_GIFT_MD5);
                // The rich level is stored before the gift list sync, so it is updated even when
                // the gift event is never posted.
                CallHelper.getInstance().setTargetRichLevel(richLevel);
                SingleLiveGiftResourceListRequestor.INSTANCE.syncIfNeed(new Function2<RespGiftList, String, Unit>() {
                    @Override
                    public Unit invoke(RespGiftList respGiftList, String s) {
                        // The md5 in the command identifies the sender's gift list version. If it
                        // matches the local list, the gift is looked up by id. If the command has
                        // no md5, equals is false and the sync branch runs.
                        if (null == respGiftList) {
                            return null;
                        }
                        if (respGiftList.getMd5().equals(md5)) {
                            GiftBean giftBean = respGiftList.findGiftBeanByGid(gid);
                            // An id missing from an up-to-date list still produces a receive
                            // event, carrying the mystery gift.
                            if (null == giftBean) {
                                // 未找到，显示神秘礼物
                                giftBean = GiftBean.buildMysteryGiftBean();
                            }
                            EventBus.get().post(new CallGiftRecevieEvent(giftBean, profit, totalProfit,privilege));
                        } else {
                            //同步礼物列表
                            SingleLiveGiftResourceListRequestor.INSTANCE.startSyncFromNet(new Function2<RespGiftList, String, Unit>() {
                                @Override
                                public Unit invoke(RespGiftList respGiftList, String s) {
                                    // After a version mismatch only the update event is posted;
                                    // the received gift itself is not posted as a receive event.
                                    EventBus.get().post(new CallGiftUpdateEvent(true,respGiftList));
                                    return null;
                                }
                            }, null);
                            YzToastUtils.show(ResourceUtils.getString(R.string.room_gift_updating));
                        }
                        return null;
                    }
                });
                break;
            case 10:
                // Command 10 stores an invite-call chat message of type 2 from the sender.
                setCallsetupMessage(2, fromid);
                break;
            case 12://发起通话
                // An incoming invitation. The free seconds are stored only when the text is a
                // number, so a missing or non-numeric value keeps CallHelper's previous duration.
                String preid = (String) data.get(CallUtils.CMD_CALL_ORDERID);
                orderId=preid;
                String freeSecond = (String) data.get(CallUtils.CMD_CALL_FREE_SECOND);
                String startType = (String) data.get(CallUtils.CMD_CALL_START_TYPE);
                CallHelper.getInstance().setCallStartType(startType);
                if (StringUtils.isNumber(freeSecond)) {
                    CallHelper.getInstance().setFreeTryToChatDuration(Integer.parseInt(freeSecond));
                }
                // A device already calling answers with 7 and leaves its own call untouched.
                if (MessageRecevieUtil.getInstance().isCalling()) {
                    //有一方正在呼叫中
                    sendCmdMessage(7, fromid);
                } else {
                    // The flag is set before the checks below, and each rejecting path clears it
                    // again, so a second invitation arriving meanwhile gets a 7 reply.
                    MessageRecevieUtil.getInstance().setCalling(true);
                    boolean yourDeFriend = FriendManager.getInstance().isYourDeFriend(fromid);
                    if (yourDeFriend) {
                        //如果好友被删 直接不响应请求
                        MessageRecevieUtil.getInstance().setCalling(false);
                        return;
                    }
                    //对方没挂断就发邀请
                    if (CallHelper.getInstance().isChannelState()) {
                        // A channel still open means the previous call was not fully ended. It is
                        // closed with reason -100 and this invitation is dropped without a reply.
                        MessageRecevieUtil.getInstance().setCalling(false);
                        CallHelper.getInstance().endCallAndLeaveChannel(-100);
                        LogUtils.debug("yaoshi -----> isChannelState to endcall");
                        return;
                    }
                    boolean createCallItem = isCanReceivedCall("video",fromid);
                    if (createCallItem) {
                        // Name, icon and pre-id go into CallHelper before the server check, so the
                        // call screen opened later by onReceiveCall can read them. The call type
                        // is fixed to "video" here.
                        String otherNick = (String) data.get(CallUtils.CMD_OTHER_NICK);
                        String otherIcon = (String) data.get(CallUtils.CMD_OTHER_ICON);
                        CallHelper.getInstance().setIcon(otherIcon);
                        CallHelper.getInstance().setNickName(otherNick);
                        CallHelper.getInstance().setPreId(preid);
                        quaryOrder(ChatInfo.build(fromid, otherNick, iconUrl), "video", preid);
                    }
                }
                break;
            case 13://拒绝
                String preId1;
                if (data.containsKey(CallUtils.CMD_CALL_DISCONNECT_PREID)) {
                    preId1 = (String) data.get(CallUtils.CMD_CALL_DISCONNECT_PREID);
                }else {
                    preId1 = CallHelper.getInstance().getPreId();
                }
                // The caller's side of refuseCall: the reject is handled with reason 6.
                CallHelper.getInstance().toBeRejectCall(6, preId1);
                break;
            case 14://对方视频聊天挂掉
                String preId2;
                if (data.containsKey(CallUtils.CMD_CALL_DISCONNECT_PREID)) {
                    preId2 = (String) data.get(CallUtils.CMD_CALL_DISCONNECT_PREID);
                }else {
                    preId2 = CallHelper.getInstance().getPreId();
                }
                CallHelper.getInstance().toBeCancleCall(fromid, preId2);
                break;
            case 15://视频连接失败

                // A connection-failure notice is acted on only while a call is in progress and
                // only when its pre-id equals the current one, so a notice about an older order is
                // ignored.
                if(MessageRecevieUtil.getInstance().isCalling()
                        && StringUtils.equals((String) data.get(CallUtils.CMD_CALL_DISCONNECT_PREID),
                        CallHelper.getInstance().getPreId())){
                    EventBus.get().post(new CallDisConnectEvent());
                }
                break;
            case 16://对方语音聊天挂掉
                String preId3;
                if (data.containsKey(CallUtils.CMD_CALL_DISCONNECT_PREID)) {
                    preId3 = (String) data.get(CallUtils.CMD_CALL_DISCONNECT_PREID);
                }else {
                    preId3 = CallHelper.getInstance().getPreId();
                }
                CallHelper.getInstance().toBeCancleCall(fromid, preId3);
                break;
            case 17:
                String preId4;
                if (data.containsKey(CallUtils.CMD_CALL_DISCONNECT_PREID)) {
                    preId4 = (String) data.get(CallUtils.CMD_CALL_DISCONNECT_PREID);
                }else {
                    preId4 = CallHelper.getInstance().getPreId();
                }
                // The peer's hangUpVideoCall or hangUpVideoCallByInnormal arrive here and end this
                // side with reason -1.
                CallHelper.getInstance().cancleCallByTarget(-1, preId4);
                break;
            case 18:
                CallHelper.getInstance().voiceChangeToVideo();
                break;
            case 19:
                CallHelper.getInstance().videoChangeToVoice();
                break;
            case 20:
                // Unlike the hang-up cases, 20 and 21 take the pre-id only from the message, with
                // no fallback to CallHelper, so it may be null.
                String preId5 = (String) data.get(CallUtils.CMD_CALL_DISCONNECT_PREID);
                CallHelper.getInstance().CancleCallByCameraUsing(10, preId5);
                break;
            case 21:
                String preId6 = (String) data.get(CallUtils.CMD_CALL_DISCONNECT_PREID);
                CallHelper.getInstance().CancleCallByCameraUsing_otherCall(10, preId6);
                break;
        }
    }

    private static boolean isCanReceivedCall(String state,String fromid) {
        if (!LiveManager.getInstance().isLiving()) {
            return true;
        } else {
            sendCmdMessage(fromid);
            isCreateCallItem(state,fromid, AccountInfoUtils.getCurrentUid(), false);
            return true;
        }
    }

    /**
     * Tells the caller this device cannot take the call (command 3), and clears the calling flag
     * set earlier by case 12.
     */
    public static void sendCmdMessage(String targetUid) {
        sendCmdMessage(3, targetUid);
        MessageRecevieUtil.getInstance().setCalling(false);
    }

    //创建通话的条目
    public static void createCallItem(String targetUid, String content, String preid, boolean isinclude) {
    }

    public static void isCreateCallItem(String content,String targetUid, String selfuid, boolean isinclude) {
    }

    /**
     * Builds an invite-call message of the given type with the other user's id and stores it
     * through ChatMessageManager.
     */
    public static void setCallsetupMessage(int type, String Id) {
        SingleInviteCallMessage singleInviteCallMessage = SingleMessageBuildHelper.buildInviteCallMessage(type, Id);
        ChatMessageManager.getInstance().addSingleChatMessage(singleInviteCallMessage, true);
    }

    /**
     * Same as setCallsetupMessage with the fixed type 4.
     */
    public static void setVideoOfficialsetupMessage(String Id) {
        SingleInviteCallMessage singleInviteCallMessage = SingleMessageBuildHelper.buildInviteCallMessage(4, Id);
        ChatMessageManager.getInstance().addSingleChatMessage(singleInviteCallMessage, true);
    }

    public static void sendIsLivingMessageCall(BaseView baseView, String targetUid) {
        SingleChatUtils.instance().sendIsLivingMessageCall(baseView, targetUid);
    }

    /**
     * The socket login check comes first: without it no call command could reach the peer, so the
     * user only gets a toast and the flag stays unchanged.
     */
    public static void callVoive(int price, String targetUid) {
        if (!SingleMessageSender.getInstance().isLoginSuccess()) {
            //网络不可用 或者与服务器断开socket 没有消息是不同的 这点要注意
            YzToastUtils.show(ResourceUtils.getString(R.string.not_connect_to_server));
            return;
        }
        // The calling flag is set before the service starts, so a request made while the service
        // is starting is refused by requestCall's first check.
        MessageRecevieUtil.getInstance().setCalling(true);
        CallService.start(BaseApplication.getAppContext(), "com.ixnetor.community.service.CALL_VOICE", targetUid, "voice", true, price);
        CallReceiver.getInstance().setCallFromPosition(2);
    }

    /**
     * The video rate must be known before the service starts, so the start happens inside the
     * config callback rather than right after this call.
     */
    public static void getVideoRate(final int price, final String mUid, final int videoFreeTryChatDuration , final Context context) {
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig respUserConfig) {
                CallHelper.getInstance().setVideoRate(respUserConfig.videoRate);
                CallService.start(context, "com.ixnetor.community.service.CALL_VIDEO", mUid, "video", true, price, videoFreeTryChatDuration);
            }

            // When the config cannot be fetched, the call still starts, and CallHelper keeps
            // whatever video rate it held before.
            @Override
            public void onFail() {
                //配置后台不响应 用默认值
                CallService.start(context, "com.ixnetor.community.service.CALL_VIDEO", mUid, "video", true, price, videoFreeTryChatDuration);
                YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
            }
        });
    }

    public static boolean requsetCallVideo(int category, BaseView baseView, ChatInfo chatInfo){
        return requestCall(CATEGORY_VIDEO, baseView, chatInfo);
    }

    /**
     * A voice call to chatInfo's user: the same checks and loading dialog, then the pre-order as
     * a voice call.
     */
    public static boolean requsetCallVoice(ChatInfo chatInfo, BaseView baseView) {
        return requestCall(CATEGORY_VOICE, baseView, chatInfo);
    }

    /**
     * Checks run in order: an active call, a removed friend, watching a live room, and hosting a
     * live room. The first that applies shows its toast and returns false without any network
     * request. True only means the pre-order request was sent, not that the call started.
     */
    private static boolean requestCall(int type, BaseView baseView, ChatInfo chatInfo){
        if (MessageRecevieUtil.getInstance().isCalling()) {
            YzToastUtils.show(ResourceUtils.getString(R.string.reject_call_));
            return false;
        }
        boolean yourDeFriend = FriendManager.getInstance().isYourDeFriend(chatInfo.getUid());
        if (yourDeFriend) {
            YzToastUtils.show(R.string.is_defriend_plz_cancel_defriend_before_chat);
            return false;
        }

        if (LiveManager.getInstance().isOnWatchingLive()) {
            YzToastUtils.show(ResourceUtils.getString(R.string.is_watching_living));
            return false;
        }

        if (LiveManager.getInstance().isLiving()) {
            YzToastUtils.show(ResourceUtils.getString(R.string.is_living_to_video));
            return false;
        }

        // The dialog is kept in the static field and shown under DialogID.LOADING; every outcome
        // of requestCheckUserWallet closes it through dismissDialog.
        dialog = CustomDialogUtils.showCommonLoadingDialog(baseView.getBaseActivity(),
                ResourceUtils.getString(R.string.waiting_video));
        baseView.showDialog(dialog, DialogID.LOADING);
        requestCheckUserWallet(type, baseView, chatInfo);
        return true;
    }

    public static void callVideo(int price, String mUid,final int videoFreeTryChatDuration , final Context context) {
        if (!SingleMessageSender.getInstance().isLoginSuccess()) {
            //网络不可用 或者与服务器断开socket 没有消息是不同的 这点要注意
            YzToastUtils.show(ResourceUtils.getString(R.string.not_connect_to_server));
            return;
        }
        MessageRecevieUtil.getInstance().setCalling(true);
        // The call start position is recorded right after the config request is made, without
        // waiting for its callback.
        getVideoRate(price, mUid, videoFreeTryChatDuration,context);
        CallReceiver.getInstance().setCallFromPosition(2);
    }

    /**
     * Closes whatever dialog the view holds under DialogID.LOADING, then drops the static
     * reference to it.
     */
    public static void dismissDialog(BaseView baseView){
        baseView.cancelDialog(DialogID.LOADING);
        dialog = null;
    }

    /**
     * Server check of an incoming invitation's pre-order. Only code 1 continues, and only while
     * the calling flag is still set, since a cancel or refusal during the request clears it.
     */
    public static void quaryOrder(final ChatInfo chatInfo,final String callType,final String preid){
        HttpUtils.query_ordrder(preid).subscribeHttpRequest(new HttpRxCallbackSubscriber<CheckPreOrderBean>() {

            @Override
            public void onSuccess(CheckPreOrderBean checkPreOrderBean) {
                int code = checkPreOrderBean.code;
                switch (code){
                    // Code -3007 ends the invitation quietly, with no toast, unlike the default
                    // branch.
                    case -3007:
                        MessageRecevieUtil.getInstance().setCalling(false);
                        break;
                    case 1:
                        if(MessageRecevieUtil.getInstance().isCalling()){
                            CallHelper.getInstance().setFollow(checkPreOrderBean.getFollow());
                            onReceiveCall(chatInfo,callType,preid);
                        }
                        break;
                    default:
                        MessageRecevieUtil.getInstance().setCalling(false);
                        checkPreOrderBean.toastDetail(getContext());
                        break;
                }
            }

            @Override
            public void onFailed(Throwable error) {
                // A failed request also frees the calling flag, so a lost response cannot leave
                // the device stuck as busy.
                super.onFailed(error);
                MessageRecevieUtil.getInstance().setCalling(false);
            }
        });
    }

    private static Context getContext() {
        return BaseApplication.getAppContext();
    }

    /**
     * Asks the server for a pre-order before any call starts.
     */
    public static void requestCheckUserWallet(final int type, final BaseView baseView, final ChatInfo chatInfo) {
        long targetUidL = 0;
        long currentUidL = 0;
        // If either uid is not a number, its value stays 0 and the request is still sent with it.
        try{
            targetUidL = Long.parseLong(chatInfo.getUid());
            currentUidL = Long.parseLong(AccountInfoUtils.getCurrentUid());
        }catch (NumberFormatException e){
            LogUtils.e("转 long 不是为null");
        }
        HttpUtils.pre_ordrder(currentUidL, targetUidL, type)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespPreOrderBean>() {
                    @Override
                    public void onSuccess(RespPreOrderBean bean) {
                        switch (bean.code) {
                            // On success every order field is written into CallHelper before the
                            // call starts, because the service and call screens read the pre-id,
                            // price and free time from there. A type other than voice or video
                            // stores the data but starts nothing.
                            case 1://成功
                                dismissDialog(baseView);
                                CallHelper.getInstance().setIcon(chatInfo.getFace());
                                CallHelper.getInstance().setNickName(chatInfo.getName());
                                CallHelper.getInstance().setFeesRatio(bean.getFeesRatio());
                                CallHelper.getInstance().setPreId(bean.getPreId());
                                CallHelper.getInstance().setCallPrice(bean.getPrice());
                                CallHelper.getInstance().setFollow(bean.getFollow());
                                int videoFreeTryChatDuration = bean.getGratisTime();
                                CallHelper.getInstance().setFreeTryToChatDuration(videoFreeTryChatDuration);
                                CallHelper.getInstance().setCallStartType(FROM_ZONE_CALL_START_TYPE);
                                if (CATEGORY_VOICE == type) {
                                    callVoive(bean.getPrice(), chatInfo.getUid());
                                } else if (CATEGORY_VIDEO == type) {
                                    callVideo(bean.getPrice(), chatInfo.getUid(), videoFreeTryChatDuration,baseView.getContext());
                                }
                                break;
                            // Code -100 shows the not-enough-balance dialog; both of its buttons
                            // only close it.
                            case -100://玉币不够
                                dismissDialog(baseView);
                                CustomDialog customDialog = CustomDialogUtils.showDiamondNotEnoughDialogWithoutTitle(baseView, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                                    }
                                }, ResourceUtils.getString(R.string.you_zhai_bi_insufficient_to_call));
                                baseView.showDialog(customDialog, DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                                break;
                            case -3008://好友已删除，不能进行聊天
                                dismissDialog(baseView);
                                YzToastUtils.show(ResourceUtils.getString(R.string.is_Defriend));
                                break;
                            // Code -3013 shows only the server's detail text; the default branch
                            // also shows a generic network-error toast before it.
                            case -3013:
                                    dismissDialog(baseView);
                                    bean.toastDetail(getContext());
                                break;
                            default:
                                dismissDialog(baseView);
                                YzToastUtils.show(ResourceUtils.getString(R.string.share_bottom_network_error));
                                bean.toastDetail(getContext());
                                break;
                        }
                    }

                    // Transport failures and errors reported to the ErrorConsumer both close the
                    // loading dialog and show the not-connected toast.
                    @Override
                    public void onFailed(Throwable error) {
                        super.onFailed(error);
                        dismissDialog(baseView);
                        YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String errorMessage) {
                        dismissDialog(baseView);
                        YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
                    }
                });
    }

    /**
     * Sets the pre-id again, even though case 12 already set it before the order check, then opens
     * the incoming call.
     */
    public static void onReceiveCall(ChatInfo chatInfo,String callType,String preid){
        CallHelper.getInstance().setPreId(preid);
        startCall(chatInfo, callType,preid);
    }

    /**
     * Only "video" and "voice" are forwarded to CallReceiver; any other call type does nothing.
     */
    public static void startCall(ChatInfo chatInfo,String callType,String preid){
        if (callType.equals("video")) {
            CallReceiver.getInstance().onReceiveCall(BaseApplication.getAppContext(), chatInfo, "video",preid);
        } else if (callType.equals("voice")) {
            CallReceiver.getInstance().onReceiveCall(BaseApplication.getAppContext(), chatInfo, "voice",preid);
        }
    }

    /**
     * 判断是否在直播状态>直播间
     */
    private static boolean checkIsLiveState() {
        // Returns false only when MainActivity is the top task and the live state is 1 or 2; in
        // every other case it returns true.
        if(SystemTool.isActivityTaskTop(MainActivity.class, BaseApplication.getAppContext())){
            int liveState = BaseLivePresentImpl.getLiveState();
            if (liveState == 1 || liveState == 2)
               return false;
        }
        return true;
    }

    private boolean isSameUser() {
        return true;
    }
}
