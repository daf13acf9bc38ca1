package com.ixnetor.community.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;

import org.junit.Test;

/**
 * Job 55: UpdateHelper's check keeps nothing while the app is the newest; once a newer release
 * is out it keeps its download URL and whether it is enforced, for the update dialog.
 */
public class UpdateJobTest extends JobTestBase {

    @Test
    public void aNewerReleaseIsKeptForTheUpdateDialog() throws InterruptedException {
        signIn("13800000551", "updater", 0);

        check();
        assertNull(UpdateHelper.getInstance().versionUpdateRequest);

        StandIns.start().api.seedRelease("99.0.0", "faster rooms", "http://127.0.0.1/app.apk", true);
        check();
        assertEquals("http://127.0.0.1/app.apk", UpdateHelper.getInstance().versionUpdateRequest.result.downurl);
        assertEquals(1, UpdateHelper.getInstance().versionUpdateRequest.result.enforce);
    }

    /** Checks from the settings page and waits for the helper to let the caller go on. */
    private static void check() throws InterruptedException {
        boolean[] done = {false};
        UpdateHelper.getInstance().startCheckVersionUpdateRequest(() -> done[0] = true, false, UpdateHelper.SOURCE_UPDATE_FROM_SETTING);
        for (int i = 0; i < 250 && !done[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the check never ended", done[0]);
    }
}
