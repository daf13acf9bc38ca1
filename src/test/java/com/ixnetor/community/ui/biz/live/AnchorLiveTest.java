package com.ixnetor.community.ui.biz.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.ixnetor.community.R;

import org.junit.Test;

import java.util.List;

/** The anchor's side of a live, from the home screen's start-live button: going live (job 20), managing the room (job 22). */
public class AnchorLiveTest extends RoomScreenTest {

    /** From the home screen: the live config, its title, the room created, the countdown, the live started. */
    private void goLive(String title) {
        host.tap(R.id.btn_room);
        assertTrue("no live config: " + host.shownFragments(), host.runUntil(() -> host.find(R.id.yzet_broadcast_live_title) != null, 10000));
        host.type(R.id.yzet_broadcast_live_title, title);
        tapWhenShown(R.id.yztv_start_broadcast_live);
        assertTrue(host.runUntil(() -> servers.api.requests.contains("/live/liveStarted.html"), 15000));
        assertTrue(servers.api.requests.contains("/room/createnew.html"));
    }

    private void tapWhenShown(int id) {
        assertTrue("no view " + id + ": " + host.visibleTexts(), host.runUntil(() -> host.find(id) != null, 10000));
        host.tap(id);
    }

    @Test
    public void anchorGoesLiveAndReadsTheSummary() {
        int uid = launchAndLogin("13800002001", "Anchor", 0);
        OtherUser fan = other("13800002002", "Fan", 0);
        goLive("my first live");

        JsonObject rooms = fan.call("/home/footSeen/queryLiveRoomList");
        assertEquals("my first live", rooms.getAsJsonArray("rooms").get(0).getAsJsonObject().get("roomName").getAsString());
        assertEquals(1, fan.call("/live/enterRoom.html", "roomId", uid).get("code").getAsInt());
        host.runFor(2000);

        host.tap(R.id.iv_close);
        tapWhenShown(R.id.tv_right_button);
        assertTrue(host.runUntil(() -> host.find(R.id.yztv_back_room) != null, 10000));
        List<String> summary = host.visibleTexts();
        String duration = summary.get(summary.indexOf("Live duration") + 1);
        assertTrue(duration, duration.matches("00:00:0[2-9]"));
        assertEquals("1", summary.get(summary.indexOf("Viewers") + 1));
        assertTrue(servers.api.requests.contains("/live/exitRoom.html"));
        assertEquals(0, fan.call("/home/footSeen/queryLiveRoomList").getAsJsonArray("rooms").size());

        host.tap(R.id.yztv_back_room);
        assertTrue(host.runUntil(() -> host.shows("MainFragment2"), 10000));
    }

    @Test
    public void anchorNamesAManagerGagsAndKicks() {
        int uid = launchAndLogin("13800002201", "Anchor22", 0);
        OtherUser helper = other("13800002202", "helper22", 0);
        OtherUser noisy = other("13800002203", "noisy22", 0);
        goLive("managed live");
        assertEquals(1, helper.call("/live/enterRoom.html", "roomId", uid).get("code").getAsInt());
        assertEquals(1, noisy.call("/live/enterRoom.html", "roomId", uid).get("code").getAsInt());
        ViewGroup viewers = (ViewGroup) host.find(R.id.recycler_view_viewer);
        assertTrue(host.runUntil(() -> viewers.getChildCount() == 2, 5000));
        System.out.println("VIEWERS " + textIn(viewers) + " " + host.visibleTexts());
        dump();

        openCard(viewers, "helper22");
        host.tap(R.id.yztv_manager);
        tapText("Set be manager");
        assertTrue(host.runUntil(() -> helper.call("/room/user.html", "roomId", uid, "toUid", helper.uid).get("liveControl").getAsBoolean(), 5000));

        openCard(viewers, "noisy22");
        host.tap(R.id.yztv_manager);
        tapText("Limit speak");
        tapText("Confirm");
        assertTrue(host.runUntil(() -> servers.api.requests.contains("/live/forbidSpeak.html"), 5000));
        assertEquals(-20011, noisy.call("/live/sendSpeak.html", "roomId", uid, "content", "hi", "type", 0).get("code").getAsInt());

        openCard(viewers, "noisy22");
        host.tap(R.id.yztv_manager);
        tapText("Manager settings");
        assertTrue(host.runUntil(() -> host.shows("LiveManagerFragment"), 5000));
        assertTrue(showsText("helper22"));
        host.front().onBackPressed();
        assertTrue(host.runUntil(() -> host.shows("AnchorFragment"), 5000));

        openCard(viewers, "noisy22");
        host.tap(R.id.yztv_manager);
        tapText("Gag user manager");
        assertTrue(host.runUntil(() -> host.shows("LiveRemoveGagOrKickFragment"), 5000));
        assertTrue(showsText("noisy22"));
        host.front().onBackPressed();
        assertTrue(host.runUntil(() -> host.shows("AnchorFragment"), 5000));

        openCard(viewers, "noisy22");
        host.tap(R.id.yztv_manager);
        tapText("Remove live");
        tapText("Confirm");
        assertTrue(host.runUntil(() -> servers.api.requests.contains("/live/kickUser.html"), 5000));
        assertNotEquals(1, noisy.call("/live/enterRoom.html", "roomId", uid).get("code").getAsInt());
    }

    /** Taps the viewer of that name in the room's viewer list; the card shows the name. */
    private void openCard(ViewGroup viewers, String name) {
        View row = null;
        for (int i = 0; i < viewers.getChildCount(); i++) {
            row = textIn(viewers.getChildAt(i)).contains(name) ? viewers.getChildAt(i) : row;
        }
        System.out.println("ROW " + name + " " + row);
        row.performClick();
        assertTrue(host.runUntil(() -> textIn(host.find(R.id.nick_name_tv)).contains(name), 5000));
    }
}
