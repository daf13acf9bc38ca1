/*
 * Stand-in for the IM vendor's cloud (not an SDK class): the in-memory mailboxes between IM
 * users for one run of the app. A message sent by the client, or by another user's device (a
 * test playing that device), waits for its receiver and reaches the client's message listeners,
 * through the SDK's receive path, as soon as the receiver is the user logged in on the client.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImCloud {
    private static final Map<String, List<EMMessage>> mailboxes = new HashMap<>();

    private ImCloud() {
    }

    /** What another user's device sends: the message, from that user, to its receiver. */
    public static void send(String from, EMMessage message) {
        message.setFrom(from);
        post(message);
    }

    /** The messages waiting for a user who is not logged in on the client. */
    public static synchronized List<EMMessage> waiting(String user) {
        return new ArrayList<>(mailboxes.getOrDefault(user, new ArrayList<>()));
    }

    static void post(EMMessage message) {
        synchronized (ImCloud.class) {
            mailboxes.computeIfAbsent(message.getTo(), k -> new ArrayList<>()).add(message);
        }
        deliverWaiting();
    }

    /** Hands the logged-in user's waiting messages to the client, on the cloud's own thread. */
    static void deliverWaiting() {
        EMClient client = EMClient.getInstance();
        List<EMMessage> waiting;
        synchronized (ImCloud.class) {
            String user = client.getCurrentUser();
            waiting = user == null ? null : mailboxes.remove(user);
        }
        if (waiting != null) {
            new Thread(() -> client.chatManager().deliver(waiting), "im-receive").start();
        }
    }

    /** A new run of the app starts with an empty cloud. */
    static synchronized void clear() {
        mailboxes.clear();
    }
}
