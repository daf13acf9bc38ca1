package com.ixnetor.community;

import android.content.Context;

/**
 * The app as the tests run it. Robolectric reads YzApplication from the manifest and, by its own
 * rule, creates this class ("Test" + the application's name) in its place. Before the app starts,
 * it points the app's host cache at the stand-in servers on 127.0.0.1 (the setting the app itself
 * keeps, HostCache), so no request goes to a host the code names. As a new process, it reads its
 * settings (the language among them) afresh: the settings object of a test before this one in the
 * JVM still holds that test's preferences.
 */
public class TestYzApplication extends YzApplication {

    @Override
    protected void attachBaseContext(Context base) {
        StandIns.pointHostCache(base);
        try {
            java.lang.reflect.Field settings = com.ixtevo.center.data.SettingManager.class.getDeclaredField("instance");
            settings.setAccessible(true);
            settings.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.attachBaseContext(base);
    }
}
