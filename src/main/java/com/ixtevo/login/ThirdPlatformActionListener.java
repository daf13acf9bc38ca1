package com.ixtevo.login;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * A ShareSDK action listener whose answers arrive on the main thread: the platform may answer on
 * its own thread, so each callback is handed on to its mainThread* form through the main looper.
 */
public abstract class ThirdPlatformActionListener implements PlatformActionListener {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        handler.post(() -> mainThreadonComplete(platform, action, hashMap));
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        handler.post(() -> mainThreadOnError(platform, action, throwable));
    }

    @Override
    public void onCancel(Platform platform, int action) {
        handler.post(() -> mainThreadonCancel(platform, action));
    }

    public abstract void mainThreadonComplete(Platform platform, int action, HashMap<String, Object> hashMap);

    public abstract void mainThreadOnError(Platform platform, int action, Throwable throwable);

    public abstract void mainThreadonCancel(Platform platform, int action);
}
