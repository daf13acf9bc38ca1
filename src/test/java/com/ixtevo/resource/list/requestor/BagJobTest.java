package com.ixtevo.resource.list.requestor;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestApp;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.constant.NetRespConstants;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.net.HttpUtils;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.gift.dialog.net.GiftDialogHttpUtils;
import com.ixtevo.resource.entity.RespBagGiftList;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Bag gifts as BagGiftListRequestor lists them and LiveGiftPanelHelper sends them: counted down, refused past the count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestApp.class)
public class BagJobTest {

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void bagGiftsAreSentUntilNoneAreLeft() {
        StandIns servers = StandIns.start();
        int uid = servers.api.seedAccount("86", "13800000171", "pw", "bagger", 0);
        int to = servers.api.seedAccount("86", "13800000172", "pw", "taker", 0);
        servers.api.seedGift(11, "star", 20, 0);
        servers.api.giveBagGift(uid, 11, 2);
        RespLogin login = HttpUtils.login("86", "13800000171", "pw").observable().blockingFirst();
        AccountInfoUtils.setCurrentAccount(login.uid, login.token, null);

        RespBagGiftList bag = com.ixtevo.hot.data.HttpUtils.requestBagGiftList().observable().blockingFirst();
        assertEquals(11, bag.getList().get(0).getGid());
        assertEquals(2, bag.getList().get(0).total);
        assertEquals(1, GiftDialogHttpUtils.INSTANCE.requestSendBagGift(to, 11, 1).observable().blockingFirst().cv.inventory);
        assertEquals(NetRespConstants.CODE_BAG_GIFT_NOT_ENOUGH, GiftDialogHttpUtils.INSTANCE.requestSendBagGift(to, 11, 2).observable().blockingFirst().code);
        assertEquals(-1, GiftDialogHttpUtils.INSTANCE.requestSendBagGift(to, 11, 1).observable().blockingFirst().cv.inventory);
        assertEquals(0, com.ixtevo.hot.data.HttpUtils.requestBagGiftList().observable().blockingFirst().getList().size());
    }
}
