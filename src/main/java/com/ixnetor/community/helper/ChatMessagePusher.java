/*
 * Parses incoming IM single-chat payloads and stores the resulting messages through
 * ChatMessageManager. Text from a sender flagged as a friend is stored, and if the local friend
 * list lacks that uid the sender's info is synced first and the message is stored only after the
 * sync succeeds. Text from a non-friend and picture messages are stored only when the sender is an
 * official uid. Each stored message is stamped with the current time and given a ChatInfo built
 * from the sender's face, nickname and uid.
 */
package com.ixnetor.community.helper;

import com.ixtevo.entity.ChatInfo;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.im.ReceiveSingleObjMsg;
import com.ixnetor.community.entity.im.ReceiveSingleTextMsg;
import com.ixnetor.community.entity.net.RespSyncOthers;
import com.ixnetor.community.util.DeletFriendListUtils;
import com.ixnetor.community.util.YzBusinessUtils;

/**
 * 功能描述：将聊天相关信息添加到数据库
 */

public class ChatMessagePusher {

    private static String WEIXIN ="微信";
    private static String qq ="qq";
    private static String QQ ="QQ";

    /**
     * 推送IM发来的单聊文字消息
     *
     * @param json
     */
    public static void pushSingleTextMsg(String json, long msgId) {

        LogUtils.i("接收到聊填文字消息："+json);

        final ReceiveSingleTextMsg singleMsg = JsonUtils.getBean(ReceiveSingleTextMsg.class, json);
        // An isFriend of 1 marks the sender as a friend; this branch and the official check below
        // cannot both run, because the latter requires isFriend != 1.
        if (singleMsg.isFriend == 1) {//1代表是好友，直接添加进录
            if (!FriendManager.getInstance().isYourFriend(singleMsg.userinfo.uid)){
                // The sync runs asynchronously; if it fails or reports no success the message is
                // dropped.
                SyncInfoUtils.syncOtherUserInfo(singleMsg.userinfo.uid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncOthers>() {
                    @Override
                    public void onSuccess(RespSyncOthers t) {
                        if (t.httpRequestSuccess()) {
                            AddMessageRecorder(singleMsg);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);

                    }
                });
            }else{
                AddMessageRecorder(singleMsg);
            }

        }
        // 判断是否是官方消息，不是,则不添加
        if(singleMsg.isFriend != 1 && YzBusinessUtils.isOfficialUid(singleMsg.userinfo.uid)) {
            SingleTextMessage singleMsgs = SingleMessageBuildHelper.buildTextMessage(singleMsg, System.currentTimeMillis());
            singleMsgs.chatInfo = new ChatInfo(singleMsg.userinfo.face, singleMsg.userinfo.nickname, singleMsg.userinfo.uid);
            ChatMessageManager.getInstance().addSingleChatMessage(singleMsgs, true);
        }
    }

    /**
     * 向数据库添加数据
     * @param singleMsg
     */
    private static void AddMessageRecorder(ReceiveSingleTextMsg singleMsg){
        // 添加进录时，先判断这个uid是否已经删除过了,如果删除过了，去掉
        DeletFriendListUtils.getInstance().removeDeletItem(singleMsg.userinfo.uid);
        SingleTextMessage singleMsgs = SingleMessageBuildHelper.buildTextMessage(singleMsg, System.currentTimeMillis());
        singleMsgs.chatInfo = new ChatInfo(singleMsg.userinfo.face, singleMsg.userinfo.nickname, singleMsg.userinfo.uid);
        ChatMessageManager.getInstance().addSingleChatMessage(singleMsgs, true);
    }

    /**
     * 将单聊消息添加到数据库
     */
    public static void pushSingleMsg(BaseSingleMessage baseSingleMessage) {
        // Null messages are ignored; any other message is stored with no sender or type checks.
        if(baseSingleMessage == null) {
            return;
        }
        ChatMessageManager.getInstance().addSingleChatMessage(baseSingleMessage, true);
    }

    /**
     * 推送IM发来的单聊图片消息
     *
     * @param json
     */
    public static void pushSinglePicMsg(String json, long msgId) {

        ReceiveSingleObjMsg receiveSingleObjMsg = JsonUtils.getBean(ReceiveSingleObjMsg.class, json);
        // Unlike text, picture messages are kept only from official uids, whatever the friend
        // status.
        if(YzBusinessUtils.isOfficialUid(receiveSingleObjMsg.userinfo.uid)) {
            SinglePictureMessage message = SingleMessageBuildHelper.buildPictureMessage(receiveSingleObjMsg, System.currentTimeMillis());
            message.chatInfo = new ChatInfo(receiveSingleObjMsg.userinfo.face, receiveSingleObjMsg.userinfo.nickname, receiveSingleObjMsg.userinfo.uid);
            ChatMessageManager.getInstance().addSingleChatMessage(message, true);
        }
    }
}
