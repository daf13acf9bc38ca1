package com.ixnetor.community.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the GeTui push SDK keeps its connection in, under the app's own name (handed to
 * PushManager.initialize). It offers no binding of its own.
 */
public class GeTuiPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
