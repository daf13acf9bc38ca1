package com.ixtevo.resource.list.requestor;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.constant.NetRespConstants;
import com.ixnetor.community.net.HttpUtils;
import com.ixtevo.gift.dialog.net.GiftDialogHttpUtils;
import com.ixtevo.resource.entity.RespBagGiftList;

import org.junit.Test;

/** Bag gifts as BagGiftListRequestor lists them and LiveGiftPanelHelper sends them: counted down, refused past the count. */
public class BagJobTest extends JobTestBase {

    @Test
    public void bagGiftsAreSentUntilNoneAreLeft() {
        StandIns servers = StandIns.start();
        int to = servers.api.seedAccount("86", "13800000172", "pw", "taker", 0);
        servers.api.seedGift(11, "star", 20, 0);
        int uid = signIn("13800000171", "bagger", 0);
        servers.api.giveBagGift(uid, 11, 2);

        RespBagGiftList bag = com.ixtevo.hot.data.HttpUtils.requestBagGiftList().observable().blockingFirst();
        assertEquals(11, bag.getList().get(0).getGid());
        assertEquals(2, bag.getList().get(0).total);
        assertEquals(1, GiftDialogHttpUtils.INSTANCE.requestSendBagGift(to, 11, 1).observable().blockingFirst().cv.inventory);
        assertEquals(NetRespConstants.CODE_BAG_GIFT_NOT_ENOUGH, GiftDialogHttpUtils.INSTANCE.requestSendBagGift(to, 11, 2).observable().blockingFirst().code);
        assertEquals(-1, GiftDialogHttpUtils.INSTANCE.requestSendBagGift(to, 11, 1).observable().blockingFirst().cv.inventory);
        assertEquals(0, com.ixtevo.hot.data.HttpUtils.requestBagGiftList().observable().blockingFirst().getList().size());
    }
}
