/*
 * Seeds one follow each way through the like call (Ann follows Bo, Cy follows Ann), then opens
 * Mine's follows list and, after back, its fans list, waiting for each name.
 */
package com.ixnetor.community.ui.biz.chat;

import com.ixnetor.community.R;

import org.junit.Test;

/** My follows and my fans, from the Mine tab's counts, list those users. */
public class FollowScreenTest extends ChatScreens {

    @Test
    public void followsAndFansAreListed() throws Exception {
        int ann = account("13800003001", "Ann", 0);
        int bo = account("13800003002", "Bo", 0);
        int cy = account("13800003003", "Cy", 0);
        // "roomId" takes a user's uid, so liking that room follows the user.
        servers.api.ask(ann, "/room/like.html", "roomId", bo);
        servers.api.ask(cy, "/room/like.html", "roomId", ann);
        login(ann);
        host.tap(R.id.mine);
        host.runFor(500);
        host.tap(R.id.care_layout);
        await("TakeCareContainerFragment");
        awaitText("Bo");
        back();
        host.tap(R.id.fans_layout);
        await("ZoneFenSiListFragment");
        awaitText("Cy");
        host.screenshot("fans");
    }
}
