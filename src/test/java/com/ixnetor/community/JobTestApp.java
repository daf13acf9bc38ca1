package com.ixnetor.community;

import android.content.Context;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.community.helper.YzConfig;

/**
 * The application for the background and library job tests while YzApplication is outside the
 * build: it points the host cache at the stand-in servers on 127.0.0.1, then runs the app's own
 * start-up wiring (YzConfig.start), as YzApplication does.
 */
public class JobTestApp extends BaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        base.getSharedPreferences("host_cache", Context.MODE_PRIVATE).edit()
                .putString("host_list", StandIns.start().api.hostListJson())
                .putInt("host_index", 0)
                .commit();
        setContext(base);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        YzConfig.INSTANCE.start(this);
    }
}
