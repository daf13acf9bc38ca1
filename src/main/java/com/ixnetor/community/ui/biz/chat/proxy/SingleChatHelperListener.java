package com.ixnetor.community.ui.biz.chat.proxy;

import com.ixtevo.entity.ChatInfo;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLiveRoomMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;

/**
 * What the one-to-one chat sends through the IM client: the cmd messages of calls and friends,
 * and each kind of chat message, whose result comes back through the callback.
 */
public interface SingleChatHelperListener {

    void sendCmdMessage(int msg_type, String toUid);

    void sendTextMsg(SingleTextMessage message_text, String toUid, SingleChatUtils.MessageSendResultCallback listener);

    void sendPicMsg(SinglePictureMessage message_img, String toUid, SingleChatUtils.MessageSendResultCallback listener, ChatInfo info);

    void sendVideoMsg(SingleVideoMessage message_video, String toUid, SingleChatUtils.MessageSendResultCallback listener, ChatInfo chatInfo);

    void sendCardMessage(SingleCardMessage message_card, String toUid, SingleChatUtils.MessageSendResultCallback listener);

    void sendGiftMessage(SingleGiftMessage message_gift, String toUid, SingleChatUtils.MessageSendResultCallback listener);

    void sendVoiceMsg(SingleVoiceMessage message_voice, String toUid, SingleChatUtils.MessageSendResultCallback listener);

    void sendLiveRoomMessage(SingleLiveRoomMessage s, String toUid, SingleChatUtils.MessageSendResultCallback callback);

    void sendLocationMsg(SingleLocationMessage message_location, String toUid, SingleChatUtils.MessageSendResultCallback listener);

    void sendTransferMessage(SingleTransferMessage message_transfer, String toUid, SingleChatUtils.MessageSendResultCallback listener);
}
