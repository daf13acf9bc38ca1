package com.ixnetor.community;

import android.content.Context;

/**
 * The app as the tests run it. Robolectric reads YzApplication from the manifest and, by its own
 * rule, creates this class ("Test" + the application's name) in its place. Before the app starts,
 * it points the app's host cache at the stand-in servers on 127.0.0.1 (the setting the app itself
 * keeps, HostCache), so no request goes to a host the code names.
 */
public class TestYzApplication extends YzApplication {

    @Override
    protected void attachBaseContext(Context base) {
        StandIns.pointHostCache(base);
        super.attachBaseContext(base);
    }
}
