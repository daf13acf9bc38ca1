/*
 * Callbacks through which single-chat logic hands loading, sending and receiving results back to
 * the screen. The same callbacks ask the screen to switch panels or show charge and call prompts.
 */
package com.ixnetor.community.ui.biz.chat.ChatHelper;

import com.ixtevo.entity.main.RespSingleLiveSettingBean;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;

import java.util.List;

public interface SingleChatViewHelperListener {


    void onSyncUserInfoResult(boolean success, ChatUserInfoEntity chatUserInfoEntity);

    void onLoadMessagesResult(boolean success, List<BaseSingleMessage> messages);

    void onPreSendMessage(int msgType);

    /**
     * msgId is the key under which SingleChatSendResultListener stores the sent message in
     * map_send_messages.
     */
    void onSendMessageResult(boolean success, BaseSingleMessage message, String msgId);

    void onRemoveMessageResult(boolean success, BaseSingleMessage message, String msgId);

    void onReceiveMessage(BaseSingleMessage message);

    void onLoadNotice(BaseSingleMessage message);

    void updateIntimacy(int sum);

    void hideAllMode();

    void openEdit();

    void openGift();

    void returnBottom();

    void getIntimacy(int intimacy, int targetType);

    void readyCallVideo();

    void MessageTobeRead();

    void refreshMsgRecord();

    void changeBlackMask(int visible);

    /**
     * Called on every send success, failure and progress update, so one message can trigger it
     * many times and implementations must allow for that.
     */
    void videoSendStateChange(BaseSingleMessage message);

    void showReciverDewAnim(BaseSingleMessage message);

    void getSingleLiveSettingData(final RespSingleLiveSettingBean setUpBean);

    void notSetupVoice();

    void notSetupVideo();

    void getSetDataFail(String errorMsg);

    void getWalletEnoughToVoice(int price);

    void getWalletEnoughToVideo(int price, int videoImage);

    void getWalletNotEnough();

    void showDewChargeDiaglog();

    /**
     * The only member that returns a value, so the caller can query the screen's state instead of
     * only pushing to it.
     */
    boolean getGiftCall();

    void dismissDialog();

    void refreshRecord(BaseSingleMessage message);

}
