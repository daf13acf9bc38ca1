package com.ixnetor.community.ui.biz.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;

import com.ixnetor.community.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A viewer shares the room from its bottom bar: the share ways offered, the room's link copied. */
public class RoomShareTest extends RoomScreenTest {

    @Test
    public void copyTheRoomsLink() throws Exception {
        OtherUser anchor = anchor("13800001701", "anchor17");
        launchAndLogin("13800001702", "viewer17", 0);
        enterRoom(anchor);
        host.tap(R.id.img_share);
        assertTrue(showsText("WhatsApp"));
        tapText("Copy link");
        assertTrue(host.runUntil(() -> "Copied".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals(servers.api.getBaseUrl() + "/share/live.html?roomid=" + anchor.uid,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** In a room: Facebook, which can't be reached here, tells the viewer the share failed; the room stays. */
    @Test
    public void sharingTheRoomToFacebookTellsTheUser() throws Exception {
        OtherUser anchor = anchor("13800006101", "anchor61");
        launchAndLogin("13800006102", "viewer61", 0);
        enterRoom(anchor);
        host.tap(R.id.img_share);
        tapText("Facebook");
        assertTrue(host.runUntil(() -> "Share failed".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertTrue(host.shows("ViewerFragment"));
    }
}
