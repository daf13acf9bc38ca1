package com.ixnetor.community.ui.biz.pay.fragment;

import static com.ixnetor.community.WalletScreens.account;
import static com.ixnetor.community.WalletScreens.login;
import static com.ixnetor.community.WalletScreens.openMine;
import static com.ixnetor.community.WalletScreens.tapRow;
import static com.ixnetor.community.WalletScreens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * The Mine tab's diamonds row opens the gem store with the offers the operator set; a
 * purchase opens an order, goes on to Google Play's billing (the stand-in) and ends unpaid with the
 * app's message, the balance as it was.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyGemsScreenTest {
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
    public void anOfferIsTriedAndStaysUnpaid() throws Exception {
        StandIns servers = StandIns.start();
        servers.api.seedRechargeOffer("gems_100", 100, 10, "0.99");
        servers.api.seedRechargeOffer("gems_600", 600, 90, "4.99");
        int uid = account(servers, "13800004301", "buyer", 5);
        login(host, servers, uid);
        openMine(host, R.id.item_diamond_account, "BuyGemStoneFragment");
        waitText(host, "600");
        waitText(host, "+90 extra");
        waitText(host, "4.99");

        host.screenshot("buy_gems");

        // a phone with Play services: the order goes on to the billing stand-in, which answers unpaid
        tapRow(host, R.id.recycler_view, 1);
        waitText(host, "Billing service unavailable on device.");
        assertTrue(servers.api.requests.contains("/payorder/neworder.html"));
        assertEquals(5, servers.api.diamonds(uid));
        host.screenshot("buy_gems_unpaid");

        // the answer taken (OK): the order's loading dialog has gone too, so the other offer takes a tap
        host.tapText("OK");
        assertTrue(host.runUntil(() -> host.findText("OK") == null && host.findText("Creating your order…") == null, 10000));
        tapRow(host, R.id.recycler_view, 0);
        waitText(host, "Billing service unavailable on device.");
        assertEquals(2, servers.api.requests.stream().filter("/payorder/neworder.html"::equals).count());
        host.screenshot("buy_gems_unpaid_again");
    }
}
