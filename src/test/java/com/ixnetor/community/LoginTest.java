package com.ixnetor.community;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Logging in with an account the server knows, by ID and password from the login screen, opens
 * the home screen, and the app's socket authenticates with the socket server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void loginWithIdOpensHomeAndSocket() throws Exception {
        StandIns servers = StandIns.start();
        int uid = servers.api.seedAccount("86", "13800000001", "secret1", "Tester", 100);
        AppHost host = new AppHost();
        host.launch();
        assertTrue(host.runUntil(() -> host.shows("UserGuideFragment"), 20000));

        tap(host, R.id.iv_id);
        assertTrue("ID login screen not shown: " + host.shownFragments(),
                host.runUntil(() -> host.shows("UserIDLoginFragment"), 10000));
        type(host, R.id.et_yaboid, String.valueOf(uid));
        type(host, R.id.et_password, "secret1");
        tap(host, R.id.btn_next);

        assertTrue("home screen not shown: " + host.shownFragments(),
                host.runUntil(() -> host.shows("MainFragment2"), 20000));
        assertTrue("socket not authenticated",
                host.runUntil(() -> servers.socket.isOnline(uid), 20000));
        host.screenshot("home");
    }

    private static void tap(AppHost host, int id) {
        View v = host.find(id);
        assertNotNull("no view " + id + " on screen", v);
        assertTrue(v.performClick());
    }

    private static void type(AppHost host, int id, String text) {
        View v = host.find(id);
        assertNotNull("no field " + id + " on screen", v);
        ((TextView) v).setText(text);
    }
}
