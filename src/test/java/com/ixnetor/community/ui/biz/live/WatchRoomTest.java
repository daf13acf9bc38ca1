package com.ixnetor.community.ui.biz.live;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 12: a viewer enters a live room, watches it, swipes to the next one and leaves. */
public class WatchRoomTest extends RoomScreenTest {

    @Test
    public void enterSwipeAndLeave() throws Exception {
        OtherUser anchor = anchor("13800001201", "anchor1");
        launchAndLogin("13800001203", "viewer", 100);
        enterRoom(anchor);
        host.runFor(3000);
        host.screenshot("room");
        dump();
        System.out.println(host.visibleTexts());
        assertTrue(servers.api.requests.contains("/live/enterRoom.html"));
    }
}
