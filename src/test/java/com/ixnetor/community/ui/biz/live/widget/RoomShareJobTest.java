/*
 * A viewer joins a live, the room's share count reads 0, one statRoomShareData call is made, and
 * getShareSpreadNum then reads 1; both calls take the anchor's uid as the room.
 */
package com.ixnetor.community.ui.biz.live.widget;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.net.HttpUtils;

import org.junit.Test;

/** Sharing a room is counted (LiveContentBottomView.statRoomShareData) and the share panel reads the count back. */
public class RoomShareJobTest extends JobTestBase {

    @Test
    public void aShareIsCountedForTheSharer() {
        int anchor = signIn("13800001701", "anchor", 0);
        goLive(anchor);
        signIn("13800001702", "sharer", 0);
        assertEquals(1, HttpUtils.requestJoinRoom(anchor, null).observable().blockingFirst().code);
        assertEquals(0, HttpUtils.getShareSpreadNum(anchor).observable().blockingFirst().num);

        assertEquals(1, HttpUtils.statRoomShareData(anchor).observable().blockingFirst().code);
        assertEquals(1, HttpUtils.getShareSpreadNum(anchor).observable().blockingFirst().num);
    }
}
