/*
 * Stand-in for the Getui push SDK service that the app extends to receive push events. The
 * stand-in PushManager starts it once with the client id; no message ever arrives.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    static final String EXTRA_CLIENT_ID = "com.igexin.sdk.CLIENT_ID";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the pid and client id callbacks run here, on a start carrying the client id; unlike
        // the Getui SDK, online state and command results are never reported.
        if (intent != null && intent.hasExtra(EXTRA_CLIENT_ID)) {
            onReceiveServicePid(this, android.os.Process.myPid());
            onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage message);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);
}
