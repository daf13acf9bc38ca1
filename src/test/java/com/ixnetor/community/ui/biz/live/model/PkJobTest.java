package com.ixnetor.community.ui.biz.live.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.net.pk.RespPkFinish;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixtevo.gift.dialog.net.GiftDialogHttpUtils;

import org.junit.Test;

/** A PK: one live anchor invites another, who accepts; a fan's gift decides it, and the PK rank counts the win. */
public class PkJobTest extends JobTestBase {

    @Test
    public void giftsDecideThePkAndItsRank() {
        StandIns.start().api.seedGift(18, "rocket", 100, 0);
        StandIns.start().api.seedAccount("86", "13800000183", "pw", "fan", 500);
        int red = signIn("13800000181", "red", 0);
        goLive(red);
        int blue = signIn("13800000182", "blue", 0);
        goLive(blue);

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
