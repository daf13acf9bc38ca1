package com.ixnetor.community.ui.biz.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.ui.biz.live.OtherPhone;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Job 20 from the home screen's start-live button: the live config, the room, the countdown, the live, its end and summary. */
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

    private void tapWhenShown(int id) {
        assertTrue("no view " + id + ": " + host.visibleTexts(), host.runUntil(() -> host.find(id) != null, 10000));
        host.tap(id);
    }

    @Test
    public void anchorGoesLiveAndReadsTheSummary() {
        StandIns servers = StandIns.start();
        int uid = servers.api.seedAccount("86", "13800002001", "secret1", "Anchor", 0);
        OtherPhone fan = new OtherPhone(servers.api.seedAccount("86", "13800002002", "secret1", "Fan", 0), "secret1");
        host.launchAndLogin(uid, "secret1");

        host.tap(R.id.btn_room);
        assertTrue("no live config: " + host.shownFragments(), host.runUntil(() -> host.find(R.id.yzet_broadcast_live_title) != null, 10000));
        host.type(R.id.yzet_broadcast_live_title, "my first live");
        tapWhenShown(R.id.yztv_start_broadcast_live);
        assertTrue(host.runUntil(() -> servers.api.requests.contains("/live/liveStarted.html"), 15000));
        assertTrue(servers.api.requests.contains("/room/createnew.html"));

        JsonObject rooms = fan.ask("/home/footSeen/queryLiveRoomList");
        assertEquals("my first live", rooms.getAsJsonArray("rooms").get(0).getAsJsonObject().get("roomName").getAsString());
        assertEquals(1, fan.ask("/live/enterRoom.html", "roomId", uid).get("code").getAsInt());
        host.runFor(2000);

        host.tap(R.id.iv_close);
        tapWhenShown(R.id.tv_right_button);
        assertTrue(host.runUntil(() -> host.find(R.id.yztv_back_room) != null, 10000));
        List<String> summary = host.visibleTexts();
        String duration = summary.get(summary.indexOf("Live duration") + 1);
        assertTrue(duration, duration.matches("00:00:0[2-9]"));
        assertEquals("1", summary.get(summary.indexOf("Viewers") + 1));
        assertTrue(servers.api.requests.contains("/live/exitRoom.html"));
        assertEquals(0, fan.ask("/home/footSeen/queryLiveRoomList").getAsJsonArray("rooms").size());

        tapWhenShown(R.id.yztv_back_room);
        assertTrue(host.runUntil(() -> host.shows("MainFragment2"), 10000));
    }
}
