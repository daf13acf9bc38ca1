/*
 * Sends a follower gem box in the anchor's live room and grabs it through the gembox HttpUtils.
 * The sender pays the first price option of the second box type; a fresh fan first fails the grab
 * condition, and after following the room through the community HttpUtils the grab succeeds once
 * and the receive list counts one taker.
 */
package com.ixtevo.gembox.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixtevo.entity.gembox.RespGemBoxTypeBean;

import org.junit.Test;

/** A follower gem box sent in a live room (SendGemBoxDialog's calls), grabbed once its condition is met. */
public class GemBoxJobTest extends JobTestBase {

    @Test
    public void aFollowerBoxIsPaidForAndGrabbedByFollowersOnce() {
        StandIns servers = StandIns.start();
        int anchor = signIn("13800000151", "anchor", 0);
        goLive(anchor);

        int sender = signIn("13800000152", "sender", 1000);
        HttpUtils box = HttpUtils.INSTANCE;
        // The second entry of the type list is taken as the follower box, and its first option
        // sets the price.
        RespGemBoxTypeBean.GemBoxItemBean followers = box.getGemBoxTypeList().observable().blockingFirst().getResult().get(1);
        RespGemBoxTypeBean.GemBoxPrice price = followers.getOptionsList().get(0);
        assertEquals(1, box.sendRedPacket(anchor, followers.getType(), price.getOid(), "", "", "", "").observable().blockingFirst().code);
        assertEquals(1000 - price.getAmount(), servers.api.diamonds(sender));

        int fan = signIn("13800000153", "fan", 0);
        String key = box.getGemBoxList(anchor).observable().blockingFirst().list.get(0).rkey;
        assertEquals(0, box.getGemBoxQualifications(anchor, key).observable().blockingFirst().condition);
        // Before following, the grab is refused with this exact code.
        assertEquals(-20075, box.receiveGemBox(anchor, key).observable().blockingFirst().code);
        com.ixnetor.community.net.HttpUtils.followRoom(anchor).observable().blockingFirst();
        long got = box.receiveGemBox(anchor, key).observable().blockingFirst().num;
        // The fan started with 0 diamonds, so the balance must equal the amount just grabbed.
        assertEquals(got, servers.api.diamonds(fan));
        // A second grab by the same user is refused, and the list below still counts one.
        assertNotEquals(1, box.receiveGemBox(anchor, key).observable().blockingFirst().code);
        assertEquals(1, box.getReceiveList(key).observable().blockingFirst().getNum);
    }
}
