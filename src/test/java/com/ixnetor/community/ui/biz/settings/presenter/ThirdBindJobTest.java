package com.ixnetor.community.ui.biz.settings.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.ui.biz.login.model.RegisterJobTest;
import com.ixnetor.community.ui.biz.settings.fragment.SettingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 6: binding LINE from the settings hub, where the sign-in is given up, tells the user so and binds nothing. */
public class ThirdBindJobTest extends JobTestBase {

    @Test
    public void aGivenUpSignInBindsNothing() {
        StandIns servers = StandIns.start();
        signIn("13800000061", "binder", 0);
        RegisterJobTest.Host host = Robolectric.buildActivity(RegisterJobTest.Host.class).setup().get();
        host.startFragment(SettingFragment.class);
        run();
        host.findViewById(R.id.ll_line_head).performClick();
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        run();
        assertEquals(ResourceUtils.getString(R.string.auth_canceled), ShadowToast.getTextOfLatestToast());
        assertFalse(servers.api.requests.contains("/third/bindaccount.html"));
    }

    private static void run() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
