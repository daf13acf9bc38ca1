package com.ixnetor.community;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app the way its users do (README): Robolectric creates the Application from the
 * manifest, the launcher activity starts, the app runs against the stand-in servers on
 * 127.0.0.1 until its first screen settles; the screen goes to target/screenshots/start.png and
 * its texts to the output. Run it with {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Robolectric creates the app after this: TestYzApplication must be there to point it at the
     * stand-ins first, or the app would go to the hosts its code names.
     */
    @BeforeClass
    public static void needsTheStandInHosts() throws ClassNotFoundException {
        Class.forName("com.ixnetor.community.TestYzApplication");
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        // the launcher hands on to the screen the app opens; it has settled once a screen shows
        host.runUntil(() -> !host.shownFragments().isEmpty(), 20000);
        host.runFor(1500);
        Activity front = host.front();
        assertNotNull("no activity is open", front);
        File png = host.screenshot("start");
        System.out.println("screen: " + front.getClass().getSimpleName() + " " + host.shownFragments());
        System.out.println("screenshot: " + png.getPath());
        System.out.println("texts:");
        for (String text : host.visibleTexts()) {
            System.out.println("  " + text);
        }
    }
}
