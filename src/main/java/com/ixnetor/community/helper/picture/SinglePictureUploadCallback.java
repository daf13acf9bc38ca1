package com.ixnetor.community.helper.picture;

import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.eventbus.SingleMsgEvent;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;

/**
 * Follows the upload and send of one picture message: the message ends in state 2 (sent), 3
 * (refused, code 210) or 1 (failed), is stored, leaves the upload map and is posted as a
 * SingleMsgEvent for the open chat; progress is posted too.
 */
public class SinglePictureUploadCallback implements SingleChatUtils.MessageSendResultCallback {
    private final SinglePictureMessage message;

    public SinglePictureUploadCallback(SinglePictureMessage message) {
        this.message = message;
    }

    @Override
    public void onMsgSuccess(BaseSingleMessage msg, String msgId) {
        message.sendState = 2;
        done();
    }

    @Override
    public void onMsgFail(BaseSingleMessage msg, int errorCode) {
        message.sendState = errorCode == 210 ? 3 : 1;
        done();
    }

    @Override
    public void onMsgProgress(BaseSingleMessage msg) {
        EventBus.get().post(new SingleMsgEvent(message));
    }

    private void done() {
        SinglePictureMessageUploadMap.remove(message);
        ChatMessageManager.getInstance().addOrUpdateMessage(message.touid, message);
        EventBus.get().post(new SingleMsgEvent(message));
        PictureMessageSender.getInstance().next();
    }
}
