/*
 * Drives the room-management requests of HttpUtils directly, blocking on each one's first reply,
 * and switches whose session sends them by calling signIn with that account's phone. Two viewers
 * join the anchor's live, the anchor makes both of them managers and then removes the first, so
 * only the second stays in the list. The anchor then sets the live state to 1 and back to 0, and
 * the second viewer's reconnect reads each value. Last, the anchor's exit returns a summary that
 * counts the two viewers. The viewers have to join before the summary is read, and each state
 * change has to come before the reconnect that checks it.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.entity.net.room.RespLeaveRoom;
import com.ixnetor.community.entity.net.room.RespLiveManager;
import com.ixnetor.community.net.HttpUtils;

import org.junit.Test;

import java.util.Collections;

/** Managing the room while live: the manager list (LiveManagerFragment), the anchor away and back, the end-of-live summary. */
public class LiveManagerJobTest extends JobTestBase {

    @Test
    public void anchorManagesTheRoomUntilTheSummary() {
        // signIn returns the new account's uid, and the room is then addressed by that uid; goLive
        // has to run before any viewer can join.
        int anchor = signIn("13800002201", "anchor", 0);
        goLive(anchor);
        int first = signIn("13800002202", "first", 0);
        assertEquals(1, HttpUtils.requestJoinRoom(anchor, null).observable().blockingFirst().code);
        int second = signIn("13800002203", "second", 0);
        assertEquals(1, HttpUtils.requestJoinRoom(anchor, null).observable().blockingFirst().code);

        // Back in the anchor's session to appoint the managers.
        signIn("13800002201");
        HttpUtils.requestSetRoomManager(anchor, first).observable().blockingFirst();
        HttpUtils.requestSetRoomManager(anchor, second).observable().blockingFirst();
        // Both appointments are listed, so the count is 2.
        assertEquals(2, HttpUtils.requestRoomManagerList(anchor).observable().blockingFirst().controls.size());
        // Removing the first viewer by a one-item list leaves the second viewer untouched: the
        // list drops from 2 to 1, and the one entry left is the second viewer's uid.
        assertEquals(1, HttpUtils.requestCancalManager(anchor, Collections.singletonList(first)).observable().blockingFirst().code);
        RespLiveManager managers = HttpUtils.requestRoomManagerList(anchor).observable().blockingFirst();
        assertEquals(1, managers.controls.size());
        assertEquals(second, managers.controls.get(0).uid);

        // the anchor leaves the app (AnchorBasePresentImpl.onPause: state 1), a viewer coming back finds the anchor away
        assertEquals(1, HttpUtils.requestChangLiveState(anchor, 1).observable().blockingFirst().code);
        // Reconnecting as the second viewer returns the room with liveState 1, the state the
        // anchor just set.
        signIn("13800002203");
        assertEquals(1, HttpUtils.requestReconnectRoom(anchor, 0, null).observable().blockingFirst().room.liveState);
        signIn("13800002201");
        // Setting the state back to 0 is checked in the same way, by the viewer's next reconnect.
        assertEquals(1, HttpUtils.requestChangLiveState(anchor, 0).observable().blockingFirst().code);
        signIn("13800002203");
        assertEquals(0, HttpUtils.requestReconnectRoom(anchor, 0, null).observable().blockingFirst().room.liveState);

        signIn("13800002201");
        // The anchor's exit returns the live's summary; looknum is 2, one for each viewer who
        // joined above.
        RespLeaveRoom summary = HttpUtils.requestExitRoom(anchor, 0, null).observable().blockingFirst();
        assertEquals(2, summary.looknum);
    }
}
