package com.ixnetor.community.ui.biz.live.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AnchorLiveTest {
    private final AppHost host = new AppHost();

    @After
    public void closeApp() {
        host.close();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    private void login(int uid) {
        host.launch();
        assertTrue(host.runUntil(() -> host.shows("UserGuideFragment"), 20000));
        host.tap(R.id.iv_id);
        assertTrue(host.runUntil(() -> host.shows("UserIDLoginFragment"), 10000));
        host.type(R.id.et_yaboid, String.valueOf(uid));
        host.type(R.id.et_password, "secret1");
        host.tap(R.id.btn_next);
        assertTrue(host.runUntil(() -> host.shows("MainFragment2"), 20000));
    }

    @Test
    public void goLiveAndEnd() throws Exception {
        StandIns servers = StandIns.start();
        int uid = servers.api.seedAccount("86", "13800002001", "secret1", "Anchor", 100);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        login(uid);
        host.runFor(1500);
        host.tap(R.id.btn_room);
        host.runUntil(() -> host.shows("AnchorFragment"), 10000);
        host.runFor(1000);
        host.type(R.id.yzet_broadcast_live_title, "my first live");
        host.tap(R.id.yztv_start_broadcast_live);
        boolean started = host.runUntil(() -> servers.api.requests.contains("/live/liveStarted.html"), 15000);
        System.out.println("REQS " + servers.api.requests);
        System.out.println("FRAGS " + host.shownFragments());
        System.out.println("TEXTS " + host.visibleTexts());
        host.screenshot("anchor2");
        assertTrue(started);
        host.runFor(2000);
        host.tap(R.id.iv_close);
        host.runFor(500);
        System.out.println("TEXTS " + host.visibleTexts());
        host.tap(R.id.tv_right_button);
        host.runFor(3000);
        System.out.println("FRAGS " + host.shownFragments());
        System.out.println("TEXTS " + host.visibleTexts());
        host.screenshot("anchor3");
    }
}
