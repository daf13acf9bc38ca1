/*
 * Seeds server-side state for a second account, then starts YzService with its after-login action
 * and waits until the local managers hold that state. Local values are first made to differ from
 * the server's. The balance is changed only on the server, and the stranger-message flag is
 * cleared locally after the server was told. Each assertion can therefore pass only if the service
 * fetched the value.
 */
package com.ixnetor.community.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.settings.model.SettingModel;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.center.data.SettingManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * YzService's work after login (as AppProvider starts it) brings what the server has into
 * the app: the account (sync me), the privacy config, the friends; and adds the customer service chat.
 */
public class AfterLoginJobTest extends JobTestBase {

    @Test
    public void afterLoginTheAppHoldsWhatTheServerHas() throws InterruptedException {
        StandIns servers = StandIns.start();
        int friend = signIn("13800000592", "pal", 0);
        int me = servers.api.seedAccount("86", "13800000591", "pw", "me", 0);
        // The friend request goes from the friend to me; after switching to me and signing in, it
        // is accepted, so the server holds the friendship before the service runs.
        HttpUtils.sendRequestOfAddFriend(String.valueOf(me), String.valueOf(friend), "hi").observable().blockingFirst();
        switchTo(String.valueOf(me));
        signIn("13800000591");
        HttpUtils.handleRequestOfAddFriend(String.valueOf(friend), "1", "", "").observable().blockingFirst();
        new SettingModel().requestSetStrangerMessage(0).observable().blockingFirst();
        // Set only on the server, so 77 diamonds locally can come only from the service's account
        // sync.
        servers.api.setBalance(me, 77, 0);
        // Cleared locally after the server was told, so reading true afterwards shows the privacy
        // config was fetched.
        SettingManager.getInstance().setReceiveStrangerMessage(false);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), YzService.class)
                .setAction(YzService.ACTION_SERVICE_START_AFTER_LOGIN);
        Robolectric.buildService(YzService.class, start).create().startCommand(0, 1);
        // Polls up to 250 rounds of 20 ms, draining the main looper each time, until all three
        // synced values hold; the asserts below then show which one is missing.
        for (int i = 0; i < 250 && !(FriendManager.getInstance().isYourFriend(String.valueOf(friend))
                && AccountInfoUtils.getCurrentUser() != null && AccountInfoUtils.getCurrentUser().diamond == 77
                && SettingManager.getInstance().isReceiveStrangerMessage()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(FriendManager.getInstance().isYourFriend(String.valueOf(friend)));
        assertEquals(77, AccountInfoUtils.getCurrentUser().diamond);
        assertTrue(SettingManager.getInstance().isReceiveStrangerMessage());
        // This recent chat entry is not seeded anywhere in the test, so only the service's work
        // can create it.
        assertNotNull(RecentChatManager.getInstance().getRecentChat(21, "1000"));
    }
}
