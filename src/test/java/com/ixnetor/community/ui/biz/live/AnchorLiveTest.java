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
import com.ixnetor.community.ui.biz.live.widget.pk.PkView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.agora.rtc.RtcEngine;

import java.util.List;

/** The anchor's side of a live, from the home screen's start-live button: going live, managing the room, PKs (also as a viewer sees one). */
public class AnchorLiveTest extends RoomScreenTest {

    /** From the home screen: the live config, its title, the room created, the countdown, the live started. */
    private void goLive(String title) {
        host.tap(R.id.btn_room);
        assertTrue("no live config: " + host.shownFragments(), host.runUntil(() -> host.find(R.id.yzet_broadcast_live_title) != null, 20000));
        host.type(R.id.yzet_broadcast_live_title, title);
        // the setup screen, before the room is joined, has no gift panel over it
        assertTrue(host.find(R.id.live_gift_panel) == null);
        screenshot("live-setup");
        int created = asked("/room/createnew.html"), started = asked("/live/liveStarted.html");
        tapWhenShown(R.id.yztv_start_broadcast_live);
        assertTrue(host.runUntil(() -> asked("/live/liveStarted.html") > started, 20000));
        assertTrue(asked("/room/createnew.html") > created);
    }

    private void screenshot(String name) {
        try {
            host.screenshot(name);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** How many times the API stand-in was asked path. */
    private int asked(String path) {
        synchronized (servers.api.requests) {
            return (int) servers.api.requests.stream().filter(path::equals).count();
        }
    }

    private void tapWhenShown(int id) {
        assertTrue("no view " + id + ": " + host.visibleTexts(), host.runUntil(() -> host.find(id) != null, 20000));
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
        assertTrue(host.runUntil(() -> host.find(R.id.yztv_back_room) != null, 20000));
        assertTrue(asked("/live/exitRoom.html") > exits);
        List<String> summary = host.visibleTexts();
        String duration = summary.get(summary.indexOf("Live duration") + 1);
        assertTrue(duration, duration.matches("00:00:0[2-9]"));
        assertEquals("1", summary.get(summary.indexOf("Viewers") + 1));
        assertEquals(0, fan.call("/home/footSeen/queryLiveRoomList").getAsJsonArray("rooms").size());
        screenshot("live-summary");

        host.tap(R.id.yztv_back_room);
        assertTrue(host.runUntil(() -> host.shows("MainFragment2"), 20000));
    }

    /** An anchor's app cut off while live: logging in again, the home screen offers to go on; confirmed, the same live goes on. */
    @Test
    public void anchorCutOffContinuesTheLive() {
        OtherUser red = anchor("13800002011", "Red20");
        long began = System.currentTimeMillis();
        OtherUser fan = other("13800002012", "Fan20", 0);
        host.launchAndLogin(red.uid, "secret1");
        me = red.uid;
        int started = asked("/live/liveStarted.html");
        assertTrue(host.runUntil(() -> host.visibleTexts().contains("Your last live was cut off. Go live again?"), 20000));
        // the daily sign-in prompt, over it or under it, is closed
        assertTrue(host.runUntil(() -> host.visibleTexts().contains("Daily sign-in"), 20000));
        if (host.find(R.id.daily_title) != null) {
            host.tap(R.id.tv_cancel);
        }
        tapText("Confirm");
        if (host.runUntil(() -> host.find(R.id.daily_title) != null, 2000)) {
            host.tap(R.id.tv_cancel);
        }
        assertTrue(host.runUntil(() -> host.shows("AnchorFragment") && asked("/live/liveStarted.html") > started, 20000));
        assertTrue(fan.call("/home/footSeen/queryLiveRoomList").toString().contains("Red20's room"));

        host.tap(R.id.iv_close);
        long ended = System.currentTimeMillis();
        tapWhenShown(R.id.tv_right_button);
        assertTrue(host.runUntil(() -> host.find(R.id.yztv_back_room) != null, 20000));
        // the summary counts the live from its first start
        List<String> summary = host.visibleTexts();
        String[] hms = summary.get(summary.indexOf("Live duration") + 1).split(":");
        long seconds = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
        assertTrue(summary.toString(), seconds >= (ended - began) / 1000);
        host.tap(R.id.yztv_back_room);
        assertTrue(host.runUntil(() -> host.shows("MainFragment2"), 20000));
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
        assertTrue(host.runUntil(() -> viewerRow("helper22") != null && viewerRow("noisy22") != null, 20000));

        openCard(viewerRow("helper22"), "helper22");
        host.tap(R.id.yztv_manager);
        tapText("Make manager");
        assertTrue(host.runUntil(() -> helper.call("/room/user.html", "roomId", uid, "toUid", helper.uid).get("liveControl").getAsBoolean(), 20000));

        openCard(viewerRow("noisy22"), "noisy22");
        host.tap(R.id.yztv_manager);
        tapText("Mute");
        tapText("Confirm");
        assertTrue(host.runUntil(() -> asked("/live/forbidSpeak.html") > 0, 20000));
        assertEquals(-20011, noisy.call("/live/sendSpeak.html", "roomId", uid, "content", "hi", "type", 0).get("code").getAsInt());

        openCard(viewerRow("noisy22"), "noisy22");
        host.tap(R.id.yztv_manager);
        tapText("Managers");
        assertTrue(host.runUntil(() -> host.shows("LiveManagerFragment"), 20000));
        assertTrue(listShows("helper22"));
        // the manager ticked, the title bar's Remove takes the manager off
        tapText("helper22");
        screenshot("room-managers-remove");
        tapText("Remove");
        tapText("Confirm");
        assertTrue(host.runUntil(() -> host.shows("AnchorFragment")
                && !helper.call("/room/user.html", "roomId", uid, "toUid", helper.uid).get("liveControl").getAsBoolean(), 20000));

        openCard(viewerRow("noisy22"), "noisy22");
        host.tap(R.id.yztv_manager);
        tapText("Muted users");
        assertTrue(host.runUntil(() -> host.shows("LiveRemoveGagOrKickFragment"), 20000));
        assertTrue(listShows("noisy22"));
        // the muted user ticked, the title bar's Confirm unmutes
        tapText("noisy22");
        assertTrue(showsText("Confirm"));
        screenshot("room-muted-unmute");
        tapText("Confirm");
        assertTrue(showsText("Unmute 1 users?"));
        tapText("Confirm");
        assertTrue(host.runUntil(() -> host.shows("AnchorFragment")
                && noisy.call("/live/sendSpeak.html", "roomId", uid, "content", "hi", "type", 0).get("code").getAsInt() == 1, 20000));

        openCard(viewerRow("noisy22"), "noisy22");
        host.tap(R.id.yztv_manager);
        tapText("Remove from room");
        tapText("Confirm");
        assertTrue(host.runUntil(() -> asked("/live/kickUser.html") > 0, 20000));
        assertNotEquals(1, noisy.call("/live/enterRoom.html", "roomId", uid).get("code").getAsInt());
        // the kicked users' list
        assertTrue(host.runUntil(() -> viewerRow("late22") != null, 20000));
        openCard(viewerRow("late22"), "late22");
        host.tap(R.id.yztv_manager);
        tapText("Removed users");
        assertTrue(host.runUntil(() -> host.shows("LiveRemoveGagOrKickFragment"), 20000));
        assertTrue(listShows("noisy22"));
        host.front().onBackPressed();
        assertTrue(host.runUntil(() -> host.shows("AnchorFragment"), 20000));

        endLive();
    }

    /** Whether the shown page's list draws a row with the name. */
    private boolean listShows(String name) {
        return host.runUntil(() -> textIn(host.find(R.id.recycler_view)).contains(name), 20000);
    }

    /** Ends the live by taps (close, confirm) and goes back home from the summary. */
    private void endLive() {
        host.tap(R.id.iv_close);
        tapWhenShown(R.id.tv_right_button);
        tapWhenShown(R.id.yztv_back_room);
        assertTrue(host.runUntil(() -> host.shows("MainFragment2"), 20000));
    }

    @Test
    public void anchorsPkFromInvitationToResult() throws java.io.IOException {
        servers.api.seedGift(2301, "rocket", 100, 0);
        servers.api.setPkSeconds(6, 2);
        int uid = launchAndLogin("13800002301", "Red23", 0);
        OtherUser blue = anchor("13800002302", "Blue23");
        OtherUser fan = other("13800002303", "fan23", 1000);
        goLive("pk live");
        assertEquals(1, fan.call("/live/enterRoom.html", "roomId", uid).get("code").getAsInt());

        tapWhenShown(R.id.iv_pk);
        tapText("Invite an anchor");
        assertTrue(showsText("Blue23"));
        tapText("Invite");
        // Blue's phone hears of the invitation and refuses it: the app says so, and invites again from there
        assertTrue(host.runUntil(() -> blue.call("/pk/livetype.html").get("status").getAsInt() == 1, 20000));
        String refused = blue.call("/pk/livetype.html").get("matchid").getAsString();
        assertEquals(1, blue.call("/pk/pkreply.html", "roomKey", uid, "pkId", refused, "replyType", 0).get("code").getAsInt());
        assertTrue(showsText("Blue23 refused your PK invitation"));
        screenshot("pk-refused");
        tapText("Find another opponent");
        tapText("Invite an anchor");
        assertTrue(showsText("Blue23"));
        tapText("Invite");
        // this time Blue's phone accepts it
        assertTrue(host.runUntil(() -> blue.call("/pk/livetype.html").get("status").getAsInt() == 1, 20000));
        String matchid = blue.call("/pk/livetype.html").get("matchid").getAsString();
        assertEquals(1, blue.call("/pk/pkreply.html", "roomKey", uid, "pkId", matchid, "replyType", 1).get("code").getAsInt());
        // the PK view shows Blue, connecting; the inviting dialog is gone
        assertTrue(host.runUntil(() -> pkView() != null && showsText("Connecting"), 20000));
        assertTrue(textIn(pkView()).contains("Blue23"));
        assertTrue(host.runUntil(() -> !showsText("Inviting…"), 20000));
        // Blue's phone joins the PK channel and sends its video: the PK starts
        int starts = asked("/pk/startpk.html");
        RtcEngine.joinFromAnotherDevice("pk-" + matchid, blue.uid);
        assertTrue(host.runUntil(() -> asked("/pk/startpk.html") > starts, 20000));

        // a fan in Red's room supports Blue
        assertEquals(1, fan.call("/gift/send.html", "fid", blue.uid, "gift", 2301, "num", 2, "roomId", uid).get("code").getAsInt());
        assertTrue(host.runUntil(() -> "200".equals(pkView().binding.tvRightPoints.getText().toString()), 20000));
        assertEquals("0", pkView().binding.tvLeftPoints.getText().toString());
        host.screenshot("pk");
        // the time is up: the result, then the punishment's end stops the PK
        assertTrue(host.runUntil(() -> host.visibleTexts().stream().anyMatch(t -> t.contains("Blue23 wins the PK")), 20000));
        host.screenshot("pk-result");
        assertTrue(host.runUntil(() -> pkView() == null && asked("/pk/stop.html") > 0, 20000));
        RtcEngine.leaveFromAnotherDevice("pk-" + matchid, blue.uid);
        // the anchors to invite show their PK wins: Blue's win counted
        tapWhenShown(R.id.iv_pk);
        tapText("Invite an anchor");
        assertTrue(showsText("1 PK wins"));
        screenshot("pk-wins");
        host.tap(R.id.iv_back);
        blue.call("/live/exitRoom.html", "roomId", blue.uid);
        endLive();
    }

    /** Another anchor invites the app's anchor: the server's push opens the invitation, its Accept starts the PK, both names shown; the result. */
    @Test
    public void anchorInvitedAcceptsThePk() {
        servers.api.seedGift(2341, "rocket", 100, 0);
        servers.api.setPkSeconds(6, 2);
        int uid = launchAndLogin("13800002341", "Red23e", 0);
        OtherUser blue = anchor("13800002342", "Blue23e");
        OtherUser fan = other("13800002343", "fan23e", 1000);
        OtherUser green = anchor("13800002344", "Green23e");
        goLive("invited live");
        assertEquals(1, fan.call("/live/enterRoom.html", "roomId", uid).get("code").getAsInt());
        String matchid = blue.call("/pk/invite.html", "roomKey", uid, "anchorId", 2, "type", 1).get("matchid").getAsString();
        assertTrue(showsText("Blue23e invites you to a PK"));
        screenshot("pk-invited");
        host.tap(R.id.tv_accept);
        assertTrue(host.runUntil(() -> pkView() != null && textIn(pkView()).contains("Red23e") && textIn(pkView()).contains("Blue23e"), 20000));
        int starts = asked("/pk/startpk.html");
        RtcEngine.joinFromAnotherDevice("pk-" + matchid, blue.uid);
        assertTrue(host.runUntil(() -> asked("/pk/startpk.html") > starts, 20000));
        // a fan supports Red: Red wins
        assertEquals(1, fan.call("/gift/send.html", "fid", uid, "gift", 2341, "num", 1, "roomId", uid).get("code").getAsInt());
        assertTrue(host.runUntil(() -> host.visibleTexts().stream().anyMatch(t -> t.contains("Red23e wins the PK")), 20000));
        screenshot("pk-invited-result");
        assertTrue(host.runUntil(() -> pkView() == null, 20000));
        RtcEngine.leaveFromAnotherDevice("pk-" + matchid, blue.uid);
        // Blue invites again: Red refuses all PK invitations for 24 hours; Green's invitation is then refused, no card opens
        assertTrue(host.runUntil(() -> blue.call("/pk/invite.html", "roomKey", uid, "anchorId", 2, "type", 1).get("code").getAsInt() == 1, 20000));
        tapText("Refuse all PK invitations for 24 hours");
        host.runFor(1000);
        screenshot("pk-refuse-for-a-day");
        host.tap(R.id.tv_refuse);
        assertTrue(host.runUntil(() -> blue.call("/pk/livetype.html").get("status").getAsInt() == 0, 20000));
        assertEquals("this anchor refuses PK invitations for now", green.call("/pk/invite.html", "roomKey", uid, "anchorId", 2, "type", 1).get("msg").getAsString());
        host.runFor(2000);
        assertTrue(host.find(R.id.tv_refuse) == null && green.call("/pk/livetype.html").get("status").getAsInt() == 0);
        for (OtherUser anchor : new OtherUser[]{blue, green}) {
            anchor.call("/live/exitRoom.html", "roomId", anchor.uid);
        }
        endLive();
    }

    @Test
    public void anchorMatchedAtRandomUntilTheOtherLeaves() {
        servers.api.setPkSeconds(300, 60);
        int uid = launchAndLogin("13800002311", "Red23b", 0);
        OtherUser green = anchor("13800002312", "Green23");
        goLive("random pk");
        tapWhenShown(R.id.iv_pk);
        tapText("Random match");
        assertTrue(showsText("Finding an opponent…"));
        // Green's phone asks for a random match too: the two are matched
        String matchid = green.call("/pk/pondpk.html", "pkType", 3).get("matchid").getAsString();
        assertTrue(host.runUntil(() -> pkView() != null && textIn(pkView()).contains("Green23"), 20000));
        RtcEngine.joinFromAnotherDevice("pk-" + matchid, green.uid);
        assertTrue(host.runUntil(() -> asked("/pk/startpk.html") > 0, 20000));
        assertTrue(host.runUntil(() -> textIn(pkView()).contains("04:5"), 20000));
        // Green's phone leaves the channel: the PK view goes, the anchor is told, the live goes on
        RtcEngine.leaveFromAnotherDevice("pk-" + matchid, green.uid);
        assertTrue(host.runUntil(() -> pkView() == null && "The other anchor ended the PK".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertTrue(green.call("/home/footSeen/queryLiveRoomList").toString().contains("random pk"));
        green.call("/live/exitRoom.html", "roomId", green.uid);
        endLive();
    }

    /** A viewer comes into a room in a PK: both anchors' videos play, a gift is a point, the result shows, the PK goes. */
    @Test
    public void viewerWatchesAPk() throws Exception {
        servers.api.seedGift(2321, "rocket", 100, 0);
        servers.api.setPkSeconds(300, 60);
        launchAndLogin("13800002321", "viewer23", 0);
        OtherUser red = anchor("13800002322", "Red23c");
        OtherUser blue = anchor("13800002323", "Blue23c");
        OtherUser fan = other("13800002324", "fan23c", 1000);
        String matchid = blue.call("/pk/invite.html", "roomKey", red.uid, "anchorId", 2, "type", 1).get("matchid").getAsString();
        assertEquals(1, red.call("/pk/pkreply.html", "roomKey", blue.uid, "pkId", matchid, "replyType", 1).get("code").getAsInt());
        assertEquals(1, red.call("/pk/startpk.html").get("code").getAsInt());

        enterRoom(red);
        assertTrue(host.runUntil(() -> pkView() != null && textIn(pkView()).contains("Blue23c"), 20000));
        assertTrue(host.runUntil(() -> pkView().binding.flPkVideoAnchorLocal.getChildCount() > 0
                && pkView().binding.flPkVideoAnchorRemote.getChildCount() > 0, 20000));
        assertEquals(1, fan.call("/gift/send.html", "fid", blue.uid, "gift", 2321, "num", 1).get("code").getAsInt());
        assertTrue(host.runUntil(() -> "100".equals(pkView().binding.tvRightPoints.getText().toString()), 20000));
        host.screenshot("pk-viewer");

        // Blue's time is up: the room is told the result; Red ends the punishment: the PK goes
        assertEquals(1, blue.call("/pk/nextstep.html").get("code").getAsInt());
        assertTrue(host.runUntil(() -> host.visibleTexts().stream().anyMatch(t -> t.contains("Blue23c wins the PK")), 20000));
        red.call("/pk/stop.html");
        assertTrue(host.runUntil(() -> pkView() == null, 20000));
        for (OtherUser anchor : new OtherUser[]{red, blue}) {
            anchor.call("/live/exitRoom.html", "roomId", anchor.uid);
        }
        // the live has ended: its page covers the room, and its Back leaves
        host.tap(R.id.yztv_back);
        assertTrue(host.runUntil(() -> host.shows("MainFragment2") && !host.shows("ViewerFragment"), 20000));
    }

    /** The room's PK view, or null while there is none. */
    private PkView pkView() {
        return find(host.front().getWindow().getDecorView(), PkView.class);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        T found = null;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount() && found == null; i++) {
            found = find(((android.view.ViewGroup) v).getChildAt(i), type);
        }
        return found;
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
        host.tap(viewer);
        assertTrue(name + " " + host.visibleTexts(), host.runUntil(() -> textIn(host.find(R.id.nick_name_tv)).contains(name), 20000));
    }
}
