package com.ixnetor.community.ui.biz.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A room push (2033) arrives through the app's receiving service and is posted as a
 * notification on the app's channel; tapped, it opens the room (through YzService and MainActivity).
 */
public class RoomPushTest extends RoomScreenTest {

    @Test
    public void pushNotificationOpensTheRoom() throws Exception {
        OtherUser anchor = anchor("13800005701", "anchor57");
        launchAndLogin("13800005702", "viewer57", 0);
        Notification posted = pushRoom(anchor);
        assertEquals("hot room", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), posted.getChannelId());

        posted.contentIntent.send();
        assertTrue(host.runUntil(() -> host.shows("ViewerFragment"), 20000));
        assertTrue(showsText("anchor57"));
        assertTrue(host.runUntil(() -> servers.socket.inRoom(me, anchor.uid), 10000));
    }
}
