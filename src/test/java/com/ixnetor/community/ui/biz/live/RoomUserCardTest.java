package com.ixnetor.community.ui.biz.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.R;

import org.junit.Test;

/** A user's card in the room, opened from the room's viewer list: what a room manager does from it, @, report, homepage. */
public class RoomUserCardTest extends RoomScreenTest {

    @Test
    public void managerGagsAUserFromTheCard() throws Exception {
        OtherUser anchor = anchor("13800001401", "anchor14");
        OtherUser fan = other("13800001402", "fan14", 0);
        launchAndLogin("13800001403", "viewer14", 100);
        enterRoom(anchor);
        // the fan comes a moment later (the list orders comers by their second of entry, the newest first)
        host.runFor(1100);
        assertEquals(1, fan.call("/live/enterRoom.html", "roomId", anchor.uid).get("code").getAsInt());
        // the anchor makes the viewer a manager of the room
        assertEquals(1, anchor.call("/live/inviteControl.html", "roomId", anchor.uid, "toUid", me).get("code").getAsInt());
        ViewGroup viewers = (ViewGroup) host.find(R.id.recycler_view_viewer);
        // two in the room; the viewer list: the guardians' place, then the newest comer, the fan (then the viewer, if listed)
        assertTrue(host.runUntil(() -> textIn(host.find(R.id.tv_anchor_people)).equals("2\n") && viewers.getChildCount() >= 2, 10000));
        openCard(viewers.getChildAt(1), "fan14");
        host.tap(R.id.yztv_manager);
        tapText("Mute");
        // asked, not told: the user isn't muted before the confirmation
        assertTrue(showsText("Mute fan14 in this room?"));
        host.screenshot("room-mute-ask");
        tapText("Confirm");
        assertTrue(host.runUntil(() -> servers.api.requests.contains("/live/forbidSpeak.html"), 10000));
        assertEquals(-20011, fan.call("/live/sendSpeak.html", "roomId", anchor.uid, "content", "hi", "type", 0).get("code").getAsInt());

        // from the card again: @ the user in the chat, then report the user
        openCard(viewers.getChildAt(1), "fan14");
        host.tap(R.id.tv_at_message);
        assertTrue(host.runUntil(() -> textIn(host.find(R.id.edt_content)).contains("@fan14"), 10000));
        // the user closes the keyboard (the device tells the app it went), and the room's bars come back
        com.ixnetor.community.lib_event_bus.EventBus.get().post(new com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardEvent(false));
        openCard(viewers.getChildAt(1), "fan14");
        host.tap(R.id.report_btn);
        assertTrue(host.runUntil(() -> host.shows("ReportFragment"), 10000));
        host.type(R.id.room_report_reason_et, "rude in the room");
        host.tap(((YZTitleBar) host.find(R.id.report_title_bar)).getRightView());
        assertTrue(host.runUntil(() -> !host.shows("ReportFragment") && servers.api.reports.stream().anyMatch(r -> "/user/userexpose.html".equals(r.get("path"))
                && String.valueOf(fan.uid).equals(r.get("fid")) && "rude in the room".equals(r.get("content"))), 10000));

        // and the user's homepage
        openCard(viewers.getChildAt(1), "fan14");
        host.tap(R.id.tv_go_homepage);
        assertTrue(host.runUntil(() -> host.shows("OtherZonePageFragment") && showsText("fan14"), 10000));
    }

    /** Taps a user in the room's viewer list (after a pause: the list takes no second tap within half a second); the card shows the user's name. */
    private void openCard(View viewer, String name) {
        host.runFor(600);
        host.tap(viewer);
        assertTrue(host.runUntil(() -> textIn(host.find(R.id.nick_name_tv)).contains(name), 10000));
    }
}
