package com.ixnetor.community.net;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.constant.NetRespConstants;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixtevo.gift.dialog.net.GiftDialogHttpUtils;

import org.junit.Test;

/** A live room: the anchor goes live, a viewer enters, sends a gift the anchor's room counts, and the room ends. */
public class LiveRoomJobTest extends JobTestBase {

    @Test
    public void viewerWatchesAndGivesUntilTheLiveEnds() {
        StandIns servers = StandIns.start();
        int viewer = servers.api.seedAccount("86", "13800000502", "pw", "viewer", 100);
        servers.api.seedGift(7, "rose", 30, 0);

        int anchor = signIn("13800000501", "anchor", 0);
        RespCreateRoom created = HttpUtils.requestCreateLive("hello", 0).observable().blockingFirst();
        assertEquals(1, created.code);
        assertEquals(1, HttpUtils.requestLiveSuccess(anchor, created.livingtype, created.vdoid, 0, 0).observable().blockingFirst().code);

        signIn("13800000502");
        RespJoinRoom joined = HttpUtils.requestJoinRoom(anchor, null).observable().blockingFirst();
        assertEquals(1, joined.code);
        assertEquals(0, joined.room.liveState);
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
