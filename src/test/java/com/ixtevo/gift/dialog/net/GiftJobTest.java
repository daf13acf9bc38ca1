package com.ixtevo.gift.dialog.net;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.constant.NetRespConstants;

import org.junit.Test;

/** A gift in a private chat, sent as SingleChatGiftSender does: paid with gems, refused when too few. */
public class GiftJobTest extends JobTestBase {

    @Test
    public void chatGiftIsPaidWithGemsAndRefusedWhenTooFew() {
        StandIns servers = StandIns.start();
        int to = servers.api.seedAccount("86", "13800000048", "pw", "taker", 0);
        servers.api.seedGift(9, "rose", 30, 0);
        int from = signIn("13800000047", "giver", 50);

        assertEquals(1, GiftDialogHttpUtils.INSTANCE.requestSingleChatSendGift(to, 9, null).observable().blockingFirst().code);
        assertEquals(20, servers.api.diamonds(from));
        assertEquals(NetRespConstants.CODE_NOT_ENOUGH_DIAMONDS,
                GiftDialogHttpUtils.INSTANCE.requestSingleChatSendGift(to, 9, null).observable().blockingFirst().code);
        assertEquals(20, servers.api.diamonds(from));
    }
}
