package com.ixtevo.main.homepage.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.net.HttpUtils;
import com.ixtevo.entity.main.list.Room;
import com.ixtevo.entity.main.list.VChatUser;

import org.junit.Test;

/** Jobs 9 and 10: the home live list and date list, through HomepageListModel and MainHttpUtils. */
public class HomeListJobTest extends JobTestBase {

    @Test
    public void aRoomAnAnchorStartedShowsInTheLiveList() {
        int anchor = signIn("13800000101", "anchor", 0);
        goLive(anchor);

        signIn("13800000102", "viewer", 0);
        boolean shown = false;
        for (Room r : new HomepageListModel().requestLiveList(1, 0).observable().blockingFirst().getRooms()) {
            shown |= r.getRoomId() == anchor;
        }
        assertTrue(shown);
    }

    @Test
    public void anAnchorWhoOpenedVideoChatShowsInTheDateList() {
        int anchor = signIn("13800000103", "dater", 0);
        assertEquals(1, HttpUtils.setSingleLiveSwitch(1).observable().blockingFirst().code);

        signIn("13800000104", "looker", 0);
        boolean shown = false;
        for (VChatUser u : new HomepageListModel().respVChatList(1, 0).observable().blockingFirst().getVchatUsers()) {
            shown |= u.getUid() == anchor;
        }
        assertTrue(shown);
    }
}
