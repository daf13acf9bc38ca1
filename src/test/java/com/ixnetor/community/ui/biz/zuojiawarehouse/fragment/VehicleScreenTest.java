/*
 * Drives the app under Robolectric on a fixed 360x640dp xhdpi screen: a seeded vehicle is given to
 * a new account, the user signs in and opens the vehicle list from the Mine tab, and a tap on the
 * first row should send the change-vehicle request and relabel the row "In use". One AppHost
 * serves each test and is closed after it, while the StandIns servers started inside the test are
 * stopped once after the whole class.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.fragment;

import static com.ixnetor.community.WalletScreens.account;
import static com.ixnetor.community.WalletScreens.login;
import static com.ixnetor.community.WalletScreens.openMine;
import static com.ixnetor.community.WalletScreens.tapRow;
import static com.ixnetor.community.WalletScreens.waitText;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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

/** A vehicle I was given is in my vehicles (Mine tab), offered for use; a tap puts it in use. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VehicleScreenTest {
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
    public void aGivenVehicleIsPutInUseFromItsRow() throws Exception {
        StandIns servers = StandIns.start();
        // The vehicle id 5101 seeded here must be the same one handed to the account below, or the
        // list would show nothing to use.
        servers.api.seedVehicle(5101, "Sports car");
        int uid = account(servers, "13800005101", "rider", 0);
        servers.api.giveVehicle(uid, 5101, 7);
        login(host, servers, uid);
        openMine(host, R.id.item_zuojia, "ZuojiaWarehouseFragment");
        waitText(host, "Sports car");
        assertTrue(host.visibleTexts().contains("Use"));

        tapRow(host, R.id.rcv_list, 0);
        // The tap's result arrives after a server round trip, so this polls for up to 10000 ms
        // until the selected-state view exists before checking the request and its label.
        assertTrue(host.runUntil(() -> host.find(R.id.yiv_select) != null, 10000));
        // The server's request log proves the row tap actually reached the change-vehicle
        // endpoint, not just a local relabel.
        assertTrue(servers.api.requests.contains("/zone/changevehicle.html"));
        assertTrue(((TextView) host.find(R.id.yiv_select)).getText().toString().equals("In use"));
        host.screenshot("vehicle_in_use");
    }
}
