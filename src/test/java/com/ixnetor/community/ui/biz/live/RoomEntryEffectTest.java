package com.ixnetor.community.ui.biz.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixnetor.community.R;
import com.ixtevo.resource.entity.GiftWebpResource;

import java.io.File;
import java.security.MessageDigest;
import java.util.HexFormat;

import org.junit.Test;

/** Job 19: a user entering the room on a vehicle shows its entry effect to the viewer; a big gift its full-screen effect. */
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
        View bar = host.find(R.id.live_root).findViewById(R.id.view_zuojia_enter);
        assertTrue(host.runUntil(() -> anyText(bar).contains("rider19 entered on red car"), 5000));
    }

    /** A big gift given in the room plays its full-screen effect, downloaded from the resource list as the viewer came in. */
    @Test
    public void bigGiftEffect() throws Exception {
        servers.api.seedGift(32, "castle", 500, 3);
        byte[] webp;
        try (java.io.InputStream in = getClass().getResourceAsStream("gift_effect.webp")) {
            webp = in.readAllBytes();
        }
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

    /** The texts a view holds, shown or not. */
    private static String anyText(View v) {
        StringBuilder all = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(anyText(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }
}
