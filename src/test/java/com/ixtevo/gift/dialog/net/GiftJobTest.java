package com.ixtevo.gift.dialog.net;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestApp;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.constant.NetRespConstants;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.net.HttpUtils;
import com.ixtevo.center.data.AccountInfoUtils;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A gift in a private chat, sent as SingleChatGiftSender does: paid with gems, refused when too few. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestApp.class)
public class GiftJobTest {

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void chatGiftIsPaidWithGemsAndRefusedWhenTooFew() {
        StandIns servers = StandIns.start();
        int from = servers.api.seedAccount("86", "13800000047", "pw", "giver", 50);
        int to = servers.api.seedAccount("86", "13800000048", "pw", "taker", 0);
        servers.api.seedGift(9, "rose", 30, 0);
        RespLogin login = HttpUtils.login("86", "13800000047", "pw").observable().blockingFirst();
        AccountInfoUtils.setCurrentAccount(login.uid, login.token, null);

        assertEquals(1, GiftDialogHttpUtils.INSTANCE.requestSingleChatSendGift(to, 9, null).observable().blockingFirst().code);
        assertEquals(20, servers.api.diamonds(from));
        assertEquals(NetRespConstants.CODE_NOT_ENOUGH_DIAMONDS,
                GiftDialogHttpUtils.INSTANCE.requestSingleChatSendGift(to, 9, null).observable().blockingFirst().code);
        assertEquals(20, servers.api.diamonds(from));
    }
}
