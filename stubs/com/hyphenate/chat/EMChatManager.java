/*
 * Stand-in for the Hyphenate IM SDK chat manager. There is no IM server in this host: a message
 * sent while logged in is stamped as sent and reported to its status callback as a success, and
 * reaches nobody; while logged out the send fails. Nothing arrives by itself, so the registered
 * message listeners are kept but not called.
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
    }

    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        if (client.getCurrentUser() == null) {
            throw new HyphenateException(EMClient.ERROR_NOT_LOGGED_IN, "not logged in");
        }
    }
}
