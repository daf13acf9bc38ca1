package com.ixnetor.community.ui.biz.ranklist.model;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixtevo.gift.dialog.net.GiftDialogHttpUtils;

import org.junit.Test;

/** Job 39: a gift sent today ranks its giver on the day's rich list and its receiver on the charm list. */
public class RankListJobTest extends JobTestBase {

    @Test
    public void aGiftRanksTheGiverAndTheReceiverOfTheDay() {
        StandIns servers = StandIns.start();
        int anchor = servers.api.seedAccount("86", "13800000401", "pw", "star", 0);
        servers.api.seedGift(7001, "rose", 50, 1);
        int giver = signIn("13800000402", "fan", 1000);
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
