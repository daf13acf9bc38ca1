package com.ixnetor.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The launcher, with no saved account, ends on the login screen; logging in there with an account the
 * server knows, by ID and password, opens the home screen, and the app's socket authenticates.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    private final AppHost host = new AppHost();

    @After
    public void closeApp() {
        host.close();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void launcherOpensLoginScreen() {
        host.launch();
        assertTrue("login screen not shown: " + host.shownFragments(),
                host.runUntil(() -> host.shows("UserGuideFragment"), 20000));
        assertEquals("MainActivity", host.front().getClass().getSimpleName());
    }

    @Test
    public void loginWithIdOpensHomeAndSocket() {
        StandIns servers = StandIns.start();
        int uid = servers.api.seedAccount("86", "13800000001", "secret1", "Tester", 100);
        host.launchAndLogin(uid, "secret1");
        assertTrue("socket not authenticated",
                host.runUntil(() -> servers.socket.isOnline(uid), 40000));
    }
}
