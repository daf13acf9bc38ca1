package com.ixtevo.gembox.widget;

import static com.ixnetor.community.WalletScreens.ask;
import static com.ixnetor.community.WalletScreens.enterFromHome;
import static com.ixnetor.community.WalletScreens.freshGiftLists;
import static com.ixnetor.community.WalletScreens.tapRow;
import static com.ixnetor.community.WalletScreens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.live.RoomScreenTest;

import org.junit.Before;
import org.junit.Test;

/**
 * Job 48: the gift panel's gem box is sent in a live room for diamonds; another user grabs a share;
 * the send dialog's records and help open over it.
 */
public class GemBoxScreenTest extends RoomScreenTest {

    @Before
    public void freshLists() throws ReflectiveOperationException {
        freshGiftLists();
    }

    @Test
    public void aGemBoxIsSentAndGrabbedByAnother() throws Exception {
        servers.api.seedGift(4801, "Gem box", 0, 6);
        OtherUser anchor = anchor("13800004800", "host");
        OtherUser grabber = other("13800004802", "grabber", 0);
        int uid = launchAndLogin("13800004801", "sender", 1000);
        enterFromHome(host, servers, uid, anchor.uid, "host");

        host.tap(R.id.img_gift);
        waitText(host, "Gem box");
        tapRow(host, R.id.rv_gift, 0);
        host.tap(R.id.tv_chat_give);
        assertTrue(host.runUntil(() -> host.find(R.id.tv_send_box) != null && host.find(R.id.tv_send_box).isEnabled(), 10000));
        host.tap(R.id.tv_send_box);
        assertTrue(host.runUntil(() -> host.find(R.id.tv_confirm) != null, 5000));
        host.tap(R.id.tv_confirm);
        assertTrue(host.runUntil(() -> servers.api.diamonds(uid) == 900, 10000));

        JsonObject boxes = ask(servers, grabber.uid, "/redPacket/getList.html", "roomid", anchor.uid);
        String key = boxes.getAsJsonArray("list").get(0).getAsJsonObject().get("rkey").getAsString();
        long got = ask(servers, grabber.uid, "/redPacket/receive.html", "key", key).get("num").getAsLong();
        assertEquals(got, servers.api.diamonds(grabber.uid));
        assertEquals(1, ask(servers, uid, "/redPacket/getReceiveList.html", "key", key).get("getNum").getAsInt());

        // the records, from the send dialog opened again
        host.tap(R.id.img_gift);
        tapRow(host, R.id.rv_gift, 0);
        host.tap(R.id.tv_chat_give);
        assertTrue(host.runUntil(() -> host.find(R.id.iv_recorder) != null, 10000));
        host.tap(R.id.iv_recorder);
        assertTrue(host.runUntil(() -> host.shownFragments().contains("GemBoxRecordDialogFragment"), 10000));
    }
}
