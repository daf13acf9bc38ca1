/*
 * Stand-in for Firebase Instance ID (firebase-iid), in place of the served SDK's class of this name,
 * which needs the app's Firebase project settings and Google's cloud, neither of which this host
 * has. getToken registers this install by giving it a token (made once and kept for the process);
 * nothing is ever pushed with it.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
