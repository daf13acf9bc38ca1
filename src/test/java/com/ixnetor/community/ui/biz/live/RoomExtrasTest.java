package com.ixnetor.community.ui.biz.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetor.community.R;
import com.ixtevo.BuildConfigUtils;
import com.ixtevo.webview.helper.WebViewRPC;

import java.time.Duration;

import org.junit.Test;

/** The room's extras: an operator's activity page over it, its web games from the bottom bar, the first-recharge offer, the send-gift guide. */
public class RoomExtrasTest extends RoomScreenTest {

    @Test
    public void gamesAndFirstRecharge() throws Exception {
        servers.api.seedRoomGame("Lucky wheel", servers.api.getBaseUrl() + "/game/wheel.html");
        OtherUser anchor = anchor("13800001801", "anchor18");
        launchAndLogin("13800001802", "viewer18", 0);
        enterRoom(anchor);
        // the games, from the bottom bar; a game opens in the room's half-screen web view
        host.tap(R.id.iv_bottom_game0);
        assertTrue(showsText("Games"));
        // the dialog asks for its games again as it shows: a row takes taps while its list is laid
        // out (after a refill and before the next layout its position is unknown, and a tap is lost)
        assertTrue(host.runUntil(() -> gameRow("Lucky wheel") != null
                && !((RecyclerView) host.find(R.id.recycle_room_game)).isLayoutRequested(), 20000));
        host.tap(gameRow("Lucky wheel"));
        // (the page's WebView draws nothing in this host and is laid out 0 px: it is read inside the shown web view)
        assertTrue(host.runUntil(() -> host.find(R.id.web_view_half_screen) != null, 20000));
        WebView page = host.find(R.id.web_view_half_screen).findViewById(R.id.view_webView);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith(servers.api.getBaseUrl() + "/game/wheel.html"));
        // the game fills the screen; its page's close button (through the JS bridge) closes it, back to the room
        ((WebViewRPC) shadowOf(page).getJavascriptInterface("ixnetor")).appCollaboration("{\"cid\":14,\"reqCode\":2,\"data\":{}}");
        assertTrue(host.runUntil(() -> host.find(R.id.web_view_half_screen) == null, 10000));

        // half a minute in the room, the first-recharge offer shows on its activity strip; tapped, it offers the pack to buy
        // (by the main thread's clock, from the offer's answer, which a loaded machine may bring late)
        assertTrue(host.runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return host.find(R.id.first_charge) != null;
        }, 20000));
        host.tap(R.id.first_charge);
        assertTrue(showsText("First recharge offer"));
        host.screenshot("first-charge");
        host.tap(R.id.tv_sure);
        assertTrue(host.runUntil(() -> servers.api.requests.contains("/firstcharge/recharge.html"), 10000));
        // the pack is bought through Google Play, whose billing answers unpaid: the app says so, and the user closes each notice
        assertTrue(host.runUntil(() -> billingNotice() != null, 20000));
        assertTrue(host.runUntil(() -> {
            if (billingNotice() != null) {
                host.tap(host.findText("OK"));
            }
            return billingNotice() == null;
        }, 10000));
        // the order's spinner, where it stays up after the unpaid answer: the user closes it with the back key
        if (host.visibleTexts().contains("Creating your order…")) {
            host.back();
        }
        assertTrue(host.runUntil(() -> !host.visibleTexts().contains("Creating your order…") && host.shows("ViewerFragment"), 10000));

        // the operator's activity page over the room, for this app: shown, and (type 1) gone by itself after five seconds
        String act = servers.api.getBaseUrl() + "/act/week.html";
        servers.api.pushRoomPage(anchor.uid, BuildConfigUtils.INSTANCE.getPkg(), 1, 1, act, 0.1f, 0.2f, 0.8f, 0.4f);
        assertTrue(host.runUntil(() -> host.find(R.id.roomPushWebview) != null, 20000));
        String loaded = shadowOf((WebView) host.find(R.id.roomPushWebview).findViewById(R.id.view_webView)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(act));
        assertTrue(host.runUntil(() -> host.find(R.id.roomPushWebview) == null, 20000));
    }

    /** The operator's page for the anchor only (display 0) stays off a viewer's room; one for both (display 1) shows. */
    @Test
    public void anAnchorsPageIsNotShownToViewers() throws Exception {
        OtherUser anchor = anchor("13800001821", "anchor18c");
        launchAndLogin("13800001822", "viewer18c", 0);
        enterRoom(anchor);
        String forAnchor = servers.api.getBaseUrl() + "/act/anchor.html";
        servers.api.pushRoomPage(anchor.uid, BuildConfigUtils.INSTANCE.getPkg(), 0, 0, forAnchor, 0.1f, 0.2f, 0.8f, 0.4f);
        assertFalse(host.runUntil(() -> host.find(R.id.roomPushWebview) != null, 3000));
        String forAll = servers.api.getBaseUrl() + "/act/week.html";
        servers.api.pushRoomPage(anchor.uid, BuildConfigUtils.INSTANCE.getPkg(), 0, 1, forAll, 0.1f, 0.2f, 0.8f, 0.4f);
        assertTrue(host.runUntil(() -> host.find(R.id.roomPushWebview) != null, 20000));
        String loaded = shadowOf((WebView) host.find(R.id.roomPushWebview).findViewById(R.id.view_webView)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(forAll));
        host.screenshot("room-page-for-all");
    }

    /** Ten minutes in a room, a viewer who never recharged is guided to give a gift: the operator's words, on to the gem store. */
    @Test
    public void sendGiftGuide() throws Exception {
        servers.api.setGuidePayTips("Send anchor18b a gift!");
        OtherUser anchor = anchor("13800001811", "anchor18b");
        launchAndLogin("13800001812", "viewer18b", 0);
        enterRoom(anchor);
        // ten minutes by the main thread's clock after the room's right (first charge) is answered, whenever that comes;
        // in steps shorter than the ten seconds the guide stays up
        assertTrue(host.runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return host.visibleTexts().stream().anyMatch(t -> t.contains("Send anchor18b a gift!"));
        }, 40000));
        host.tap(R.id.tv_go_recharge);
        assertTrue(host.runUntil(() -> host.shows("BuyGemStoneFragment"), 20000));
    }

    /** The shown row of the games dialog with this game's name. */
    private View gameRow(String name) {
        RecyclerView list = (RecyclerView) host.find(R.id.recycle_room_game);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (textIn(list.getChildAt(i)).contains(name + "\n")) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private String billingNotice() {
        return host.visibleTexts().stream().filter(t -> t.contains("Billing service unavailable")).findFirst().orElse(null);
    }
}
