package com.ixtevo.zone.model;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestApp;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixtevo.entity.zone.ZoneDataEntityV1;
import com.ixtevo.entity.zone.ZoneInfoEntityV1;
import com.ixnetor.community.net.HttpUtils;
import com.ixtevo.center.data.AccountInfoUtils;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/** Jobs 31 and 33: view a user's profile, edit my profile and read it back (ZoneModel, ZoneInfoEditModel). */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestApp.class)
public class ProfileJobTest {

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    private static int signIn(String phone, String name) {
        int uid = StandIns.start().api.seedAccount("86", phone, "pw", name, 0);
        RespLogin login = HttpUtils.login("86", phone, "pw").observable().blockingFirst();
        AccountInfoUtils.setCurrentAccount(login.uid, login.token, null);
        return uid;
    }

    @Test
    public void anotherUsersProfileShowsTheirName() {
        int bob = signIn("13800000301", "bob");
        signIn("13800000302", "ann");
        ZoneInfoEntityV1 info = new ZoneModel().getZoneInfo(String.valueOf(bob)).observable().blockingFirst().zoneInfo;
        assertEquals(bob, info.uid);
        assertEquals("bob", info.nickname);
    }

    @Test
    public void followOnAProfileGoesByItsFollowState() {
        int cat = signIn("13800000304", "cat");
        signIn("13800000305", "dog");
        ZoneModel zone = new ZoneModel();
        String id = String.valueOf(cat);
        // ZonePresenter passes the page's isfollow: 0 follows, 1 unfollows
        zone.doFollowOrCancel(zone.getZoneInfo(id).observable().blockingFirst().zoneData.isfollow, id).observable().blockingFirst();
        ZoneDataEntityV1 data = zone.getZoneInfo(id).observable().blockingFirst().zoneData;
        assertEquals(1, data.isfollow);
        assertEquals(1, data.followme);
        zone.doFollowOrCancel(data.isfollow, id).observable().blockingFirst();
        assertEquals(0, zone.getZoneInfo(id).observable().blockingFirst().zoneData.isfollow);
    }

    @Test
    public void myEditedProfileReadsBack() {
        int me = signIn("13800000303", "old name");
        HashMap<String, String> changed = new HashMap<>();
        changed.put("nickname", "new name");
        changed.put("sign", "hi there");
        assertEquals(1, new ZoneInfoEditModel().requestSaveAllChangedInfo(changed).observable().blockingFirst().code);

        ZoneInfoEntityV1 info = new ZoneModel().getZoneInfo(String.valueOf(me)).observable().blockingFirst().zoneInfo;
        assertEquals("new name", info.nickname);
        assertEquals("hi there", info.sign);
    }
}
