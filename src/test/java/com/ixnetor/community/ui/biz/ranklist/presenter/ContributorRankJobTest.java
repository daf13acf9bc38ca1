package com.ixnetor.community.ui.biz.ranklist.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixtevo.gift.dialog.net.GiftDialogHttpUtils;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

/** Job 15 (and 39's per-user rank): an anchor's contributors of the day, the biggest giver first (ZoneRankListPresenter, as the in-room contributor tabs load it). */
public class ContributorRankJobTest extends JobTestBase {

    private static void give(String phone, int anchor, int count) {
        signIn(phone);
        assertEquals(1, GiftDialogHttpUtils.INSTANCE.requestSendGift(anchor, 7002, count, null, null, null, null)
                .observable().blockingFirst().code);
    }

    @Test
    public void theBiggestGiverOfTheDayLeadsTheAnchorsContributors() throws InterruptedException {
        StandIns servers = StandIns.start();
        int anchor = servers.api.seedAccount("86", "13800000701", "pw", "star", 0);
        servers.api.seedAccount("86", "13800000702", "pw", "small", 1000);
        int big = servers.api.seedAccount("86", "13800000703", "pw", "big", 1000);
        servers.api.seedGift(7002, "rose", 10, 1);
        give("13800000702", anchor, 1);
        give("13800000703", anchor, 5);

        ZoneRankListPresenter presenter = new ZoneRankListPresenter();
        AtomicReference<OnLineRankListBean> got = new AtomicReference<>();
        presenter.getRankList(String.valueOf(anchor), 0, new ZoneRankListPresenter.OnRankListListener() {
            @Override
            public void onRankList(OnLineRankListBean bean) {
                got.set(bean);
            }

            @Override
            public void onRankListFailed() {
            }
        });
        for (int i = 0; i < 100 && got.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(got.get());
        assertEquals(2, presenter.dataList.size());
        assertEquals(big, presenter.dataList.get(0).uid);
        assertEquals(1, got.get().myrank);
    }
}
