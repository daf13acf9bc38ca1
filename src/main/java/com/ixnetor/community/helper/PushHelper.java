/*
 * Dispatches server push messages by command id. Friend commands go to FriendPush and received
 * single-chat messages go to ChatMessagePusher by subtype. System commands are parsed from JSON
 * into beans, which then update the current account, local message stores, recent chats or shared
 * preferences, and notify the UI through event bus posts. The only state kept here is a lazily
 * created singleton and a short synchronized list of recent notification msgids used to drop
 * repeats.
 */
package com.ixnetor.community.helper;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.eventbus.OnAnchorReconmmendEnvent;
import com.ixtevo.entity.eventbus.OnMedalMessageEvent;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringReplaceHelper;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.entity.medal.entity.CacheMedalMessageBean;
import com.ixnetor.common.entity.medal.entity.RespMedalInfoBean;
import com.ixnetor.common.entity.medal.entity.RespMedalMessageBean;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.community.constant.CommandID;
import com.ixnetor.community.constant.SingleChatConstants;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.db.manager.YzGfMessageManager;
import com.ixnetor.community.db.manager.YzNotifyMessageManager;
import com.ixnetor.community.entity.eventbus.CallIncomeEvent;
import com.ixnetor.community.entity.eventbus.SycnAccountEvent;
import com.ixnetor.community.entity.eventbus.TaskCompleteEvent;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.im.ModifyAvatarAndNickname;
import com.ixnetor.community.entity.im.msgpush.BasePushBean;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.entity.im.msgpush.CallAbnormalMsgBean;
import com.ixnetor.community.entity.im.msgpush.CallIncomeMsgBean;
import com.ixnetor.community.entity.im.msgpush.FansFollowMessage;
import com.ixnetor.community.entity.im.msgpush.PushAnchorLiveBean;
import com.ixnetor.community.entity.im.msgpush.SycnAccountBean;
import com.ixnetor.community.entity.im.msgpush.YzGfMessage;
import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;
import com.ixnetor.community.entity.im.room.msg.ActivityNeedRefresh;
import com.ixnetor.community.entity.net.pay.RechargeSuccessMsg;
import com.ixnetor.community.helper.notification.YzPushNotificationManager;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.socket.YzMessage;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.util.MessageRecevieUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PushHelper {
    private static PushHelper instance;

    private PushHelper() {

    }

    /**
     * Msgids of recent system notifications. Besides being a synchronized list, it is locked
     * around check-then-add, so two threads cannot both accept the same msgid.
     */
    private List<String> noticeList = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized PushHelper getInstance() {
        if (null == instance) {
            instance = new PushHelper();
        }
        return instance;
    }

    /**
     * 推送增加好友还是删除好友
     */
    public void pushFriend(YzMessage yzMessage) {
        // Only these five command ids are handled; others are ignored. Each handler gets the JSON
        // and timer, except the zhai notify, which takes no arguments.
        switch (yzMessage.getCid()) {
            case CommandID.REQUEST_ADD_FRIEND://某人想加你为好友
                FriendPush.friendWantToAddYou(yzMessage.getJson(), yzMessage.getTimer());
                break;
            case CommandID.FRIEND_ACCEPT_YOUR_REQUEST:
                FriendPush.friendAccessAddYou(yzMessage.getJson(), yzMessage.getTimer());
                break;
            case CommandID.USER_UPGRADE_GROUP_NOTIFY:
                FriendPush.friendUpgradeSetAboutYou(yzMessage.getJson(), yzMessage.getTimer());
                break;
            case CommandID.CONTACTS_FRIEND_NOTIFY:
                FriendPush.contactQuiesceAddFriend(yzMessage.getJson(), yzMessage.getTimer());
                break;
            case CommandID.FRIEND_OF_ZHAI_YOU_NOTIFY://我是zhai成员/zhai助/zhai主
                FriendPush.friendOfZhaiYou();
                break;
            default:
                break;
        }
    }

    /**
     * 消息推送 - 刷新活动页面
     */
    public void pushActivityInfoNeedRefresh(YzMessage yzMessage) {
        // Parses the payload and posts the bean as is to event bus subscribers.
        ActivityNeedRefresh activityNeedRefresh = JsonUtils.getBean(ActivityNeedRefresh.class, yzMessage.getJson());
        EventBus.get().post(activityNeedRefresh);
    }


    /**
     * Each case parses its own bean from the JSON. Several cases return early, and command ids not
     * listed fall through doing nothing.
     */
    public void pushSystemMsg(YzMessage yzMessage) {
        LogUtils.debug("yaoshi --->" + yzMessage.getCid());
        switch (yzMessage.getCid()) {
            case CommandID.RECHARGE_SUCCESS://充值成功
                RechargeSuccessMsg successMsg = JsonUtils.getBean(RechargeSuccessMsg.class, yzMessage.getJson());
                // The diamond balance is replaced by the server's value, not incremented. It is
                // then persisted, and a diamond-update event is posted so listeners refresh.
                AccountInfoUtils.getCurrentUser().diamond = successMsg.cv.diamond;
                AccountInfoUtils.saveChange();
                EventBus.get().post(new UpdateAccountEvent(UpdateAccountEvent.EVENT_UPDATE_DIAMOND));
                break;

            case CommandID.RECONMMEND_ANCHOR_NOITFY:
                EventBus.get().post(new OnAnchorReconmmendEnvent(yzMessage.getJson()));
                break;
            case CommandID.BROADCAST_RECEIVED://通知
            case CommandID.BROADCAST_RECEIVED_NEW:
                try {
                    // If the replacement throws, the error is printed and the unmodified JSON is
                    // parsed below.
                    yzMessage.setJson(StringReplaceHelper.replaceString(yzMessage.getJson()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final BroadcastBean broadcastBean = JsonUtils.getBean(BroadcastBean.class, yzMessage.getJson());
                //过滤不属于当前应用区域的消息
                if (!broadcastBean.checkMessageInCurrentAppLarea()) {
                    return;
                }
                // Routing depends only on whether info is present. The same bean goes to exactly
                // one of the two named event bus channels.
                if (broadcastBean.info != null) {
                    //守护或礼物广播
                    EventBus.get().post("GlobalGiftAnimationView", broadcastBean);
                } else {
                    //房间首页广播
                    EventBus.get().post("RoomHomepageBroadcastView", broadcastBean);
                }
                LogUtils.e("BROADCAST_RECEIVED-->" + yzMessage.toString());
                break;

            case CommandID.MODIFY_AVATAR_AND_NICKNAME:
                LogUtils.debug("modifyavatar_nickname： " + yzMessage);
                // For this command only getModifyNickOrFace on the parsed bean runs; no event is
                // posted.
                JsonUtils.getBean(ModifyAvatarAndNickname.class, yzMessage.getJson()).getModifyNickOrFace();
                break;

            //任务完成推送
            case CommandID.TASK_COMPLETE:
                // 收到任务完成推送，通知更新任务完成状态
                EventBus.get().post(new TaskCompleteEvent());
                // A persistent true flag is written, keyed by the command id as text, in addition
                // to the event.
                YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).write(String.valueOf
                        (CommandID.TASK_COMPLETE), true);
                break;

            case CommandID.SYCN_ACCOUT:
                SycnAccountBean syncAccount = JsonUtils.getBean(SycnAccountBean.class, yzMessage.getJson());
                // When checkLastSyncTime rejects the sync time, nothing is applied and no sync
                // event is posted.
                if (!AccountSycnHelper.instance().checkLastSyncTime(syncAccount.cv.lastTime)) {
                    return;
                }
                //差量同步
                if (syncAccount.cv.changed.diamond != null) {
                    //钻石余额
                    AccountInfoUtils.getCurrentUser().diamond = syncAccount.cv.changed.diamond;
                }
                // Each balance is overwritten only when its changed value is non-null, so fields
                // absent from the delta keep their local values.
                if (syncAccount.cv.changed.chip != null) {
                    //筹码余额
                    AccountInfoUtils.getCurrentUser().chip = syncAccount.cv.changed.chip;
                }
                if (syncAccount.cv.changed.firefly != null) {
                    //Firefly余额
                    AccountInfoUtils.getCurrentUser().firefly = syncAccount.cv.changed.firefly;
                }
                //通知账户已同步
                ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
                    // Subscribed on the main-thread scheduler, so the sync event is posted on the
                    // main thread.
                    @Override
                    public void subscribe(ObservableEmitter<Object> e) throws Exception {
                        EventBus.get().post(new SycnAccountEvent());
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
                break;

            case CommandID.YZ_NOTIFY_2039://通知中心消息
                YzNotifyMessage yzNotifyMessage = JsonUtils.getBean(YzNotifyMessage.class, yzMessage.getJson());
                YzNotifyMessage messageByMsgid = YzNotifyMessageManager.getInstance().getMessageByMsgid
                        (yzNotifyMessage.msgid);
                // Deduplicated by msgid against stored messages; a repeat is dropped with no
                // recent-chat update. Stored copies take the packet's timer as topTime and type 0.
                if (null == messageByMsgid) {
                    yzNotifyMessage.pushInfo.topTime = yzMessage.getTimer();
                    yzNotifyMessage.pushInfo.type = 0;
                    YzNotifyMessageManager.getInstance().addMessage(yzNotifyMessage);
                    // The recent-chat entry uses the device clock, while the stored message keeps
                    // the packet's timer.
                    RecentChatManager.getInstance().addOrUpdateYzNotifyMessage(yzNotifyMessage.pushInfo.title,
                            System.currentTimeMillis(), true, true);
                }
                break;
            case CommandID.YZGF_PUSH://新通知推送
                YzGfMessage yzGfMessage = JsonUtils.getBean(YzGfMessage.class, yzMessage.getJson());
                YzGfMessage messageByMsgid1 = YzGfMessageManager.getInstance().getMessageByMsgid
                        (yzGfMessage.msgid);
                // Same msgid deduplication as 2039. A new message is stored with msgType 14 and
                // the packet's timer before being posted as "yz_gf_message".
                if (null == messageByMsgid1) {
                    yzGfMessage.pushInfo.MsgTime = yzMessage.getTimer();
                    yzGfMessage.msgType = 14;
                    if (yzMessage.getCid() == CommandID.YZGF_PUSH) {
                        yzGfMessage.msgType = 14;
                        RecentChatManager.getInstance().addOrUpdateYzGfMessage(yzGfMessage
                                .pushInfo.title, yzMessage.getTimer(), true, true);
                    }
                    // Push reach is reported, with the value 1, only when the message carries a
                    // pushid.
                    if (yzGfMessage.pushInfo != null && yzGfMessage.pushInfo.pushid != null) {
                        //统计推送触达
                        PushReachStaticsHelper.getInstance().pushReachStatics(yzGfMessage.pushInfo.pushid, 1);
                    }
                    YzGfMessageManager.getInstance().addMessage(yzGfMessage);
                    // The message is added to the store before the event is posted.
                    EventBus.get().post("yz_gf_message", yzGfMessage);

                }
                break;
            case CommandID.FANS_FOLLOW_UN_READ_REMIND://粉丝关注推送
                FansFollowMessage fansFollowMessage = JsonUtils.getBean(FansFollowMessage.class, yzMessage.getJson());
                // Passed straight to the manager with no msgid check here.
                FansFollowManager.getInstance().addFansFollowMessage(fansFollowMessage);
                break;
            case CommandID.MEDAL_MESSAGE://获得勋章
                // Only payloads whose text contains medalInfo are cached, but the medal event is
                // posted for every medal message.
                if(yzMessage.getJson().contains("medalInfo")){
                    //获得单个勋章
                    String cacheStr = YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).
                            getString("NEW_MEDAL_MESSAGE_LIST");
                    RespMedalMessageBean medalMessageBean = JsonUtils.getBean(RespMedalMessageBean.class,
                            yzMessage.getJson());
                    CacheMedalMessageBean cacheMedalMessageBean = JsonUtils.getBean(CacheMedalMessageBean.class,
                            cacheStr);
                    // The first medal creates the cached list. Later ones are inserted at index 0
                    // so the list stays newest first: caching C onto [B, A] gives [C, B, A]. The
                    // whole list is written back as JSON each time.
                    if (null == cacheMedalMessageBean) {
                        List<RespMedalInfoBean> respMedalInfoBeanList = new ArrayList<>();
                        respMedalInfoBeanList.add(medalMessageBean.medalInfo);
                        cacheMedalMessageBean = new CacheMedalMessageBean();
                        cacheMedalMessageBean.setMedalList(respMedalInfoBeanList);
                    } else {
                        cacheMedalMessageBean.getMedalList().add(0, medalMessageBean.medalInfo);
                    }
                    YzSharedPreferenceHelper.buildUserDefault(BaseApplication.getAppContext()).
                            write("NEW_MEDAL_MESSAGE_LIST", JsonUtils.formatToJson(cacheMedalMessageBean));
                }
                EventBus.get().post(new OnMedalMessageEvent(true));
                break;
            case CommandID.YZ_NOITFICATION_PUSH://系统消息推送
                // A repeated msgid returns before any notification is shown. A null bean skips
                // both the dedup and the notification.
                BasePushBean pushBean = JsonUtils.getBean(BasePushBean.class, yzMessage.getJson());
                if (pushBean != null) {
                    try {
                        if (pushBean.msgid != null) {
                            synchronized (noticeList) {
                            if (noticeList.contains(pushBean.msgid)) {
                                LogUtils.e("消息被过滤：" + pushBean.msgid);
                                return;
                            } else {
                                noticeList.add(pushBean.msgid);
                                // Trimming drops the oldest half once 40 ids are held. For
                                // example, adding the 40th id removes the first 20, leaving 20.
                                if (noticeList.size() >= 40) {
                                    noticeList.removeAll(noticeList.subList(0, 20));
                                } else if (noticeList.size() >= 100) {
                                    noticeList.clear();
                                }
                            }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // actionType 1 re-parses the same JSON as PushAnchorLiveBean, so the notification
                // manager receives that subtype's extra fields.
                if (pushBean != null && pushBean.actionType == 1) {
                    pushBean = JsonUtils.getBean(PushAnchorLiveBean.class, yzMessage.getJson());
                }
                if (pushBean != null) {
                    YzPushNotificationManager.getInstance().showNotification(pushBean);
                }
                break;
            case CommandID.CALL_INCOME:
                //收入推送
                CallIncomeMsgBean callIncomeMsg = JsonUtils.getBean(CallIncomeMsgBean.class, yzMessage.getJson());
                // Price and profit are stored for any call, with fractional parts dropped by the
                // int cast. The income event is posted only for the current preId while a call is
                // active.
                CallHelper.getInstance().setCallPrice((int) callIncomeMsg.bonds);
                CallHelper.getInstance().setProfit((int) callIncomeMsg.bondsTotal);
                if (StringUtils.equals(callIncomeMsg.preId, CallHelper.getInstance().getPreId()) && MessageRecevieUtil.getInstance().isCalling()) {
                    EventBus.get().post(new CallIncomeEvent(callIncomeMsg.bonds, callIncomeMsg.bondsTotal));
                }
                LogUtils.debug("yaoshi--->bonds： " + callIncomeMsg.bonds + "bondsTotal:" + callIncomeMsg.bondsTotal);
                break;
            case CommandID.CALL_ABMORMAL:
                //异常通知，被动挂断，即后台挂断
                CallAbnormalMsgBean callAbnormalMsg = JsonUtils.getBean(CallAbnormalMsgBean.class, yzMessage.getJson());
                // When the call matches and is active and state is not -1, the other side is told
                // to stop and the call is ended locally with reason 3.
                if (StringUtils.equals(callAbnormalMsg.preId, CallHelper.getInstance().getPreId()) && MessageRecevieUtil.getInstance().isCalling() && callAbnormalMsg.state != -1) {
                    CallUtils.sendCmdMessage(SingleChatConstants.CMD_TYPE_OTHER_STOP_CALL, CallHelper.getInstance().getTargetUid());
                    CallHelper.getInstance().inNormalCancleCallByTarget(3);
                }
                // The only difference between the two calls is the third argument: true for state
                // -1, false otherwise. Both use the device clock.
                if (callAbnormalMsg.state == -1) {
                    RecentChatManager.getInstance().addOrUpdateSingleLiveCallRecord(callAbnormalMsg.unanswered, System.currentTimeMillis(), true, true);
                } else {
                    RecentChatManager.getInstance().addOrUpdateSingleLiveCallRecord(callAbnormalMsg.unanswered, System.currentTimeMillis(), false, true);
                }
                // The calling flag is cleared whenever preId matches, including when state is -1.
                if (StringUtils.equals(CallHelper.getInstance().getPreId(), callAbnormalMsg.preId)) {
                    MessageRecevieUtil.getInstance().setCalling(false);
                }
                LogUtils.debug("yaoshi--->后台返回关断电话 ");
                break;

        }
    }

    public void pushSingleMsg(YzMessage yzMessage) {
        // Only RECEIVE_MSG is handled. Within it, extend1 2001 goes to the text pusher and 2002 to
        // the picture pusher; other subtypes are dropped.
        if (yzMessage.getCid() == CommandID.RECEIVE_MSG) {
            switch (yzMessage.getExtend1()) {
                case 2001://文字
                    ChatMessagePusher.pushSingleTextMsg(yzMessage.getJson(), yzMessage.getTimer());
                    break;
                case 2002://发图
                    ChatMessagePusher.pushSinglePicMsg(yzMessage.getJson(), yzMessage.getTimer());
                    break;
            }
        }
    }

}
