package com.ixnetor.community.ui.biz.zone.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.net.ZoneGetFenSiListEntity;
import com.ixtevo.zone.model.ZoneModel;

import org.junit.Test;

import java.util.List;

/** Job 30: who follows a user from their profile shows on that user's fans list, and leaves it on unfollowing. */
public class FansJobTest extends JobTestBase {

    @Test
    public void aFollowerIsOnTheFansListUntilUnfollowing() {
        int star = StandIns.start().api.seedAccount("86", "13800000601", "pw", "star", 0);
        int fan = signIn("13800000602", "fan", 0);
        String id = String.valueOf(star);

        // the profile's follow button (ZonePresenter): 0 follows, 1 unfollows
        new ZoneModel().doFollowOrCancel(0, id).observable().blockingFirst();
        List<ZoneGetFenSiListEntity.FenSiBean> fans = new FenSiModel().requestData(id, 1).observable().blockingFirst().list;
        assertEquals(1, fans.size());
        assertEquals(fan, fans.get(0).uid);
        assertEquals("fan", fans.get(0).nickname);

        new ZoneModel().doFollowOrCancel(1, id).observable().blockingFirst();
        assertTrue(new FenSiModel().requestData(id, 1).observable().blockingFirst().list.isEmpty());
    }
}
