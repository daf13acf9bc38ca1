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

/** The launcher, with no saved account, ends on the login screen. */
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
}
