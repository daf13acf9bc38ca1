package com.ixtevo.gembox.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.ixnetor.community.JobTestApp;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.gembox.RespGemBoxTypeBean;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A follower gem box sent in a live room (SendGemBoxDialog's calls), grabbed once its condition is met. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestApp.class)
public class GemBoxJobTest {

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void aFollowerBoxIsPaidForAndGrabbedByFollowersOnce() {
        StandIns servers = StandIns.start();
        int anchor = servers.api.seedAccount("86", "13800000151", "pw", "anchor", 0);
        int sender = servers.api.seedAccount("86", "13800000152", "pw", "sender", 1000);
        int fan = servers.api.seedAccount("86", "13800000153", "pw", "fan", 0);
        signIn("13800000151");
        com.ixnetor.community.net.HttpUtils.requestCreateLive("box room", 0).observable().blockingFirst();
        com.ixnetor.community.net.HttpUtils.requestLiveSuccess(anchor, 0, "", 0, 0).observable().blockingFirst();

        signIn("13800000152");
        HttpUtils box = HttpUtils.INSTANCE;
        RespGemBoxTypeBean.GemBoxItemBean followers = box.getGemBoxTypeList().observable().blockingFirst().getResult().get(1);
        RespGemBoxTypeBean.GemBoxPrice price = followers.getOptionsList().get(0);
        assertEquals(1, box.sendRedPacket(anchor, followers.getType(), price.getOid(), "", "", "", "").observable().blockingFirst().code);
        assertEquals(1000 - price.getAmount(), servers.api.diamonds(sender));

        signIn("13800000153");
        String key = box.getGemBoxList(anchor).observable().blockingFirst().list.get(0).rkey;
        assertEquals(0, box.getGemBoxQualifications(anchor, key).observable().blockingFirst().condition);
        assertEquals(-20075, box.receiveGemBox(anchor, key).observable().blockingFirst().code);
        com.ixnetor.community.net.HttpUtils.followRoom(anchor).observable().blockingFirst();
        long got = box.receiveGemBox(anchor, key).observable().blockingFirst().num;
        assertEquals(got, servers.api.diamonds(fan));
        assertNotEquals(1, box.receiveGemBox(anchor, key).observable().blockingFirst().code);
        assertEquals(1, box.getReceiveList(key).observable().blockingFirst().getNum);
    }

    private static void signIn(String phone) {
        RespLogin login = com.ixnetor.community.net.HttpUtils.login("86", phone, "pw").observable().blockingFirst();
        AccountInfoUtils.setCurrentAccount(login.uid, login.token, null);
    }
}
