package com.ixtevo.zone.model;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestBase;
import com.ixtevo.entity.zone.ZoneDataEntityV1;
import com.ixtevo.entity.zone.ZoneInfoEntityV1;

import org.junit.Test;

import java.util.HashMap;

/** Jobs 31 and 33: view a user's profile, edit my profile and read it back (ZoneModel, ZoneInfoEditModel). */
public class ProfileJobTest extends JobTestBase {

    @Test
    public void followOnAProfileGoesByItsFollowState() {
        int cat = signIn("13800000304", "cat", 0);
        signIn("13800000305", "dog", 0);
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
        int me = signIn("13800000303", "old name", 0);
        HashMap<String, String> changed = new HashMap<>();
        changed.put("nickname", "new name");
        changed.put("sign", "hi there");
        assertEquals(1, new ZoneInfoEditModel().requestSaveAllChangedInfo(changed).observable().blockingFirst().code);

        ZoneInfoEntityV1 info = new ZoneModel().getZoneInfo(String.valueOf(me)).observable().blockingFirst().zoneInfo;
        assertEquals("new name", info.nickname);
        assertEquals("hi there", info.sign);
    }
}
