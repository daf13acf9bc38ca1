package com.ixnetor.community.ui.biz.live.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.constant.NetRespConstants;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.net.HttpUtils;

import org.junit.Test;

/** Job 14: a user's card in the room, and the anchor managing that user from it (RoomManagerPopupWindow). */
public class RoomManageJobTest extends JobTestBase {

    @Test
    public void anchorGagsKicksAndNamesManagersFromTheCard() {
        int anchor = signIn("13800001401", "anchor", 0);
        goLive(anchor);
        int fan = signIn("13800001402", "fan", 0);
        assertEquals(1, HttpUtils.followRoom(anchor).observable().blockingFirst().code);
        int other = signIn("13800001403", "other", 0);
        assertEquals(1, HttpUtils.requestJoinRoom(anchor, null).observable().blockingFirst().code);

        signIn("13800001401");
        RespRoomUserInfo card = HttpUtils.getRoomUserInfo(anchor, fan).observable().blockingFirst();
        assertEquals("fan", card.user.nickname);
        assertEquals(1, card.ilike);
        // the popup acts on the card's realUid
        assertEquals(1, HttpUtils.requestSetRoomManager(anchor, card.user.realUid).observable().blockingFirst().code);
        assertTrue(HttpUtils.getRoomUserInfo(anchor, fan).observable().blockingFirst().liveControl);

        RespRoomUserInfo otherCard = HttpUtils.getRoomUserInfo(anchor, other).observable().blockingFirst();
        assertEquals(1, HttpUtils.requestGag(anchor, otherCard.user.realUid).observable().blockingFirst().code);
        assertTrue(HttpUtils.getRoomUserInfo(anchor, other).observable().blockingFirst().gag);
        signIn("13800001403");
        assertEquals(NetRespConstants.CODE_HAS_GAG, HttpUtils.requestSendMsg(anchor, 0, "hi", -1, 0, 0).observable().blockingFirst().code);

        signIn("13800001402");
        assertEquals(1, HttpUtils.requestKitUser(anchor, otherCard.user.realUid).observable().blockingFirst().code);
        signIn("13800001403");
        assertNotEquals(1, HttpUtils.requestJoinRoom(anchor, null).observable().blockingFirst().code);
    }
}
