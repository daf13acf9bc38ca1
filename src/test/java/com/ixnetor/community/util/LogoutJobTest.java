/*
 * Signs an account in through AppHost, waits until the StandIns socket server reports it online,
 * then posts the same credentials straight to the API's login endpoint as a second device would.
 * The test then expects the front activity to become ServiceDialogActivity showing the
 * force-offline string with a confirm button, and a tap on it to reach UserGuideFragment with no
 * stored login. AppHost is closed after each test and the servers are stopped after the class.
 */
package com.ixnetor.community.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;
import com.ixtevo.center.data.AccountInfoUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Signed in on another device, the app is put offline by the socket; its notice
 * (ServiceDialogActivity) says so, and its confirm button signs out to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LogoutJobTest {
    private final AppHost host = new AppHost();

    @After
    public void closeApp() {
        host.close();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void signedInElsewhereTheNoticeSignsOut() throws Exception {
        StandIns servers = StandIns.start();
        int uid = servers.api.seedAccount("86", "13800000701", "secret1", "Twice", 0);
        host.launchAndLogin(uid, "secret1");
        // The second login must come only after the socket is online; otherwise there is no live
        // connection for the server to push offline.
        assertTrue("socket not online", host.runUntil(() -> servers.socket.isOnline(uid), 40000));

        // the same account signs in on another phone
        HttpURLConnection c = (HttpURLConnection) new URL(servers.api.getBaseUrl() + "/user/yaboidLogin.html").openConnection();
        // With output enabled, HttpURLConnection sends the form body as a POST.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("yaboid=" + uid + "&pwd=secret1").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response is what completes the request; the stream is closed at once because
        // its body is not needed.
        c.getInputStream().close();

        String notice = ResourceUtils.getString(R.string.force_offline_tips);
        // All three conditions are polled together, so the screenshot is taken only once the
        // dialog is in front with its text and button in place.
        assertTrue("no notice: " + host.screen(), host.runUntil(() -> host.front().getClass().getSimpleName().equals("ServiceDialogActivity")
                && host.visibleTexts().contains(notice) && host.find(R.id.tv_confirm) != null, 20000));
        host.screenshot("forced_offline");
        assertTrue(host.tap(R.id.tv_confirm));
        assertTrue("login screen not shown: " + host.screen(), host.runUntil(() -> host.shows("UserGuideFragment"), 20000));
        // Besides the screen change, the stored account must be gone, proving the confirm really
        // signed out.
        assertFalse(AccountInfoUtils.isHasLoginAccount());
    }
}
