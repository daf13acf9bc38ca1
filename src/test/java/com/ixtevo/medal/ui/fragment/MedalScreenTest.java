package com.ixtevo.medal.ui.fragment;

import static com.ixnetor.community.WalletScreens.account;
import static com.ixnetor.community.WalletScreens.ask;
import static com.ixnetor.community.WalletScreens.login;
import static com.ixnetor.community.WalletScreens.openMine;
import static com.ixnetor.community.WalletScreens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
 * My medal wall (Mine tab) shows a medal I earned with its details, and its wear page puts
 * it on in the first free place, where it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MedalScreenTest {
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
    public void anEarnedMedalShowsItsDetailsAndIsWorn() throws Exception {
        StandIns servers = StandIns.start();
        servers.api.seedMedal(5001, "Popular", "fans", 1);
        int star = account(servers, "13800005001", "star", 0);
        int fan = account(servers, "13800005002", "fan", 0);
        // The like is sent before login, so the star's medal wall already has it behind it when
        // the wall first loads.
        ask(servers, fan, "/room/like.html", "roomId", String.valueOf(star));
        login(host, servers, star);
        openMine(host, R.id.item_medal_wall, "MedalWallFragment");
        waitText(host, "Popular");

        // The rows can be bound after the medal's text appears, so waiting for a child keeps
        // getChildAt(0) below from returning null.
        assertTrue(host.runUntil(() -> ((RecyclerView) host.find(R.id.recycler_medal_wall)).getChildCount() > 0, 5000));
        // The tap goes to the first row's inner view, and the waits below show that it opens that
        // medal's details.
        host.tap(((ViewGroup) ((RecyclerView) host.find(R.id.recycler_medal_wall)).getChildAt(0)).getChildAt(0));
        waitText(host, "Reach 1 fans");
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy.MM.dd", java.util.Locale.ENGLISH);
        long now = System.currentTimeMillis();
        waitText(host, day.format(now) + " earned");
        // The validity date is 30 days after today: 30 * 86400000 ms is 2,592,000,000, which is
        // past int's range, so the literal is a long.
        waitText(host, "Validity: " + day.format(now + 30 * 86400000L));
        host.screenshot("medal_details");
        host.tap(R.id.medal_wall_detail);

        host.tap(R.id.tv_medal_wall_wear);
        assertTrue(host.runUntil(() -> host.shows("MedalWearFragment") && host.find(R.id.tv_wear_medal) != null, 10000));
        host.tap(R.id.tv_wear_medal);
        assertTrue(host.runUntil(() -> host.find(R.id.tv_yes) != null, 5000));
        host.screenshot("medal_wear");
        host.tap(R.id.tv_yes);
        assertTrue(host.runUntil(() -> servers.api.requests.contains("/medal/wear.html"), 10000));
        // worn: the first slot shows it, and its row offers to take it off
        waitText(host, "Take off");
        assertTrue(host.runUntil(() -> {
            // Slot 0 of the current-adorn list must carry the medal's name and also be on screen,
            // not just bound.
            TextView slot = ((RecyclerView) host.find(R.id.recycler_current_adorn)).getChildAt(0).findViewById(R.id.tv_medal_name);
            return "Popular".equals(slot.getText().toString()) && host.sees(slot);
        }, 5000));
        host.screenshot("medal_worn");
        // The server agrees: the first entry in the worn list has the seeded mid 5001.
        assertEquals(5001, ask(servers, star, "/medal/getAlreadyWornList.html").getAsJsonArray("result").get(0).getAsJsonObject().get("mid").getAsInt());
        // each page's worded Back leaves it once: the wall, then the Mine tab
        host.tapText("Back");
        assertTrue(host.runUntil(() -> host.shows("MedalWallFragment") && !host.shows("MedalWearFragment"), 10000));
        host.tapText("Back");
        assertTrue(host.runUntil(() -> host.shows("MyInfoFragment") && !host.shows("MedalWallFragment"), 10000));
        // Half a second later Mine is still shown, so the second Back did not go on to leave a
        // further page.
        host.runFor(500);
        assertTrue(host.shows("MyInfoFragment"));
    }
}
