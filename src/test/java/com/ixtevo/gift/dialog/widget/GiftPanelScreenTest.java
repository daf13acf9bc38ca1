package com.ixtevo.gift.dialog.widget;

import static com.ixnetor.community.WalletScreens.account;
import static com.ixnetor.community.WalletScreens.enterRoom;
import static com.ixnetor.community.WalletScreens.liveAnchor;
import static com.ixnetor.community.WalletScreens.login;
import static com.ixnetor.community.WalletScreens.tapRow;
import static com.ixnetor.community.WalletScreens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Jobs 46 and 47 in a live room: the gift button's panel lays out the gifts; two are sent, one of
 * them again by its combo, until the diamonds are too few; the bag's gift is sent until none is left.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GiftPanelScreenTest {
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
    public void roomGiftsAreSentWithCombosUntilTheDiamondsRunShort() {
        StandIns servers = StandIns.start();
        servers.api.seedGift(4701, "rose", 30, 3);
        servers.api.seedGift(4702, "star", 5, 3);
        int anchor = liveAnchor(servers, "13800004700");
        int uid = account(servers, "13800004701", "giver", 45);
        login(host, servers, uid);
        enterRoom(host, anchor);

        host.tap(R.id.img_gift);
        waitText(host, "rose");
        assertEquals(2, ((RecyclerView) host.find(R.id.rv_gift)).getChildCount());
        tapRow(host, R.id.rv_gift, 1);
        host.tap(R.id.tv_chat_give);
        assertTrue(host.runUntil(() -> servers.api.diamonds(uid) == 40, 10000));
        assertTrue(host.runUntil(() -> host.find(R.id.comboText) != null, 5000));
        host.tap(R.id.comboText);
        assertTrue(host.runUntil(() -> servers.api.diamonds(uid) == 35, 10000));
        assertEquals(10, servers.api.charm(anchor));

        tapRow(host, R.id.rv_gift, 0);
        host.tap(R.id.tv_chat_give);
        waitText(host, "Diamond insufficient cannot gift");
        assertEquals(35, servers.api.diamonds(uid));
    }

    @Test
    public void aBagGiftIsSentUntilNoneIsLeft() {
        StandIns servers = StandIns.start();
        servers.api.seedGift(4611, "star", 20, 3);
        int anchor = liveAnchor(servers, "13800004600");
        int uid = account(servers, "13800004601", "bagger", 0);
        servers.api.giveBagGift(uid, 4611, 2);
        login(host, servers, uid);
        enterRoom(host, anchor);

        host.tap(R.id.img_gift);
        host.tap(R.id.tv_bagGift);
        waitText(host, "x2");
        tapRow(host, R.id.rv_gift, 0);
        host.tap(R.id.tv_chat_give);
        waitText(host, "x1");
        host.tap(R.id.tv_chat_give);
        waitText(host, "Your bag is empty");
        assertEquals(40, servers.api.charm(anchor));

        host.tap(R.id.tv_bag_recorder);
        assertTrue(host.runUntil(() -> host.shows("BackPackFragment"), 10000));
        waitText(host, "Backpack consume");
    }
}
