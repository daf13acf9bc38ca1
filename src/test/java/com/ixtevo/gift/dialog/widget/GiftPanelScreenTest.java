package com.ixtevo.gift.dialog.widget;

import static com.ixnetor.community.WalletScreens.enterFromHome;
import static com.ixnetor.community.WalletScreens.tapRow;
import static com.ixnetor.community.WalletScreens.waitText;
import static com.ixnetor.community.WalletScreens.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.live.RoomScreenTest;
import com.ixtevo.constants.WebUrl;

import org.junit.Test;

import java.time.Duration;

/**
 * Jobs 46, 47 and 43 in a live room: from the gift button's panel two gifts are sent, the second
 * again by its combo, until the diamonds are too few, and the first-charge offer's pack stays
 * unpaid; the bag's gift is sent until none is left, and the bag's consumed records open.
 */
public class GiftPanelScreenTest extends RoomScreenTest {

    @Test
    public void roomGiftsAreSentWithCombosUntilTheDiamondsRunShort() throws Exception {
        servers.api.seedGift(4701, "rose", 30, 3);
        servers.api.seedGift(4702, "tulip", 5, 3);
        OtherUser anchor = anchor("13800004700", "singer");
        int uid = launchAndLogin("13800004701", "giver", 68);
        enterFromHome(host, servers, uid, anchor.uid, "singer");

        host.tap(R.id.img_gift);
        waitText(host, "tulip");
        tapRow(host, R.id.rv_gift, "rose");
        host.tap(R.id.tv_chat_give);
        assertTrue(host.runUntil(() -> servers.api.diamonds(uid) == 38, 10000));
        tapRow(host, R.id.rv_gift, "tulip");
        host.tap(R.id.tv_chat_give);
        assertTrue(host.runUntil(() -> servers.api.diamonds(uid) == 33, 10000));
        assertTrue(host.runUntil(() -> host.find(R.id.comboText) != null, 5000));
        host.tap(R.id.comboText);
        assertTrue(host.runUntil(() -> servers.api.diamonds(uid) == 28, 10000));
        assertEquals(40, servers.api.charm(anchor.uid));

        tapRow(host, R.id.rv_gift, "rose");
        host.tap(R.id.tv_chat_give);
        waitText(host, "You don't have enough diamonds to send this gift");
        assertEquals(28, servers.api.diamonds(uid));

        // job 43: half a minute into the room (the main thread's clock moved on) the first-charge
        // offer shows; its pack is ordered and, as every payment here, stays unpaid
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(host.runUntil(() -> host.find(R.id.first_charge) != null, 5000));
        host.tap(R.id.first_charge);
        assertTrue(host.runUntil(() -> host.find(R.id.tv_sure) != null, 5000));
        host.tap(R.id.tv_sure);
        waitToast(host, "Google Pay is not available on this device");
        assertTrue(servers.api.requests.contains("/firstcharge/recharge.html"));
        assertEquals(28, servers.api.diamonds(uid));
    }

    @Test
    public void aBagGiftIsSentUntilNoneIsLeft() throws Exception {
        servers.api.seedGift(4611, "clover", 20, 3);
        OtherUser anchor = anchor("13800004600", "dancer");
        int uid = servers.api.seedAccount("86", "13800004601", "secret1", "bagger", 0);
        servers.api.giveBagGift(uid, 4611, 2);
        host.launchAndLogin(uid, "secret1");
        me = uid;
        assertTrue(host.runUntil(() -> servers.socket.isOnline(uid), 40000));
        enterFromHome(host, servers, uid, anchor.uid, "dancer");

        host.tap(R.id.img_gift);
        assertTrue(host.runUntil(() -> host.find(R.id.tv_bagGift) != null, 10000));
        host.tap(R.id.tv_bagGift);
        waitText(host, "x2");
        tapRow(host, R.id.rv_gift, "clover");
        host.tap(R.id.tv_chat_give);
        waitText(host, "x1");
        assertTrue(host.runUntil(() -> host.find(R.id.comboText) != null, 5000));
        host.tap(R.id.comboText);
        // the last one sent, the panel closes; opened again, the bag is empty
        assertTrue(host.runUntil(() -> servers.api.charm(anchor.uid) == 40 && host.find(R.id.rv_gift) == null, 10000));
        host.tap(R.id.img_gift);
        assertTrue(host.runUntil(() -> host.find(R.id.tv_bagGift) != null, 10000));
        host.tap(R.id.tv_bagGift);
        waitText(host, "Your bag is empty");

        host.tap(R.id.tv_bag_recorder);
        assertTrue(host.runUntil(() -> host.shows("BackPackFragment"), 10000));
        // the consumed records' tab loads its page from the web host
        tapText("Used");
        assertTrue(host.runUntil(() -> shownPageUrl((ViewPager) host.find(R.id.backpack_viewPager)).contains(WebUrl.URL_BACKPACK_CONSUME), 10000));
    }

    /** The address of the web page on the pager's current page (laid out at its place: this host draws no scroll). */
    private static String shownPageUrl(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth() && page.findViewById(R.id.view_webView) != null) {
                return String.valueOf(shadowOf((WebView) page.findViewById(R.id.view_webView)).getLastLoadedUrl());
            }
        }
        return "";
    }
}
