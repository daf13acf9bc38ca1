package com.ixtevo.webview.fragment;

import static com.ixnetor.community.WalletScreens.account;
import static com.ixnetor.community.WalletScreens.login;
import static com.ixnetor.community.WalletScreens.openMine;
import static com.ixnetor.community.WalletScreens.top;
import static com.ixnetor.community.WalletScreens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;
import com.ixtevo.constants.WebUrl;
import com.ixtevo.webview.helper.WebViewRPC;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Mine tab's help row opens its H5 page from the web host; the page's script, through
 * the JS bridge, opens the dew page, where gems buy dew, and then closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebPageScreenTest {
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
    public void theHelpPagesScriptOpensTheDewPage() {
        StandIns servers = StandIns.start();
        int uid = account(servers, "13800005601", "reader", 100);
        login(host, servers, uid);
        openMine(host, R.id.item_help, "WebViewFragment");
        WebViewFragment page = (WebViewFragment) top(host);
        String url = shadowOf(page.webView.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(servers.api.getBaseUrl() + WebUrl.URL_HELP));

        WebViewRPC script = (WebViewRPC) shadowOf(page.webView.webView).getJavascriptInterface("ixnetor");
        script.appCollaboration("{\"cid\":12,\"reqCode\":1,\"data\":{\"jumptype\":15}}");
        assertTrue(host.runUntil(() -> host.shows("DewAndGoldFireflyFragment"), 10000));
        waitText(host, "100 dew for 10 diamonds");
        ListView packs = (ListView) host.find(R.id.list_dew_price);
        host.tap(packs.getChildAt(0));
        assertTrue(host.runUntil(() -> host.find(R.id.tv_right_button) != null, 5000));
        host.tap(R.id.tv_right_button);
        assertTrue(host.runUntil(() -> servers.api.chips(uid) == 100, 10000));
        assertEquals(90, servers.api.diamonds(uid));
        waitText(host, "Dew: 100");

        host.tap(R.id.iv_account_back);
        assertTrue(host.runUntil(() -> host.shows("WebViewFragment") && !host.shows("DewAndGoldFireflyFragment"), 10000));
        // the page's close command closes it: my page is back. The bridge takes a call within 300 ms
        // of its last one as a repeated tap and drops it (WebViewRPC.isQuickOnclick); a user's tap
        // on the page comes later than that after the dew page's.
        host.runFor(400);
        script.appCollaboration("{\"cid\":14,\"reqCode\":2,\"data\":{}}");
        assertTrue(host.runUntil(() -> !host.shows("WebViewFragment") && host.find(R.id.item_help) != null, 20000));
    }
}
