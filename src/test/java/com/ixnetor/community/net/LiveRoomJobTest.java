package com.ixnetor.community.net;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestApp;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.constant.NetRespConstants;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.gift.dialog.net.GiftDialogHttpUtils;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A live room: the anchor goes live, a viewer enters, sends a gift the anchor's room counts, and the room ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestApp.class)
public class LiveRoomJobTest {

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    private static void signIn(String phone) {
        RespLogin login = HttpUtils.login("86", phone, "pw").observable().blockingFirst();
        AccountInfoUtils.setCurrentAccount(login.uid, login.token, null);
    }

    @Test
    public void viewerWatchesAndGivesUntilTheLiveEnds() {
        StandIns servers = StandIns.start();
        int anchor = servers.api.seedAccount("86", "13800000501", "pw", "anchor", 0);
        int viewer = servers.api.seedAccount("86", "13800000502", "pw", "viewer", 100);
        servers.api.seedGift(7, "rose", 30, 0);

        signIn("13800000501");
        RespCreateRoom created = HttpUtils.requestCreateLive("hello", 0).observable().blockingFirst();
        assertEquals(1, created.code);
        assertEquals(1, HttpUtils.requestLiveSuccess(anchor, created.livingtype, created.vdoid, 0, 0).observable().blockingFirst().code);

        signIn("13800000502");
        RespJoinRoom joined = HttpUtils.requestJoinRoom(anchor, null).observable().blockingFirst();
        assertEquals(1, joined.code);
        assertEquals(1, joined.room.liveState);
        assertEquals(anchor, (int) joined.room.roomId);
        assertEquals(60, GiftDialogHttpUtils.INSTANCE.requestSendGift(anchor, 7, 2, null, null, joined.giftKey, null)
                .observable().blockingFirst().getTotalbonds());
        assertEquals(40, servers.api.diamonds(viewer));
        assertEquals(1, HttpUtils.requestExitRoom(anchor, 0, null).observable().blockingFirst().code);

        signIn("13800000501");
        assertEquals(60, HttpUtils.requestExitRoom(anchor, 0, null).observable().blockingFirst().bonds);
        signIn("13800000502");
        assertEquals(NetRespConstants.CODE_LIVE_END, HttpUtils.requestJoinRoom(anchor, null).observable().blockingFirst().code);
    }
}
