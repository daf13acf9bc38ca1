package com.ixtevo.gift.dialog.widget;

import static com.ixnetor.community.WalletScreens.enterFromHome;
import static com.ixnetor.community.WalletScreens.freshGiftLists;
import static com.ixnetor.community.WalletScreens.tapRow;
import static com.ixnetor.community.WalletScreens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.live.RoomScreenTest;

import org.junit.Before;
import org.junit.Test;

/**
 * Jobs 46 and 47 in a live room: the gift button's panel lays out the gifts; two are sent, one of
 * them again by its combo, until the diamonds are too few; the bag's gift is sent until none is left.
 */
public class GiftPanelScreenTest extends RoomScreenTest {

    @Before
    public void freshLists() throws ReflectiveOperationException {
        freshGiftLists();
    }

    @Test
    public void roomGiftsAreSentWithCombosUntilTheDiamondsRunShort() throws Exception {
        servers.api.seedGift(4701, "rose", 30, 3);
        servers.api.seedGift(4702, "star", 5, 3);
        OtherUser anchor = anchor("13800004700", "singer");
        int uid = launchAndLogin("13800004701", "giver", 38);
        enterFromHome(host, servers, uid, anchor.uid, "singer");

        host.tap(R.id.img_gift);
        waitText(host, "rose");
        assertEquals(2, ((RecyclerView) host.find(R.id.rv_gift)).getChildCount());
        tapRow(host, R.id.rv_gift, 1);
        host.tap(R.id.tv_chat_give);
        assertTrue(host.runUntil(() -> servers.api.diamonds(uid) == 33, 10000));
        assertTrue(host.runUntil(() -> host.find(R.id.comboText) != null, 5000));
        host.tap(R.id.comboText);
        assertTrue(host.runUntil(() -> servers.api.diamonds(uid) == 28, 10000));
        assertEquals(10, servers.api.charm(anchor.uid));

        tapRow(host, R.id.rv_gift, 0);
        host.tap(R.id.tv_chat_give);
        waitText(host, "Diamond insufficient cannot gift");
        assertEquals(28, servers.api.diamonds(uid));
    }

    @Test
    public void aBagGiftIsSentUntilNoneIsLeft() throws Exception {
        servers.api.seedGift(4611, "star", 20, 3);
        OtherUser anchor = anchor("13800004600", "dancer");
        int uid = servers.api.seedAccount("86", "13800004601", "secret1", "bagger", 0);
        servers.api.giveBagGift(uid, 4611, 2);
        host.launchAndLogin(uid, "secret1");
        me = uid;
        assertTrue(host.runUntil(() -> servers.socket.isOnline(uid), 20000));
        enterFromHome(host, servers, uid, anchor.uid, "dancer");

        host.tap(R.id.img_gift);
        assertTrue(host.runUntil(() -> host.find(R.id.tv_bagGift) != null, 10000));
        host.tap(R.id.tv_bagGift);
        waitText(host, "x2");
        tapRow(host, R.id.rv_gift, 0);
        host.tap(R.id.tv_chat_give);
        waitText(host, "x1");
        tapRow(host, R.id.rv_gift, 0);
        host.tap(R.id.tv_chat_give);
        waitText(host, "Your bag is empty");
        assertEquals(40, servers.api.charm(anchor.uid));

        host.tap(R.id.tv_bag_recorder);
        assertTrue(host.runUntil(() -> host.shows("BackPackFragment"), 10000));
        waitText(host, "Backpack consume");
    }
}
