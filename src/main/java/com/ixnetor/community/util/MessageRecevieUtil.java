package com.ixnetor.community.util;

import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.MessageDataBeanUtils;

import java.util.List;

/**
 * Receives the IM command messages and read receipts: call commands go to the call logic, and the
 * open chat screen, if any, hears every batch. Also knows whether a call is going on.
 */
public class MessageRecevieUtil {
    private static final MessageRecevieUtil INSTANCE = new MessageRecevieUtil();

    private volatile boolean calling;
    private MessageRecevieListener listener;

    public interface MessageRecevieListener {
        void onCmdMessageReceived(List<MessageDataBeanUtils.CMDMessageDataBean> list);

        void onMessageRead(List<MessageDataBeanUtils.CMDMessageDataBean> list);
    }

    public static MessageRecevieUtil getInstance() {
        return INSTANCE;
    }

    public boolean isCalling() {
        return calling;
    }

    public void setCalling(boolean calling) {
        this.calling = calling;
    }

    public void setMessageListener(MessageRecevieListener listener) {
        this.listener = listener;
    }

    public void onCmdMessageReceived(List<MessageDataBeanUtils.CMDMessageDataBean> list) {
        CallUtils.recevieCmdMessage(list);
        MessageRecevieListener current = listener;
        if (current != null) {
            current.onCmdMessageReceived(list);
        }
    }

    public void onMessageRead(List<MessageDataBeanUtils.CMDMessageDataBean> list) {
        MessageRecevieListener current = listener;
        if (current != null) {
            current.onMessageRead(list);
        }
    }
}
