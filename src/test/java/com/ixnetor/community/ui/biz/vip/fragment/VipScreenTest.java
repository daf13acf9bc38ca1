/*
 * Walks the VIP page from the Mine tab. It seeds two offers: 4201 (30 days for 300, whose dialog
 * reads monthly) and 4202 (90 days for 800), for an account holding 500 diamonds. The privileges
 * web panel must load the first level's page, cover the privileges row, and close. The 90-day
 * offer is refused and the balance stays 500. The 30-day offer is bought and leaves 200.
 * Cancelling the renewal later reaches the server without changing the balance. Dialogs are
 * confirmed with tv_right_button and dismissed with tv_left_button.
 */
package com.ixnetor.community.ui.biz.vip.fragment;

import static com.ixnetor.community.WalletScreens.account;
import static com.ixnetor.community.WalletScreens.login;
import static com.ixnetor.community.WalletScreens.openMine;
import static com.ixnetor.community.WalletScreens.tapRow;
import static com.ixnetor.community.WalletScreens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;
import com.ixtevo.webview.fragment.YzWebView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the Mine tab's VIP row, the privileges show in a panel over the page, an offer too
 * dear is refused and sends the user to top up, a monthly VIP is bought with diamonds, and then its
 * first row cancels the monthly renewal.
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
    public void monthlyVipIsBoughtWithDiamondsThenItsRenewalCancelled() throws Exception {
        StandIns servers = StandIns.start();
        servers.api.seedVipOffer(4201, 30, 300, true);
        servers.api.seedVipOffer(4202, 90, 800);
        // 500 diamonds cover the 300 offer but not the 800 one, which gives the refusal and the
        // purchase below.
        int uid = account(servers, "13800004201", "member", 500);
        login(host, servers, uid);
        openMine(host, R.id.item_vip, "NewVipFragment");
        waitText(host, "You are not a VIP yet");

        // the privileges: their panel over the page shows the first level's page, and closes
        host.tap(R.id.tv_vip_power);
        assertTrue(host.runUntil(() -> host.find(R.id.web_view_vip_power) != null, 5000));
        String page = shadowOf(((YzWebView) host.find(R.id.web_view_vip_power)).webView).getLastLoadedUrl();
        // order=1 selects the first level's description page.
        assertTrue(page, page.contains("/vip/vipDescription.html?order=1"));
        android.graphics.Rect panel = new android.graphics.Rect(), row = new android.graphics.Rect();
        host.find(R.id.web_view_vip_power).getGlobalVisibleRect(panel);
        host.find(R.id.tv_vip_power).getGlobalVisibleRect(row);
        // The panel counts as over the page when its visible rectangle contains the centre point
        // of the row it was opened from.
        assertTrue("the panel is not over the page", panel.contains(row.centerX(), row.centerY()));
        host.screenshot("vip_privileges");
        host.tap(R.id.vip_power_desc_close);
        // Waits until the panel is gone and the open button is back before tapping it.
        assertTrue(host.runUntil(() -> host.find(R.id.web_view_vip_power) == null && host.find(R.id.btn_open_vip) != null, 5000));

        host.tap(R.id.btn_open_vip);
        // Row index 1 is the second seeded offer, 90 days for 800, which costs more than the 500
        // held.
        tapRow(host, R.id.new_vip_prices, 1);
        waitText(host, "Buy 90 days for 800 gems?");
        host.screenshot("vip_buy_dialog");
        host.tap(R.id.tv_right_button);
        waitText(host, "don't have enough gems");
        host.screenshot("vip_not_enough");
        // A refused purchase takes nothing from the balance.
        assertEquals(500, servers.api.diamonds(uid));
        host.tap(R.id.tv_left_button);

        tapRow(host, R.id.new_vip_prices, 0);
        waitText(host, "Buy 30 days, monthly for 300 gems?");
        host.tap(R.id.tv_right_button);
        waitText(host, "You are now 30 days, monthly");
        host.screenshot("vip_bought");
        host.tap(R.id.tv_right_button);
        // 500 - 300 = 200 after the monthly purchase.
        assertEquals(200, servers.api.diamonds(uid));
        waitText(host, "VIP until");

        // now a member renewing monthly: the first row cancels the renewal
        host.runFor(500);
        // For a member, the same button opens a view with btn_cancel, and row 0 now offers to
        // cancel the renewal instead of buying.
        host.tap(R.id.btn_open_vip);
        assertTrue(host.runUntil(() -> host.find(R.id.btn_cancel) != null, 5000));
        tapRow(host, R.id.new_vip_prices, 0);
        waitText(host, "Cancel your monthly VIP renewal?");
        host.tap(R.id.tv_right_button);
        waitText(host, "Monthly renewal cancelled; VIP ends on");
        host.screenshot("vip_renewal_cancelled");
        assertTrue(servers.api.requests.contains("/vip/cancelrenewal.html"));
        // Cancelling the renewal charges nothing, so the balance stays at 200.
        assertEquals(200, servers.api.diamonds(uid));
    }
}
