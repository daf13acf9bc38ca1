package com.ixnetor.community.ui.biz.vip.fragment;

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
 * Job 42: from the Mine tab's VIP row, an offer too dear is refused and sends the user to top up,
 * a monthly VIP is bought with diamonds, and then its first row cancels the monthly renewal.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VipScreenTest {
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
    public void monthlyVipIsBoughtWithDiamondsThenItsRenewalCancelled() {
        StandIns servers = StandIns.start();
        servers.api.seedVipOffer(4201, 30, 300, true);
        servers.api.seedVipOffer(4202, 90, 800);
        int uid = account(servers, "13800004201", "member", 500);
        login(host, servers, uid);
        openMine(host, R.id.item_vip, "NewVipFragment");
        waitText(host, "You are not a VIP yet");

        host.tap(R.id.btn_open_vip);
        tapRow(host, R.id.new_vip_prices, 1);
        waitText(host, "Buy 90 days for 800 gems?");
        host.tap(R.id.tv_right_button);
        waitText(host, "don't have enough gems");
        assertEquals(500, servers.api.diamonds(uid));
        host.tap(R.id.tv_left_button);

        tapRow(host, R.id.new_vip_prices, 0);
        waitText(host, "Buy 30 days, monthly for 300 gems?");
        host.tap(R.id.tv_right_button);
        waitText(host, "You are now 30 days, monthly");
        assertEquals(200, servers.api.diamonds(uid));
        waitText(host, "VIP until");

        // now a member renewing monthly: the first row cancels the renewal
        host.runFor(500);
        host.tap(R.id.btn_open_vip);
        tapRow(host, R.id.new_vip_prices, 0);
        assertTrue(host.find(R.id.btn_cancel) != null);
        waitText(host, "Cancel your monthly VIP renewal?");
        host.tap(R.id.tv_right_button);
        waitText(host, "Monthly renewal cancelled; VIP ends on");
        assertTrue(servers.api.requests.contains("/vip/cancelrenewal.html"));
        assertEquals(200, servers.api.diamonds(uid));
    }
}
