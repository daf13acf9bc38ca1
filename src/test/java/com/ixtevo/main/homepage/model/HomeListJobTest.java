package com.ixtevo.main.homepage.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.JobTestApp;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.net.HttpUtils;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.main.list.Room;
import com.ixtevo.entity.main.list.VChatUser;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 9 and 10: the home live list and date list, through HomepageListModel and MainHttpUtils. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestApp.class)
public class HomeListJobTest {

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    static int signIn(String phone, String name) {
        int uid = StandIns.start().api.seedAccount("86", phone, "pw", name, 0);
        RespLogin login = HttpUtils.login("86", phone, "pw").observable().blockingFirst();
        AccountInfoUtils.setCurrentAccount(login.uid, login.token, null);
        return uid;
    }

    @Test
    public void aRoomAnAnchorStartedShowsInTheLiveList() {
        int anchor = signIn("13800000101", "anchor");
        RespCreateRoom room = HttpUtils.requestCreateLive("hello", 0).observable().blockingFirst();
        assertEquals(1, HttpUtils.requestLiveSuccess(anchor, room.livingtype, room.vdoid, 0, 0)
                .observable().blockingFirst().code);

        signIn("13800000102", "viewer");
        boolean shown = false;
        for (Room r : new HomepageListModel().requestLiveList(1, 0).observable().blockingFirst().getRooms()) {
            shown |= r.getRoomId() == anchor;
        }
        assertTrue(shown);
    }

    @Test
    public void anAnchorWhoOpenedVideoChatShowsInTheDateList() {
        int anchor = signIn("13800000103", "dater");
        assertEquals(1, HttpUtils.setSingleLiveSwitch(1).observable().blockingFirst().code);

        signIn("13800000104", "looker");
        boolean shown = false;
        for (VChatUser u : new HomepageListModel().respVChatList(1, 0).observable().blockingFirst().getVchatUsers()) {
            shown |= u.getUid() == anchor;
        }
        assertTrue(shown);
    }
}
