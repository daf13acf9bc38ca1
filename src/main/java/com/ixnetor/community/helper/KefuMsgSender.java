package com.ixnetor.community.helper;

import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.eventbus.SingleMsgEvent;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;

/**
 * Sends the customer service chat's messages through the IM client. A message goes out in state 4
 * (sending) and ends in 2 (sent), 3 (refused, code 210) or 1 (failed); each outcome is stored and
 * posted as a SingleMsgEvent, so the open chat redraws it.
 */
public class KefuMsgSender {
    private static final KefuMsgSender INSTANCE = new KefuMsgSender();

    public static KefuMsgSender getInstance() {
        return INSTANCE;
    }

    public void sendTextMsg(SingleTextMessage message) {
        message.sendState = 4;
        SingleChatUtils.instance().sendTextMsg(message, message.touid, new ResultCallback());
    }

    /** Stores the outcome of a customer service message and tells the open chat. */
    static class ResultCallback implements SingleChatUtils.MessageSendResultCallback {
        @Override
        public void onMsgSuccess(BaseSingleMessage msg, String msgId) {
            msg.sendState = 2;
            done(msg);
        }

        @Override
        public void onMsgFail(BaseSingleMessage msg, int errorCode) {
            msg.sendState = errorCode == 210 ? 3 : 1;
            done(msg);
        }

        @Override
        public void onMsgProgress(BaseSingleMessage msg) {
            EventBus.get().post(new SingleMsgEvent(msg));
        }

        void done(BaseSingleMessage msg) {
            ChatMessageManager.getInstance().addOrUpdateMessage(msg.touid, msg);
            EventBus.get().post(new SingleMsgEvent(msg));
        }
    }
}
