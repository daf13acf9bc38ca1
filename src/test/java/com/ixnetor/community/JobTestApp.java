package com.ixnetor.community;

import android.content.Context;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.community.helper.YzConfig;

/**
 * The application for the background and library job tests: it points the host cache at the
 * stand-in servers on 127.0.0.1, then runs only the app's own start-up wiring (YzConfig.start)
 * that YzApplication runs first, without its IM, push and beauty SDK set-up.
 */
public class JobTestApp extends BaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        StandIns.pointHostCache(base);
        setContext(base);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        YzConfig.INSTANCE.start(this);
    }
}
