package com.ixtevo.gembox.widget;

import static com.ixnetor.community.WalletScreens.ask;
import static com.ixnetor.community.WalletScreens.enterFromHome;
import static com.ixnetor.community.WalletScreens.tapRow;
import static com.ixnetor.community.WalletScreens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.FadeDrawable;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.gson.JsonObject;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.live.RoomScreenTest;

import org.junit.Test;

/**
 * The gift panel's gem box is sent in a live room for diamonds; another user grabs a share
 * on the phone, the sender a share from the room's box, whose list then counts both; the send
 * dialog's records and help open over it.
 */
public class GemBoxScreenTest extends RoomScreenTest {

    @Test
    public void aGemBoxIsSentAndGrabbed() throws Exception {
        servers.api.seedGift(4801, "Gem box", 0, 6);
        OtherUser anchor = anchor("13800004800", "host");
        OtherUser grabber = other("13800004802", "grabber", 0);
        int uid = launchAndLogin("13800004801", "sender", 1000);
        enterFromHome(host, servers, uid, anchor.uid, "host");

        openSendDialog();
        assertTrue(host.runUntil(() -> host.find(R.id.tv_send_box) != null && host.find(R.id.tv_send_box).isEnabled(), 10000));
        host.screenshot("gem-box-send");
        // the secret word and its New word show on the Secret box tab alone
        assertTrue(host.find(R.id.et_box_command) == null);
        tapText("Secret box");
        assertTrue(host.runUntil(() -> host.find(R.id.et_box_command) != null && host.find(R.id.iv_box_refresh) != null, 10000));
        host.screenshot("gem-box-send-secret");
        tapText("Gem box");
        assertTrue(host.runUntil(() -> host.find(R.id.et_box_command) == null, 10000));
        tapText("Send gem box");
        waitText(host, "Send a Gem box of 100 gems?");
        host.screenshot("gem-box-send-confirm");
        tapText("Confirm");
        assertTrue(host.runUntil(() -> servers.api.diamonds(uid) == 900, 10000));

        JsonObject boxes = ask(servers, grabber.uid, "/redPacket/getList.html", "roomid", anchor.uid);
        String key = boxes.getAsJsonArray("list").get(0).getAsJsonObject().get("rkey").getAsString();
        long got = ask(servers, grabber.uid, "/redPacket/receive.html", "key", key).get("num").getAsLong();
        assertEquals(got, servers.api.diamonds(grabber.uid));

        // the room shows the box (the gift panel, where still up, closed by a tap above it); the sender grabs a share of it too
        if (host.find(R.id.gift_panel_root) != null) {
            host.tap(R.id.gift_panel_root);
        }
        assertTrue(host.runUntil(() -> host.find(R.id.live_box_view) != null && host.find(R.id.gift_panel_root) == null, 10000));
        // this host can't load the image library's native part: while the box shows, its pipeline keeps images in Java buffers
        Fresco.initialize(host.front(), ImagePipelineConfig.newBuilder(host.front()).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build());
        try {
            host.tap(R.id.live_box_view);
            // the grab button's art, its word in it, is drawn
            assertTrue(host.runUntil(() -> host.find(R.id.webp_grab_box) != null && ((SimpleDraweeView) host.find(R.id.webp_grab_box)).getHierarchy().hasImage(), 10000));
            // (it fades in over the frames a phone draws; this host draws none till the screenshot)
            ((FadeDrawable) ((SimpleDraweeView) host.find(R.id.webp_grab_box)).getHierarchy().getTopLevelDrawable().getCurrent()).finishTransitionImmediately();
            host.screenshot("gem-box-dialog");
        } finally {
            Fresco.initialize(host.front());
        }
        host.tap(R.id.webp_grab_box);
        waitText(host, "They have been added to your balance");
        long mine = servers.api.diamonds(uid) - 900;
        assertTrue(mine > 0);
        waitText(host, "You got " + mine + " gems");
        host.screenshot("gem-box-grabbed");
        host.tap(R.id.tv_box_award_detail);
        assertTrue(host.runUntil(() -> textIn(host.find(R.id.tv_box_get_num)).trim().equals("2"), 10000));
        host.screenshot("gem-box-award-list");
        host.tap(R.id.iv_box_close);

        // the records, then the help, from the send dialog opened again
        openSendDialog();
        waitText(host, "Records");
        host.tap(R.id.iv_recorder);
        assertTrue(host.runUntil(() -> host.shownFragments().contains("GemBoxRecordDialogFragment"), 10000));
        waitText(host, "Gem boxes sent");
        host.tap(R.id.back_btn);
        waitText(host, "Help");
        host.tap(R.id.iv_help);
        assertTrue(host.runUntil(() -> host.shownFragments().contains("GemBoxSecondPageDialogFragment"), 10000));
        // (the page's WebView draws nothing in this host and is laid out 0 px: it is read in the help page's window)
        assertTrue(host.runUntil(() -> {
            WebView page = helpPage();
            return page != null && String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("/footseen/Nesting/box/boxExplan.html");
        }, 10000));
    }

    /** The gift panel's gem box, sent: the box's send dialog. */
    private void openSendDialog() {
        host.tap(R.id.img_gift);
        waitText(host, "Gem box");
        // a tap while the panel refills its list as it shows is lost: the user taps the box again
        assertTrue(host.runUntil(() -> {
            tapRow(host, R.id.rv_gift, 0);
            return host.runUntil(() -> host.find(R.id.tv_chat_give) != null, 3000);
        }, 12000));
        host.tap(R.id.tv_chat_give);
    }

    private static WebView helpPage() {
        android.view.WindowManagerGlobal wm = android.view.WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View found = wm.getRootView(name).findViewById(R.id.web_gem_box_record);
            if (found != null && found.isShown()) {
                return found.findViewById(R.id.view_webView);
            }
        }
        return null;
    }
}
