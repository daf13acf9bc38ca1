package com.ixnetor.community.ui.biz.myinfo;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The rank lists show the figures of the gifts made and the video calls answered. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RankListTest {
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
    public void rankPagesShowTheGiftsMade() throws Exception {
        StandIns servers = StandIns.start();
        servers.api.seedGift(3901, "rose", 30, 1);
        int me = servers.api.seedAccount("86", "13800003901", "secret1", "Ranker", 0);
        OtherUser giver = new OtherUser(servers.api, "13800003903", "Giver", 1000);
        giver.ask("/gift/send.html", "fid", me, "gift", 3901, "num", 3);
        // video calls answered: three at 50 (price 3) by one callee, one at 100 (price 4) by
        // another; the operator's open-screen picture leads to the video rank
        OtherUser callee = new OtherUser(servers.api, "13800003904", "Callee", 0);
        OtherUser dearer = new OtherUser(servers.api, "13800003905", "Dearer", 0);
        callee.ask("/chatWith/setprice.html", "price", 3);
        dearer.ask("/chatWith/setprice.html", "price", 4);
        for (OtherUser answering : List.of(callee, callee, callee, dearer)) {
            String call = giver.ask("/chatWith/createCallOrder.html", "toUid", answering.uid, "type", 1).get("preId").getAsString();
            answering.ask("/chatWith/answerCall.html", "callId", call);
        }
        servers.api.seedOpenScreen("rank.png", 65527, "");

        host.launchAndLogin(me, "secret1");
        assertTrue(host.runUntil(() -> host.find(R.id.vp_pic) != null && ((ViewGroup) host.find(R.id.vp_pic)).getChildCount() > 0, 20000));
        assertTrue(host.tap(((ViewGroup) host.find(R.id.vp_pic)).getChildAt(0)));
        assertTrue("video rank: " + host.shownFragments() + host.visibleTexts(), host.runUntil(() -> host.shows("VideoRankFragment")
                && follows("NO.1", "Callee") && follows("Callee", "150/min") && follows("NO.2", "Dearer") && follows("Dearer", "100/min"), 20000));
        host.front().onBackPressed();
        // the picture is still over the home screen: closed
        assertTrue(host.runUntil(() -> host.shows("MainFragment2") && host.find(R.id.iv_close) != null, 20000));
        host.tap(R.id.iv_close);
        assertTrue(host.runUntil(() -> host.find(R.id.vp_pic) == null, 20000));
        assertTrue(host.runUntil(() -> host.find(R.id.icon_rank) != null, 20000));
        assertTrue(host.tap(R.id.icon_rank));
        // the firefly (charm) list ranks me, the gem (rich) list the giver, each with the 90 given
        assertTrue("rank page: " + host.visibleTexts(), host.runUntil(() -> follows("Ranker", "90"), 20000));
        host.screenshot("rank_fireflies");
        host.tapText("Gems");
        // the pager slides over on drawn frames (ViewPager.computeScroll), and the host draws only a screenshot
        View pages = host.front().findViewById(R.id.fragment_vp);
        assertTrue("rank page: " + host.visibleTexts(), host.runUntil(() -> drawn("rank_gems")
                && pages.getScrollX() == pages.getWidth() && follows("Giver", "90"), 20000));
        host.front().onBackPressed();

        // my contributors, from the Mine tab's gains row; then the level row
        assertTrue(host.runUntil(() -> host.shows("MainFragment2"), 20000));
        assertTrue(host.tap(R.id.mine));
        // the rows take taps once my page has loaded (my ID shown)
        assertTrue(host.runUntil(() -> host.find(R.id.item_gain_feather) != null && host.visibleTexts().contains("ID:" + me), 20000));
        assertTrue(host.tap(R.id.item_gain_feather));
        assertTrue("contributors: " + host.visibleTexts(), host.runUntil(() -> host.shows("ZoneYingHuoRankFragment") && follows("Giver", "90"), 20000));
        host.front().onBackPressed();
        assertTrue(host.runUntil(() -> host.shows("MyInfoFragment") && !host.shows("ZoneYingHuoRankFragment"), 20000));
        assertTrue(host.tap(R.id.item_level)); // scrolled up into sight
        // the online-level list, from the level row: every user by time online, me among them
        assertTrue("levels: " + host.visibleTexts(), host.runUntil(() -> host.shows("MyLevelRankFragment")
                && host.visibleTexts().contains("Ranker") && host.visibleTexts().contains("Giver"), 20000));
        assertTrue(host.visibleTexts().contains("Updated every 1 hours"));
    }

    /** Draws the screen (and with it a frame) to target/screenshots/name.png. */
    private boolean drawn(String name) {
        try {
            host.screenshot(name);
            return true;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Whether the screen shows b right after a. */
    private boolean follows(String a, String b) {
        List<String> texts = host.visibleTexts();
        for (int i = 0; i + 1 < texts.size(); i++) {
            if (texts.get(i).equals(a) && texts.get(i + 1).equals(b)) {
                return true;
            }
        }
        return false;
    }
}
