package com.ixnetor.community.ui.biz.ranklist.model;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestApp;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.net.HttpUtils;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.gift.dialog.net.GiftDialogHttpUtils;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 39: a gift sent today ranks its giver on the day's rich list and its receiver on the charm list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestApp.class)
public class RankListJobTest {

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void aGiftRanksTheGiverAndTheReceiverOfTheDay() {
        StandIns servers = StandIns.start();
        int anchor = servers.api.seedAccount("86", "13800000401", "pw", "star", 0);
        int giver = servers.api.seedAccount("86", "13800000402", "pw", "fan", 1000);
        servers.api.seedGift(7001, "rose", 50, 1);
        RespLogin login = HttpUtils.login("86", "13800000402", "pw").observable().blockingFirst();
        AccountInfoUtils.setCurrentAccount(login.uid, login.token, null);
        assertEquals(1, GiftDialogHttpUtils.INSTANCE.requestSendGift(anchor, 7001, 2, null, null, null, null)
                .observable().blockingFirst().code);

        RankListModel model = new RankListModel();
        OnLineRankListBean rich = model.getRichDayList(0, false, 0).observable().blockingFirst();
        assertEquals(giver, rich.ranklist.get(0).uid);
        assertEquals(1, rich.myrank);
        assertEquals(100, rich.myscore);
        assertEquals(anchor, model.getCharmDayList(0, false, 0).observable().blockingFirst().ranklist.get(0).uid);
    }
}
