/*
 * Stand-in for the Getui push SDK entry point. No push cloud is reachable from this host:
 * initialize registers the device by giving it a client id (made once and kept in the app's
 * preferences), hands that id to the registered GTIntentService, and nothing is ever pushed.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final String PREFS = "getui_stand_in";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> intentService;
    private boolean privacyGranted;
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    public void initialize(Context context, Class<?> pushService) {
        String cid;
        Class<? extends GTIntentService> target;
        synchronized (this) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            cid = prefs.getString(KEY_CLIENT_ID, null);
            if (cid == null) {
                cid = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_CLIENT_ID, cid).apply();
            }
            clientId = cid;
            target = intentService;
        }
        if (target != null) {
            context.startService(new Intent(context, target).putExtra(GTIntentService.EXTRA_CLIENT_ID, cid));
        }
    }

    /** The client id, or null before initialize. */
    public synchronized String getClientid(Context context) {
        return clientId;
    }

    public synchronized void setPrivacyPolicyStrategy(Context context, boolean granted) {
        privacyGranted = granted;
    }
}
