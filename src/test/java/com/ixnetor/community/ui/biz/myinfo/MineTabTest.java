/*
 * Seeds a user with 300 and a fan who likes the user's room and sends two gifts, logs in through
 * AppHost, closes the daily sign-in prompt and opens the Mine tab. It checks the figures shown and
 * that copying the ID fills the clipboard. It then taps each row of a table of view IDs and
 * fragment names, waiting for that fragment, for the loading text to clear, and for the page's
 * Back to return to MyInfoFragment before the next row.
 */
package com.ixnetor.community.ui.biz.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The Mine tab shows my page's figures, copies my ID, and its header and rows open their screens (gains and level: RankListTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTabTest {
    /**
     * A fresh host for each test: closeApp shuts it after each one, while the servers are stopped
     * once after the class.
     */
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
    public void mineTabShowsMyFiguresAndItsRowsOpenTheirScreens() throws Exception {
        StandIns servers = StandIns.start();
        servers.api.seedGift(4001, "rose", 25, 1);
        int me = servers.api.seedAccount("86", "13800004001", "secret1", "Mina", 300);
        OtherUser fan = new OtherUser(servers.api, "13800004002", "Fan", 1000);
        fan.ask("/room/like.html", "roomId", me);
        // Two of gift 4001, seeded with 25, are what make num_feather read 50 (2 × 25); the like
        // is what makes fans_count read 1.
        fan.ask("/gift/send.html", "fid", me, "gift", 4001, "num", 2);

        host.launchAndLogin(me, "secret1");
        // the daily sign-in prompt comes over the home screen once a day: closed, as a user does
        assertTrue(host.runUntil(() -> host.find(R.id.daily_title) != null, 20000));
        host.tap(R.id.tv_cancel);
        assertTrue(host.runUntil(() -> host.find(R.id.daily_title) == null, 20000));
        host.tap(R.id.mine);
        assertTrue("mine tab: " + host.visibleTexts(),
                host.runUntil(() -> host.visibleTexts().contains("ID:" + me), 20000));
        assertEquals("Mina", text(R.id.nick_name_tv));
        assertEquals("1", text(R.id.fans_count));
        assertEquals("50", text(R.id.num_feather));
        assertTrue(host.visibleTexts().contains("300"));
        assertNull("the code hides the task row", host.find(R.id.item_task));
        assertNull("a tab has no Back", host.findText("Back"));
        host.screenshot("mine_tab");
        assertTrue(host.tap(R.id.firfly_number_tv_copy));
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("ID:" + me, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Object[][] rows = {
                {R.id.friend_layout, "FriendFragment"}, {R.id.care_layout, "TakeCareContainerFragment"},
                {R.id.fans_layout, "ZoneFenSiListFragment"}, {R.id.right_icon_to_zone, "MyZonePageFragment"},
                {R.id.item_diamond_send, "ZoneDefendRankFragment"}, {R.id.item_help, "WebViewFragment"},
                {R.id.item_vip, "NewVipFragment"}, {R.id.item_diamond_account, "BuyGemStoneFragment"},
                {R.id.item_guard, "MyGuardFragment"}, {R.id.item_zuojia, "ZuojiaWarehouseFragment"},
                {R.id.item_medal_wall, "MedalWallFragment"}, {R.id.item_setting, "SettingFragment"},
                {R.id.item_photo, "ZonePhotoFragment"}, {R.id.item_video, "ZoneVideoFragment"}};
        for (Object[] row : rows) {
            assertTrue(host.tap((Integer) row[0]));
            assertTrue(row[1] + " not opened: " + host.shownFragments(), host.runUntil(() -> host.shows((String) row[1]), 20000));
            // a user goes back once the page has loaded (a loading dialog waits for the page's answer)
            assertTrue(row[1] + " still loading", host.runUntil(() -> !host.visibleTexts().contains(ResourceUtils.getString(R.string.getting_data)), 20000));
            host.screenshot("mine_" + row[1]);
            // the page's own Back (the title bar's word, or the page's back key) leaves it, once
            View back = host.find(R.id.back_btn) != null ? host.find(R.id.back_btn) : host.find(R.id.iv_account_back);
            host.tap(back != null ? back : host.findText("Back"));
            // Both halves are needed, so that the next row's tap lands on the Mine tab and not on
            // the page just left.
            assertTrue(row[1] + " not left", host.runUntil(() -> host.shows("MyInfoFragment") && !host.shows((String) row[1]), 20000));
        }
        // Half a second more guards against a late navigation taking the app off the Mine tab
        // after the last row.
        host.runFor(500);
        assertTrue(host.shows("MyInfoFragment"));
    }

    /**
     * Casts whatever host.find returns, so an ID missing from the screen fails here with an
     * exception rather than an assertion message.
     */
    private String text(int id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
