package com.ixnetor.community.ui.biz.live.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.JobTestApp;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.entity.net.pk.RespPkFinish;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.gift.dialog.net.GiftDialogHttpUtils;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A PK: one live anchor invites another, who accepts; a fan's gift decides it, and the PK rank counts the win. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestApp.class)
public class PkJobTest {

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    private static void signIn(String phone) {
        RespLogin login = HttpUtils.login("86", phone, "pw").observable().blockingFirst();
        AccountInfoUtils.setCurrentAccount(login.uid, login.token, null);
    }

    private static void goLive(String phone, int uid) {
        signIn(phone);
        RespCreateRoom room = HttpUtils.requestCreateLive("pk", 0).observable().blockingFirst();
        HttpUtils.requestLiveSuccess(uid, room.livingtype, room.vdoid, 0, 0).observable().blockingFirst();
    }

    @Test
    public void giftsDecideThePkAndItsRank() {
        StandIns servers = StandIns.start();
        int red = servers.api.seedAccount("86", "13800000181", "pw", "red", 0);
        int blue = servers.api.seedAccount("86", "13800000182", "pw", "blue", 0);
        servers.api.seedAccount("86", "13800000183", "pw", "fan", 500);
        servers.api.seedGift(18, "rocket", 100, 0);
        goLive("13800000181", red);
        goLive("13800000182", blue);

        String matchid = new AnchorModelImpl(0, blue).respPkInvite(String.valueOf(red), 2, 0).observable().blockingFirst().matchid;
        signIn("13800000181");
        AnchorModelImpl redRoom = new AnchorModelImpl(0, red);
        assertEquals(1, redRoom.requestAcceptPk(String.valueOf(blue), 0, matchid, false, false).observable().blockingFirst().code);
        assertTrue(redRoom.pkStart(String.valueOf(blue), matchid).observable().blockingFirst().data.countdown() > 0);

        signIn("13800000183");
        assertEquals(1, GiftDialogHttpUtils.INSTANCE.requestSendGift(red, 18, 2, null, null, null, null).observable().blockingFirst().code);

        signIn("13800000182");
        RespPkFinish finish = new AnchorModelImpl(0, blue).requestPkFinish(String.valueOf(red), matchid).observable().blockingFirst();
        assertEquals(String.valueOf(red), finish.data.winner);
        assertEquals(200, finish.data.getPkUser(String.valueOf(red)).point);
        assertEquals(red, new RankListModel().getPKList(false, 0, 0, 0, 0).observable().blockingFirst().ranklist.get(0).uid);
    }
}
