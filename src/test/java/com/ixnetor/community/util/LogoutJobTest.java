package com.ixnetor.community.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixnetor.community.JobTestApp;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.splash.activity.SplashActivity;
import com.ixnetor.community.ui.widget.dialog.ServiceDialogActivity;
import com.ixtevo.center.data.AccountInfoUtils;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 7: the forced-offline notice (ServiceDialogActivity, as BusinessHelper.showAuthFailDialog
 * starts it) logs out through YzUtils on confirm: the account is gone and the app starts again
 * from the splash in a cleared task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestApp.class)
public class LogoutJobTest {

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void confirmingTheOfflineNoticeSignsOutAndRestarts() {
        StandIns.start().api.seedAccount("86", "13800000701", "pw", "twice", 0);
        RespLogin login = HttpUtils.login("86", "13800000701", "pw").observable().blockingFirst();
        AccountInfoUtils.setCurrentAccount(login.uid, login.token, null);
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
