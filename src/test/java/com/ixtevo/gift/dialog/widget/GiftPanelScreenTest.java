package com.ixtevo.gift.dialog.widget;

import static com.ixnetor.community.WalletScreens.enterFromHome;
import static com.ixnetor.community.WalletScreens.tapRow;
import static com.ixnetor.community.WalletScreens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.live.widget.SendGiftNumPopupWindow;
import com.ixnetor.community.ui.biz.live.RoomScreenTest;
import com.ixtevo.constants.WebUrl;

import org.junit.Test;

import java.time.Duration;

/**
 * In a live room: from the gift button's panel two gifts are sent, the second
 * again by its combo, until the diamonds are too few, and the first-charge offer's pack goes on to
 * Google Play's billing (the stand-in) and stays unpaid; the bag's gift is sent until none is left,
 * and the bag's consumed records open.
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
        // the panel slides up from below the screen; a user taps it once it is there
        assertTrue(host.runUntil(() -> whollyShown(host.find(R.id.gift_panel)), 5000));
        waitText(host, "tulip");
        tapRow(host, R.id.rv_gift, "rose");
        host.tap(R.id.tv_chat_give);
        assertTrue(host.runUntil(() -> servers.api.diamonds(uid) == 38, 10000));
        // sent, the send button turns into the combo; choosing another gift ends the combo
        assertTrue(host.runUntil(() -> host.find(R.id.comboText) != null, 5000));
        tapRow(host, R.id.rv_gift, "tulip");
        host.tap(R.id.tv_chat_give);
        assertTrue(host.runUntil(() -> servers.api.diamonds(uid) == 33, 10000));
        // the combo button, wholly on screen
        assertTrue(host.runUntil(() -> whollyShown(host.find(R.id.comboText)), 5000));
        host.screenshot("room_gift_panel");
        host.tap(R.id.comboText);
        assertTrue(host.runUntil(() -> servers.api.diamonds(uid) == 28, 10000));
        assertEquals(40, servers.api.charm(anchor.uid));

        tapRow(host, R.id.rv_gift, "rose");
        host.tap(R.id.tv_chat_give);
        waitText(host, "You don't have enough diamonds to send this gift");
        assertEquals(28, servers.api.diamonds(uid));
        host.screenshot("room_gift_not_enough");
        host.tap(R.id.tv_left_button);
        // a tap above the panel closes it
        host.tap(R.id.gift_panel_root);
        assertTrue(host.runUntil(() -> host.find(R.id.gift_panel_root) == null, 5000));

        // half a minute into the room (the main thread's clock moved on) the first-charge
        // offer shows; its pack is ordered and, as every payment here, stays unpaid at the billing stand-in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(host.runUntil(() -> host.find(R.id.first_charge) != null, 5000));
        host.tap(R.id.first_charge);
        assertTrue(host.runUntil(() -> host.find(R.id.tv_sure) != null, 5000));
        host.tap(R.id.tv_sure);
        waitText(host, "Billing service unavailable on device.");
        assertTrue(servers.api.requests.contains("/firstcharge/recharge.html"));
        assertEquals(28, servers.api.diamonds(uid));
        host.screenshot("room_first_charge_unpaid");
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
        assertTrue(host.runUntil(() -> whollyShown(host.find(R.id.gift_panel)), 5000));
        host.tap(R.id.tv_bagGift);
        waitText(host, "x2");
        host.screenshot("room_bag_gifts");
        // the worded way back to the gifts, and into the bag again
        tapText("Gifts");
        assertTrue(host.runUntil(() -> host.find(R.id.tv_bagGift) != null && host.find(R.id.iv_back) == null
                && textIn(host.find(R.id.rv_gift)).contains("clover") && !textIn(host.find(R.id.rv_gift)).contains("x2"), 10000));
        host.screenshot("room_bag_back_to_gifts");
        host.tap(R.id.tv_bagGift);
        waitText(host, "x2");
        tapRow(host, R.id.rv_gift, "clover");
        host.tap(R.id.tv_chat_give);
        waitText(host, "x1");
        assertTrue(host.runUntil(() -> host.find(R.id.comboText) != null, 5000));
        host.tap(R.id.comboText);
        // the last one sent, the panel closes; opened again, the bag is empty
        assertTrue(host.runUntil(() -> servers.api.charm(anchor.uid) == 40 && host.find(R.id.gift_panel_root) == null, 10000));
        host.tap(R.id.img_gift);
        assertTrue(host.runUntil(() -> whollyShown(host.find(R.id.gift_panel)), 5000));
        host.tap(R.id.tv_bagGift);
        waitText(host, "Your bag is empty");

        host.tap(R.id.tv_bag_recorder);
        assertTrue(host.runUntil(() -> host.shows("BackPackFragment"), 10000));
        // the consumed records' tab loads its page from the web host
        tapText("Used");
        assertTrue(host.runUntil(() -> shownPageUrl((ViewPager) host.find(R.id.backpack_viewPager)).contains(WebUrl.URL_BACKPACK_CONSUME), 10000));
        host.screenshot("bag_records");
        host.tap(R.id.backpack_back_btn);
        assertTrue(host.runUntil(() -> !host.shows("BackPackFragment") && host.find(R.id.tv_bag_recorder) != null, 10000));
    }

    /** The room's older gift dialog: its count list may offer the other amount, whose row opens the count input. */
    @Test
    public void theOtherAmountRowOpensTheCountInput() {
        android.app.Activity activity = host.launch();
        String other = activity.getString(R.string.room_gift_num_other);
        boolean[] input = {false};
        SendGiftNumPopupWindow counts = new SendGiftNumPopupWindow(activity, 1);
        counts.setCallback(new SendGiftNumPopupWindow.GiftNumCallback() {
            @Override public void setGiftNumber(String numStr) { }
            @Override public void showInputGiftNumView() { input[0] = true; }
        });
        assertTrue(counts.setGiftNumbers(java.util.Arrays.asList("10", other)));
        counts.show();
        tapText(other);
        assertTrue(input[0]);
    }

    private static boolean whollyShown(View v) {
        android.graphics.Rect shown = new android.graphics.Rect();
        return v != null && v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight();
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
