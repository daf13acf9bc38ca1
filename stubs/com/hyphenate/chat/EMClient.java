/*
 * Stand-in for the Hyphenate (Easemob) IM SDK client. The real one needs native libraries and the
 * vendor's IM cloud; here the client keeps its state in memory. Login succeeds once init has run
 * and an account and password are given (there is no server to refuse them), and reports through
 * the callback and the connection listeners; then the messages waiting in the IM cloud (ImCloud)
 * for that user arrive. Logout ends the session.
 */
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    /** Error codes reported through EMCallBack.onError. */
    static final int ERROR_NOT_INITIALIZED = 1;
    static final int ERROR_INVALID_ACCOUNT = 101;
    static final int ERROR_NOT_LOGGED_IN = 201;

    private static final EMClient INSTANCE = new EMClient();

    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private EMOptions options;
    private String appKey;
    private boolean debugMode;
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, EMOptions options) {
        this.options = options;
        ImCloud.clear();
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    /** The app key can only change while no one is logged in. */
    public synchronized void changeAppkey(String appKey) throws HyphenateException {
        if (currentUser != null) {
            throw new HyphenateException(ERROR_NOT_LOGGED_IN, "logout before changing the appkey");
        }
        this.appKey = appKey;
    }

    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public void login(String userName, String password, EMCallBack callback) {
        int error = 0;
        synchronized (this) {
            if (options == null) {
                error = ERROR_NOT_INITIALIZED;
            } else if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
                error = ERROR_INVALID_ACCOUNT;
            } else {
                currentUser = userName;
            }
        }
        if (error != 0) {
            if (callback != null) {
                callback.onError(error, error == ERROR_NOT_INITIALIZED ? "client not initialized" : "invalid user name or password");
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        ImCloud.deliverWaiting();
    }

    public int logout(boolean unbindToken) {
        synchronized (this) {
            currentUser = null;
        }
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
