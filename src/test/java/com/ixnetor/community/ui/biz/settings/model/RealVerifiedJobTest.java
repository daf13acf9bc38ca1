package com.ixnetor.community.ui.biz.settings.model;

import static org.junit.Assert.assertEquals;

import com.ixtevo.zone.model.ZoneInfoEditModel;

import org.junit.Test;

import com.ixnetor.community.JobTestBase;

/** Job 54: a real-person check sent with both photos turns the account's face status to verified. */
public class RealVerifiedJobTest extends JobTestBase {

    @Test
    public void aCheckWithBothPhotosVerifiesTheFace() {
        signIn("13800000541", "real", 0);
        ZoneInfoEditModel zone = new ZoneInfoEditModel();
        assertEquals(0, zone.requestVerifyStatus().observable().blockingFirst().getAuthStatus());

        assertEquals(1, new RealVerifiedModel().requestVerified("comm/face.jpg", 1000, 1000, "comm/real.jpg").observable().blockingFirst().code);
        assertEquals(1, zone.requestVerifyStatus().observable().blockingFirst().getAuthStatus());
        assertEquals("comm/face.jpg", zone.requestVerifyStatus().observable().blockingFirst().getAuthFace());
    }
}
