package com.ixnetor.community;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

/**
 * Starts the app the way its users do (README): Robolectric creates the Application from the
 * manifest, the launcher activity starts, the app runs against the stand-in servers on
 * 127.0.0.1 until its first screen settles; the screen goes to target/screenshots/start.png and
 * its texts to the output. On the login screen it then logs in by ID with an account the stand-in
 * server knows, and shows the home screen the same way (home.png). Run it with
 * {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void start() throws Exception {
        StandIns servers = StandIns.start();
        AppHost host = new AppHost();
        host.launch();
        // the launcher hands on to the screen the app opens; it has settled once a screen shows
        host.runUntil(() -> !host.shownFragments().isEmpty(), 20000);
        show(host, "start");
        if (!host.shows("UserGuideFragment")) {
            return;
        }
        int uid = servers.api.seedAccount("86", "13800000001", "secret1", "Tester", 100);
        System.out.println("log in by ID " + uid + ", password secret1");
        host.tap(R.id.iv_id);
        host.runUntil(() -> host.shows("UserIDLoginFragment"), 10000);
        host.type(R.id.et_yaboid, String.valueOf(uid));
        host.type(R.id.et_password, "secret1");
        host.tap(R.id.btn_next);
        host.runUntil(() -> host.shows("MainFragment2") && servers.socket.isOnline(uid), 40000);
        show(host, "home");
        System.out.println("socket authenticated: " + servers.socket.isOnline(uid));
    }

    private static void show(AppHost host, String name) throws IOException {
        host.runFor(1500);
        Activity front = host.front();
        assertNotNull("no activity is open", front);
        File png = host.screenshot(name);
        System.out.println("screen: " + front.getClass().getSimpleName() + " " + host.shownFragments());
        System.out.println("screenshot: " + png.getPath());
        System.out.println("texts:");
        for (String text : host.visibleTexts()) {
            System.out.println("  " + text);
        }
    }
}
