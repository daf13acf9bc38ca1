package com.ixnetor.community.ui.biz.zone.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.JobTestApp;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.entity.net.ZoneGetFenSiListEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.zone.model.ZoneModel;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 30: who follows a user from their profile shows on that user's fans list, and leaves it on unfollowing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestApp.class)
public class FansJobTest {

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void aFollowerIsOnTheFansListUntilUnfollowing() {
        StandIns servers = StandIns.start();
        int star = servers.api.seedAccount("86", "13800000601", "pw", "star", 0);
        int fan = servers.api.seedAccount("86", "13800000602", "pw", "fan", 0);
        RespLogin login = HttpUtils.login("86", "13800000602", "pw").observable().blockingFirst();
        AccountInfoUtils.setCurrentAccount(login.uid, login.token, null);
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
