package com.ixnetor.community.ui.biz.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.ui.biz.live.adapter.ViewerAdapter;

import org.junit.Test;

import java.util.List;

/** The anchor's side of a live, from the home screen's start-live button: going live (job 20), managing the room (job 22). */
public class AnchorLiveTest extends RoomScreenTest {

    /** From the home screen: the live config, its title, the room created, the countdown, the live started. */
    private void goLive(String title) {
        host.tap(R.id.btn_room);
        assertTrue("no live config: " + host.shownFragments(), host.runUntil(() -> host.find(R.id.yzet_broadcast_live_title) != null, 10000));
        host.type(R.id.yzet_broadcast_live_title, title);
        int created = asked("/room/createnew.html"), started = asked("/live/liveStarted.html");
        tapWhenShown(R.id.yztv_start_broadcast_live);
        assertTrue(host.runUntil(() -> asked("/live/liveStarted.html") > started, 15000));
        assertTrue(asked("/room/createnew.html") > created);
    }

    /** How many times the API stand-in was asked path. */
    private int asked(String path) {
        synchronized (servers.api.requests) {
            return (int) servers.api.requests.stream().filter(path::equals).count();
        }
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

        int exits = asked("/live/exitRoom.html");
        host.tap(R.id.iv_close);
        tapWhenShown(R.id.tv_right_button);
        assertTrue(host.runUntil(() -> host.find(R.id.yztv_back_room) != null, 10000));
        assertTrue(asked("/live/exitRoom.html") > exits);
        List<String> summary = host.visibleTexts();
        String duration = summary.get(summary.indexOf("Live duration") + 1);
        assertTrue(duration, duration.matches("00:00:0[2-9]"));
        assertEquals("1", summary.get(summary.indexOf("Viewers") + 1));
        assertEquals(0, fan.call("/home/footSeen/queryLiveRoomList").getAsJsonArray("rooms").size());

        host.tap(R.id.yztv_back_room);
        assertTrue(host.runUntil(() -> host.shows("MainFragment2"), 10000));
    }

    @Test
    public void anchorNamesAManagerGagsAndKicks() {
        int uid = launchAndLogin("13800002201", "Anchor22", 0);
        OtherUser helper = other("13800002202", "helper22", 0);
        OtherUser noisy = other("13800002203", "noisy22", 0);
        OtherUser late = other("13800002204", "late22", 0);
        goLive("managed live");
        for (OtherUser fan : new OtherUser[]{helper, noisy, late}) {
            assertEquals(1, fan.call("/live/enterRoom.html", "roomId", uid).get("code").getAsInt());
        }
        assertTrue(host.runUntil(() -> viewerRow("helper22") != null && viewerRow("noisy22") != null, 5000));

        openCard(viewerRow("helper22"), "helper22");
        host.tap(R.id.yztv_manager);
        tapText("Set be manager");
        assertTrue(host.runUntil(() -> helper.call("/room/user.html", "roomId", uid, "toUid", helper.uid).get("liveControl").getAsBoolean(), 5000));

        openCard(viewerRow("noisy22"), "noisy22");
        host.tap(R.id.yztv_manager);
        tapText("Limit speak");
        tapText("Confirm");
        assertTrue(host.runUntil(() -> asked("/live/forbidSpeak.html") > 0, 5000));
        assertEquals(-20011, noisy.call("/live/sendSpeak.html", "roomId", uid, "content", "hi", "type", 0).get("code").getAsInt());

        openCard(viewerRow("noisy22"), "noisy22");
        host.tap(R.id.yztv_manager);
        tapText("Manager settings");
        assertTrue(host.runUntil(() -> host.shows("LiveManagerFragment"), 5000));
        assertTrue(showsText("helper22"));
        host.front().onBackPressed();
        assertTrue(host.runUntil(() -> host.shows("AnchorFragment"), 5000));

        openCard(viewerRow("noisy22"), "noisy22");
        host.tap(R.id.yztv_manager);
        tapText("Gag user manager");
        assertTrue(host.runUntil(() -> host.shows("LiveRemoveGagOrKickFragment"), 5000));
        assertTrue(showsText("noisy22"));
        host.front().onBackPressed();
        assertTrue(host.runUntil(() -> host.shows("AnchorFragment"), 5000));

        openCard(viewerRow("noisy22"), "noisy22");
        host.tap(R.id.yztv_manager);
        tapText("Remove live");
        tapText("Confirm");
        assertTrue(host.runUntil(() -> asked("/live/kickUser.html") > 0, 5000));
        assertNotEquals(1, noisy.call("/live/enterRoom.html", "roomId", uid).get("code").getAsInt());

        host.tap(R.id.iv_close);
        tapWhenShown(R.id.tv_right_button);
        tapWhenShown(R.id.yztv_back_room);
        assertTrue(host.runUntil(() -> host.shows("MainFragment2"), 10000));
    }

    /** The drawn row of the room's viewer list that shows the viewer of that name (its face only), or null. */
    private View viewerRow(String name) {
        RecyclerView list = host.front().findViewById(R.id.recycler_view_viewer);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            int at = list.getChildAdapterPosition(list.getChildAt(i));
            List<RoomUser> users = ((ViewerAdapter) list.getAdapter()).users;
            if (at >= 0 && at < users.size() && name.equals(users.get(at).nickname)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps a viewer in the room's viewer list (after a pause: the list takes no second tap within half a second); the card shows the name. */
    private void openCard(View viewer, String name) {
        host.runFor(600);
        viewer.performClick();
        assertTrue(name + " " + host.visibleTexts(), host.runUntil(() -> textIn(host.find(R.id.nick_name_tv)).contains(name), 5000));
    }
}
