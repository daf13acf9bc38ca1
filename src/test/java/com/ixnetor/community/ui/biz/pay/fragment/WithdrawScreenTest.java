/*
 * Drives the app as an earner: seeds a gift, creates an earner with 0 and a giver with 30, and
 * sends gift 4501 from the giver to the earner. The earner then logs in and opens the withdraw row
 * from the Mine tab. The test checks that the shown balance is 30, waits for the cash button to be
 * enabled, taps it and reads the URL the web view last loaded.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import static com.ixnetor.community.WalletScreens.account;
import static com.ixnetor.community.WalletScreens.ask;
import static com.ixnetor.community.WalletScreens.login;
import static com.ixnetor.community.WalletScreens.openMine;
import static com.ixnetor.community.WalletScreens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;
import com.ixtevo.constants.WebUrl;
import com.ixtevo.webview.fragment.WebViewFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A user who earned fireflies gets the Mine tab's withdraw row; its page shows them and,
 * once the withdraw account has come back, opens the cash withdrawal page of the web host.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WithdrawScreenTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own AppHost, which closeApp
     * closes afterwards.
     */
    private final AppHost host = new AppHost();

    @After
    public void closeApp() {
        host.close();
    }

    @AfterClass
    public static void stopServers() {
        // Runs once after the whole class, because the servers from StandIns.start() are shared
        // across tests, unlike the host.
        StandIns.stop();
    }

    @Test
    public void earnedFirefliesOpenTheCashWithdrawal() throws Exception {
        StandIns servers = StandIns.start();
        servers.api.seedGift(4501, "rose", 30, 3);
        int earner = account(servers, "13800004501", "earner", 0);
        int giver = account(servers, "13800004502", "giver", 30);
        // The gift is sent before the earner logs in, so the withdraw page can show the 30 that
        // the balance assertion expects.
        ask(servers, giver, "/gift/sendIm.html", "toUid", String.valueOf(earner), "gid", "4501");
        login(host, servers, earner);
        openMine(host, R.id.item_firefly_withdraw, "FireflyWithdrawFragment");
        assertEquals("30", ((TextView) host.find(R.id.tv_firefly_balance)).getText().toString());

        // The cash button starts disabled; runUntil returns false if it isn't enabled within 10000
        // ms, and the assertion then fails.
        assertTrue(host.runUntil(() -> host.find(R.id.tv_firefly_cash).isEnabled(), 10000));
        host.screenshot("withdraw");
        host.tap(R.id.tv_firefly_cash);
        assertTrue(host.runUntil(() -> host.shows("WebViewFragment"), 10000));
        // The top fragment is cast to WebViewFragment, and its inner webView is shadowed to read
        // the last URL it loaded.
        String url = shadowOf(((WebViewFragment) top(host)).webView.webView).getLastLoadedUrl();
        // Uses startsWith, so anything after the withdraw path still passes; on failure, the
        // message prints the actual URL.
        assertTrue(url, url.startsWith(servers.api.getBaseUrl() + WebUrl.URL_YINGHUO_WITHDRAW_CASH_NEW));
    }
}
