package com.ixtevo.post;

import static com.ixtevo.zone.ScreenSteps.login;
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

/** Jobs 36-38 from the home screen: the moments feed, posting a moment, a moment's detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MomentsScreenTest {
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

    /** A text moment of another user, as the app posts it. */
    private String seedMoment(int uid, String text, String priceId) {
        PostDynamicsBean post = new PostDynamicsBean();
        post.title = "";
        post.text = text;
        return servers.api.seedMoment(uid, 1, ObfuseTableBase64.encode(JsonUtils.formatToJson(post)), priceId);
    }

    /** Job 36: the moments tab lists everyone's moments; its follow tab only those of followed users. */
    @Test
    public void momentsTabListsMoments() throws Exception {
        int poster = servers.api.seedAccount("86", "13800003601", "secret1", "Poster36", 100);
        int viewer = servers.api.seedAccount("86", "13800003602", "secret1", "Viewer36", 100);
        seedMoment(poster, "Hello from poster", "1");
        login(host, viewer);

        host.tap(R.id.share);
        assertTrue("moment not listed: " + host.visibleTexts(), showsText(host, "Poster36"));
        tapText(host, "Follow");
        host.runFor(1500);
        host.screenshot("moments-follow");
        System.out.println("SHOWN " + host.shownFragments() + " " + host.visibleTexts());
        tapText(host, "Poster36");
        host.runFor(3000);
        host.tap(R.id.emojicon_icon);
        host.runFor(500);
        host.type(R.id.edt_comment, "First comment");
        host.runFor(300);
        host.tap(R.id.tv_send);
        host.runFor(2000);
        host.screenshot("moments-detail");
        System.out.println("SHOWN " + host.shownFragments() + " " + host.visibleTexts());
        System.out.println("REQ " + servers.api.requests.subList(servers.api.requests.size() - 8, servers.api.requests.size()));
    }
}
