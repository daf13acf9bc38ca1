package com.ixnetor.community.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.splash.activity.SplashActivity;
import com.ixnetor.community.ui.widget.dialog.ServiceDialogActivity;
import com.ixtevo.center.data.AccountInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 7: the forced-offline notice (ServiceDialogActivity, as BusinessHelper.showAuthFailDialog
 * starts it) logs out through YzUtils on confirm: the account is gone and the app starts again
 * from the splash in a cleared task.
 */
public class LogoutJobTest extends JobTestBase {

    @Test
    public void confirmingTheOfflineNoticeSignsOutAndRestarts() {
        signIn("13800000701", "twice", 0);
        assertNotEquals(0, AccountInfoUtils.getIntUid());

        ServiceDialogActivity.start(Robolectric.setupActivity(android.app.Activity.class), null, "logged in elsewhere");
        Intent notice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(ServiceDialogActivity.class, notice).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, AccountInfoUtils.getIntUid());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
