package com.ixnetor.community.ui.biz.myinfo;

import static org.junit.Assert.assertTrue;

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

/** Job 39: the rank lists show the figures of the gifts made. */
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
    public void rankPagesShowTheGiftsMade() {
        StandIns servers = StandIns.start();
        servers.api.seedGift(3901, "rose", 30, 1);
        int me = servers.api.seedAccount("86", "13800003901", "secret1", "Ranker", 0);
        OtherUser giver = new OtherUser(servers.api, "13800003903", "Giver", 1000);
        giver.ask("/gift/send.html", "fid", me, "gift", 3901, "num", 3);

        host.launchAndLogin(me, "secret1");
        assertTrue(host.runUntil(() -> host.find(R.id.icon_rank) != null, 10000));
        assertTrue(host.tap(R.id.icon_rank));
        // the firefly (charm) list ranks me, the gem (rich) list the giver, each with the 90 given
        assertTrue("rank page: " + host.visibleTexts(), host.runUntil(() -> follows("Ranker", "90") && follows("Giver", "90"), 10000));
        host.front().onBackPressed();

        // my contributors, from the Mine tab's gains row; then the level row
        assertTrue(host.runUntil(() -> host.shows("MainFragment2"), 5000));
        assertTrue(host.tap(R.id.mine));
        assertTrue(host.runUntil(() -> host.find(R.id.item_gain_feather) != null, 10000));
        assertTrue(host.tap(R.id.item_gain_feather));
        assertTrue("contributors: " + host.visibleTexts(), host.runUntil(() -> host.shows("ZoneYingHuoRankFragment") && follows("Giver", "90"), 10000));
        host.front().onBackPressed();
        assertTrue(host.runUntil(() -> host.find(R.id.item_level) != null, 5000));
        assertTrue(host.tap(R.id.item_level));
        // the online-level list, from the level row: every user by time online, me among them
        assertTrue("levels: " + host.visibleTexts(), host.runUntil(() -> host.shows("MyLevelRankFragment")
                && host.visibleTexts().contains("Ranker") && host.visibleTexts().contains("Giver"), 10000));
        assertTrue(host.visibleTexts().contains("Updated every 1 hours"));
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
