package com.ixtevo.zone;

import static com.ixtevo.zone.ScreenSteps.showsText;
import static com.ixtevo.zone.ScreenSteps.tapText;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;
import com.ixtevo.ObfuseTableBase64;
import com.ixtevo.entity.moments.PostDynamicsBean;
import com.ixtevo.utils.JsonUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 32: another user's profile, opened from the author of a moment (so far: the page opens and loads). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileScreenTest {
    private final AppHost host = new AppHost();
    private final StandIns servers = StandIns.start();

    @After
    public void closeApp() {
        host.close();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void authorsProfileOpensFromTheirMoment() {
        int poster = servers.api.seedAccount("86", "13800003101", "secret1", "Poster31", 100);
        int viewer = servers.api.seedAccount("86", "13800003102", "secret1", "Viewer31", 100);
        PostDynamicsBean post = new PostDynamicsBean();
        post.title = "";
        post.text = "profile moment";
        servers.api.seedMoment(poster, 1, ObfuseTableBase64.encode(JsonUtils.formatToJson(post)), "1");
        host.launchAndLogin(viewer, "secret1");
        host.tap(R.id.share);
        tapText(host, "Poster31");
        assertTrue(host.runUntil(() -> host.shows("MomentDetailFragment"), 5000));
        assertTrue(showsText(host, "Just now"));
        host.find(R.id.fiv_avatar).performClick();
        // the legacy profile page binds its header and content (no longer a null binding) and asks for the author's page
        assertTrue(host.runUntil(() -> host.shows("OtherZonePageFragment"), 5000));
        assertTrue(host.runUntil(() -> servers.api.requests.contains("/zone/other/v1.html"), 5000));
    }
}
