/*
 * Has one account send another a gift seeded at 30 over HTTP, logs the receiver in and opens the
 * exchange page from the gem store. The page must show the 30 firefly bonds at once and offer 3
 * diamonds for 30 bonds. Tapping that rate leaves 0 bonds and 3 diamonds, both on screen and on
 * the server. Tapping it again brings the not-enough toast and leaves the balance unchanged.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import static com.ixnetor.community.WalletScreens.account;
import static com.ixnetor.community.WalletScreens.ask;
import static com.ixnetor.community.WalletScreens.login;
import static com.ixnetor.community.WalletScreens.openMine;
import static com.ixnetor.community.WalletScreens.waitText;
import static com.ixnetor.community.WalletScreens.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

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
 * Fireflies earned from a gift show on the exchange page (from the gem store) as soon as it
 * opens, and one of its rates turns them into diamonds; the next exchange is refused as too few.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExchangeScreenTest {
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
    public void earnedFirefliesBuyDiamondsOnce() throws Exception {
        StandIns servers = StandIns.start();
        servers.api.seedGift(4401, "rose", 30, 0);
        int earner = account(servers, "13800004401", "earner", 0);
        int giver = account(servers, "13800004402", "giver", 30);
        // The send must answer code 1; the giver's 30 covers exactly one gift at 30.
        assertEquals(1, ask(servers, giver, "/gift/sendIm.html", "toUid", String.valueOf(earner), "gid", "4401").get("code").getAsInt());

        login(host, servers, earner);
        openMine(host, R.id.item_diamond_account, "BuyGemStoneFragment");
        host.tap(R.id.ll_exchange);
        assertTrue(host.runUntil(() -> host.shows("ExchangeGemStoneFragment"), 10000));
        waitText(host, "Firefly bonds: 30");
        waitText(host, "3 diamonds for 30 bonds");

        // The same list reference is tapped twice below, and its first child is the 30-bond rate.
        ListView rates = (ListView) host.find(R.id.list_exchange_price);
        host.tap(rates.getChildAt(0));
        waitText(host, "Firefly bonds: 0");
        waitText(host, "Diamonds: 3");
        host.screenshot("exchange_done");
        assertEquals(3, servers.api.diamonds(earner));

        host.tap(rates.getChildAt(0));
        waitToast(host, "not enough fireflies");
        // Still 3, so the refused exchange changed nothing on the server.
        assertEquals(3, servers.api.diamonds(earner));
    }
}
