package com.ixnetor.community.ui.biz.live;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixnetor.community.R;

import org.junit.Test;

/** The room's ranks, from the room's top bar: the anchor's contributors and the heat. */
public class RoomRanksTest extends RoomScreenTest {

    @Test
    public void contributorsAndHeat() throws Exception {
        servers.api.seedGift(7, "rose", 30, 3);
        OtherUser anchor = anchor("13800001501", "anchor15");
        OtherUser fan = other("13800001502", "fan15", 100);
        launchAndLogin("13800001503", "viewer15", 100);
        enterRoom(anchor);
        fan.call("/live/enterRoom.html", "roomId", anchor.uid);
        fan.call("/gift/send.html", "fid", anchor.uid, "gift", 7, "num", 2);
        // the top bar's contributors entry counts what the gifts brought
        assertTrue(host.runUntil(() -> textIn(host.find(R.id.tv_zhai_quan_count)).equals("60\n"), 10000));
        // the anchor's contributors: the fan's two roses
        host.tap(R.id.tv_zhai_quan_count);
        assertTrue(host.runUntil(() -> host.shows("GuirenDialogFragment"), 5000));
        assertTrue(host.runUntil(() -> textIn(host.find(R.id.rcv_list)).contains("fan15\n60"), 10000));
        assertTrue(showsText("Top contributors"));
        host.screenshot("contributors");
        // a tap beside the list closes it
        host.tap(R.id.relative_root_layout);
        assertTrue(host.runUntil(() -> !host.shows("GuirenDialogFragment"), 5000));
        // the heat: the room's place among the live rooms, by the gifts in it; the top bar shows it
        assertTrue(host.runUntil(() -> host.find(R.id.tv_heat_degree) != null && "60".equals(((TextView) host.find(R.id.tv_heat_degree)).getText().toString()), 10000));
        host.screenshot("room-heat");
        host.tap(R.id.heat_num_view);
        assertTrue(host.runUntil(() -> host.shows("HeatDegreeDialogFragment"), 5000));
        assertTrue(host.runUntil(() -> textIn(host.find(R.id.rl_cur_anchor_heat)).equals("1\nanchor15\n60\n"), 10000));
    }

    @Test
    public void contributorsCountPastSixteenMillion() throws Exception {
        servers.api.seedGift(1501, "castle", 20_000_001, 3);
        OtherUser anchor = anchor("13800001511", "anchor15b");
        OtherUser fan = other("13800001512", "fan15b", 20_000_001);
        try {
            launchAndLogin("13800001513", "viewer15b", 100);
            enterRoom(anchor);
            fan.call("/live/enterRoom.html", "roomId", anchor.uid);
            fan.call("/gift/send.html", "fid", anchor.uid, "gift", 1501, "num", 1);
            // the top bar's count rolls up to what the gift brought, to the last bond
            assertTrue(host.runUntil(() -> textIn(host.find(R.id.tv_zhai_quan_count)).equals("20000001\n"), 10000));
            host.screenshot("contributors-count");
        } finally {
            // the live ends, so this room does not top the heat list of the other room tests
            anchor.call("/live/exitRoom.html", "roomId", anchor.uid);
        }
    }
}
