/*
 * Follows an OBS live step by step: an AnchorModelImpl set to live way 1, a room made through
 * BusinessHelper whose push address points at the local host, and the anchor joined to that room
 * with a pull address. A viewer who tries to join before the live-success request is refused with
 * CODE_LIVE_END. After the anchor sends that request, the same viewer's join succeeds. The success
 * request is what opens the room to viewers, so it has to be sent in the anchor's session.
 */
package com.ixnetor.community.ui.biz.live.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.constant.NetRespConstants;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.model.AnchorModelImpl;
import com.ixnetor.community.util.BusinessHelper;

import org.junit.Test;

/** An OBS live as AnchorOBSPresentImpl runs it: the room and its push address, the anchor in it, then live once the encoder streams. */
public class AnchorOBSJobTest extends JobTestBase {

    @Test
    public void obsRoomGoesLiveWhenItsStreamStarts() {
        int anchor = signIn("13800002101", "obs", 0);
        AnchorModelImpl model = new AnchorModelImpl(0, anchor);
        // The model's live way is sent back later through getLiveWay() in the success request.
        model.setLiveWay(1);
        RespCreateRoom room = BusinessHelper.getInstance().createNormalRoom("obs live", 1).observable().blockingFirst();
        // The address is also the failure message, so a wrong host shows up in the report.
        assertTrue(room.url, room.url.startsWith("rtmp://127.0.0.1/"));
        RespJoinRoom own = model.JoinRoom(null).observable().blockingFirst();
        assertEquals(1, own.code);
        assertTrue(own.pullFlowUrl, own.pullFlowUrl.startsWith("rtmp://127.0.0.1/"));

        signIn("13800002102", "early", 0);
        // The anchor hasn't streamed yet, so the room counts as ended for a viewer.
        assertEquals(NetRespConstants.CODE_LIVE_END, HttpUtils.requestJoinRoom(anchor, null).observable().blockingFirst().code);
        // The success request carries the created room's livingtype and vdoid, plus the model's
        // way and label.
        signIn("13800002101");
        // doAfterOnStreamingSuccess
        assertEquals(1, HttpUtils.requestLiveSuccess(anchor, room.livingtype, room.vdoid, model.getLiveWay(), model.getLabelId())
                .observable().blockingFirst().code);
        signIn("13800002102");
        // The same viewer, refused before, now gets in.
        assertEquals(1, HttpUtils.requestJoinRoom(anchor, null).observable().blockingFirst().code);
    }
}
