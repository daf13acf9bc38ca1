package com.ixnetor.community.ui.biz.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.community.R;

import org.junit.Test;

/** Job 19: a user entering the room on a vehicle shows its entry effect to the viewer. */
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

    /** The texts a view holds, shown or not. */
    private static String anyText(View v) {
        StringBuilder all = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(anyText(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }
}
