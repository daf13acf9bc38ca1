package com.ixnetor.community.ui.biz.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.ixnetor.community.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * A viewer becomes the anchor's guardian from the anchor's card, refused while short of
 * diamonds; the room's guardian list then shows the viewer.
 */
public class RoomGuardianTest extends RoomScreenTest {

    @Test
    public void becomeGuardianFromTheAnchorsCard() throws Exception {
        OtherUser anchor = anchor("13800001601", "anchor16");
        launchAndLogin("13800001602", "viewer16", 100);
        enterRoom(anchor);
        host.tap(R.id.anchor_view);
        assertTrue(host.runUntil(() -> textIn(host.find(R.id.nick_name_tv)).contains("anchor16"), 10000));
        host.screenshot("anchor-card");
        tapText("Be a guardian");
        assertTrue(showsText("Become a guardian"));
        // the price and the days of guarding left (none yet), each with its word
        assertTrue(host.runUntil(() -> textIn(host.find(R.id.tv_price)).equals("300\n") && textIn(host.find(R.id.tv_remaining_day)).equals("0\n"), 10000));
        assertTrue(showsText("diamonds") && showsText("Days left:"));
        host.screenshot("guardian-card");

        host.tap(R.id.tv_be_guardian);
        assertTrue(host.runUntil(() -> "not enough diamonds".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(100, servers.api.diamonds(me));

        servers.api.setBalance(me, 400, 0);
        host.tap(R.id.tv_be_guardian);
        assertTrue(host.runUntil(() -> host.find(R.id.tv_be_guardian) == null, 10000));
        assertEquals(100, servers.api.diamonds(me));

        // the first place among the room's viewers is the guardians': it opens their list (after a pause: the
        // room takes no second tap within half a second)
        ViewGroup viewers = (ViewGroup) host.find(R.id.recycler_view_viewer);
        host.runFor(600);
        host.tap(viewers.getChildAt(0));
        assertTrue(host.runUntil(() -> textIn(host.find(R.id.tv_guardian_name)).contains("viewer16")
                && host.find(R.id.tv_guardian_name).getWidth() > 0, 10000));
        host.screenshot("guardian-list");
    }
}
