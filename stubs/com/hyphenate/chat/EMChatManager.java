/*
 * Stand-in for the Hyphenate IM SDK chat manager. A message sent while logged in is stamped as
 * sent, reported to its status callback as a success and handed to the IM cloud (ImCloud), which
 * brings it to its receiver; while logged out the send fails. What the cloud brings to the user
 * logged in here goes to the registered message listeners.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        EMCallBack callback = message.getMessageStatusCallback();
        if (user == null) {
            if (callback != null) {
                callback.onError(EMClient.ERROR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        message.setFrom(user);
        if (callback != null) {
            callback.onProgress(100, "");
            callback.onSuccess();
        }
        ImCloud.post(message);
    }

    /** Hands received messages to the listeners: chat messages and command messages apart. */
    void deliver(List<EMMessage> messages) {
        List<EMMessage> chats = new java.util.ArrayList<>(), cmds = new java.util.ArrayList<>();
        for (EMMessage m : messages) {
            (m.getType() == EMMessage.Type.CMD ? cmds : chats).add(m);
        }
        for (EMMessageListener listener : messageListeners) {
            if (!chats.isEmpty()) {
                listener.onMessageReceived(chats);
            }
            if (!cmds.isEmpty()) {
                listener.onCmdMessageReceived(cmds);
            }
        }
    }

    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        if (client.getCurrentUser() == null) {
            throw new HyphenateException(EMClient.ERROR_NOT_LOGGED_IN, "not logged in");
        }
    }
}
