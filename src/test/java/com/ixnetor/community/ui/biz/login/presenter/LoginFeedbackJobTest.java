/*
 * Sends login-trouble feedback through LoginFeedbackPresenter with a proxy view that answers false
 * to boolean methods and null to the rest, and counts only finish. The test pumps the main looper
 * until finish arrives or about 100 rounds pass. It then checks that finish came exactly once and
 * that the newest report the API server holds carries the question text.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.ui.biz.login.contract.LoginFeedbackContract;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

/** Login-trouble feedback, sent signed out, reaches the staff and closes the page. */
public class LoginFeedbackJobTest extends JobTestBase {

    @Test
    public void feedbackReachesTheStaffAndClosesThePage() throws InterruptedException {
        StandIns servers = StandIns.start();
        AtomicInteger finished = new AtomicInteger();
        LoginFeedbackContract.View view = (LoginFeedbackContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LoginFeedbackContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("finish")) {
                        finished.incrementAndGet();
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        LoginFeedbackPresenter presenter = new LoginFeedbackPresenter();
        presenter.setMV(null, view);
        presenter.feedback("the code never comes", "13800000551", "me@example.com", null, 1);
        for (int i = 0; i < 100 && finished.get() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, finished.get());
        // Reading the last report means reports left by earlier requests do not matter.
        assertEquals("the code never comes", servers.api.reports.get(servers.api.reports.size() - 1).get("question"));
    }
}
