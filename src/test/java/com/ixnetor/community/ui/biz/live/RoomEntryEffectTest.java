package com.ixnetor.community.ui.biz.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixnetor.community.R;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.resource.entity.GiftWebpResource;

import java.io.File;
import java.security.MessageDigest;
import java.util.HexFormat;

import org.junit.Test;

/**
 * A user entering the room on a vehicle shows its entry effect to the viewer; a big gift its full-screen effect, and
 * in the other rooms its banner.
 */
public class RoomEntryEffectTest extends RoomScreenTest {

    @Test
    public void vehicleEntry() throws Exception {
        servers.api.seedVehicle(31, "red car");
        OtherUser anchor = anchor("13800001901", "anchor19");
        OtherUser rider = other("13800001902", "rider19", 0);
        servers.api.giveVehicle(rider.uid, 31, 7);
        assertEquals(1, rider.call("/zone/changevehicle.html", "mid", 31).get("code").getAsInt());
        launchAndLogin("13800001903", "viewer19", 0);
        enterRoom(anchor);
        rider.call("/live/enterRoom.html", "roomId", anchor.uid);
        // the entry bar slides through the room with who came on what (and waits hidden for the next)
        assertTrue(host.runUntil(() -> {
            View bar = host.find(R.id.view_zuojia_enter);
            android.graphics.Rect seen = new android.graphics.Rect();
            return bar != null && textIn(bar).contains("rider19 entered on red car") && bar.getGlobalVisibleRect(seen) && seen.width() == bar.getWidth();
        }, 10000));
        host.screenshot("vehicle-entry");
    }

    /** A big gift given in the room plays its full-screen effect, downloaded from the resource list as the viewer came in. */
    @Test
    public void bigGiftEffect() throws Exception {
        servers.api.seedGift(32, "castle", 500, 3);
        byte[] webp = effectWebp();
        servers.api.seedGiftEffect(32, webp);
        OtherUser anchor = anchor("13800001911", "anchor19b");
        OtherUser fan = other("13800001912", "fan19b", 1000);
        launchAndLogin("13800001913", "viewer19b", 0);
        enterRoom(anchor);
        GiftWebpResource effect = new GiftWebpResource();
        effect.setDarkMd5(HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(webp)));
        assertTrue(host.runUntil(() -> new File(effect.getDownloadPath()).length() == webp.length, 20000));
        fan.call("/gift/send.html", "fid", anchor.uid, "gift", 32, "num", 1);
        // the effect plays over the room with who gave what; its view is handed the downloaded file (Fresco's decoding is
        // native and can't run in this host, so no frame is drawn)
        assertTrue(host.runUntil(() -> textIn(host.find(R.id.user_bar)).matches("(?s).*fan19b.*castle.*"), 20000));
        View view = host.find(R.id.fresco_view);
        assertTrue(view != null && String.valueOf(((SimpleDraweeView) view).getController()).contains("file://" + effect.getDownloadPath()));
    }

    /** A big gift given in another room is announced in this one: a banner slides through with who gave whom what. */
    @Test
    public void bigGiftInAnotherRoomShowsBanner() throws Exception {
        servers.api.seedGift(33, "rocket", 800, 3);
        servers.api.seedGiftEffect(33, effectWebp());
        OtherUser here = anchor("13800001921", "anchor19c");
        OtherUser there = anchor("13800001922", "anchor19d");
        OtherUser fan = other("13800001923", "fan19c", 1000);
        launchAndLogin("13800001924", "viewer19c", 0);
        // the room from the home list
        tapText("anchor19c");
        assertTrue(host.runUntil(() -> host.shows("ViewerFragment") && servers.socket.inRoom(me, here.uid), 20000));
        // the fan's phone is of the viewer's language area, where the broadcast is for
        int area = AccountInfoUtils.getLareaForRegisterLanguage();
        fan.call("/live/enterRoom.html", "roomId", there.uid, "larea", area);
        assertEquals(1, fan.call("/gift/send.html", "fid", there.uid, "gift", 33, "num", 1, "larea", area).get("code").getAsInt());
        // the banner slides in over the room with who gave whom what
        View banner = host.find(R.id.live_root).findViewById(R.id.global_gift_animation_view);
        assertTrue(host.runUntil(() -> textIn(banner).contains("fan19c gave anchor19d 1 rocket")
                && banner.findViewById(R.id.linear_gift_details).getTranslationX() < banner.getWidth() / 2f, 20000));
    }

    private byte[] effectWebp() throws java.io.IOException {
        try (java.io.InputStream in = getClass().getResourceAsStream("gift_effect.webp")) {
            return in.readAllBytes();
        }
    }
}
