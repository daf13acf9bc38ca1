package com.ixnetor.community.ui.biz.pay.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.biz.ExchangeGemstonePriceEntity;
import com.ixnetor.community.entity.net.ExchangeGemstoneEntity;
import com.ixtevo.gift.dialog.net.GiftDialogHttpUtils;

import org.junit.Test;

/** Fireflies earned from a gift exchanged for gems through ExchangeGemStoneModel, as its presenter asks. */
public class ExchangeJobTest extends JobTestBase {

    @Test
    public void earnedFirefliesBuyGemsOnce() {
        StandIns servers = StandIns.start();
        int taker = servers.api.seedAccount("86", "13800000045", "pw", "taker", 0);
        servers.api.seedGift(9, "rose", 30, 0);
        signIn("13800000044", "giver", 30);
        GiftDialogHttpUtils.INSTANCE.requestSingleChatSendGift(taker, 9, null).observable().blockingFirst();
        signIn("13800000045");

        ExchangeGemStoneModel model = new ExchangeGemStoneModel();
        ExchangeGemstonePriceEntity.PriceBean rate = model.requestPrice(null).observable().blockingFirst().list.get(0);
        ExchangeGemstoneEntity done = model.requestExchangeGemstone(rate.price, "android").observable().blockingFirst();
        assertEquals(1, done.code);
        assertEquals(rate.gem, done.getDiamond());
        assertEquals(0, done.getActivebonds());
        assertNotEquals(1, model.requestExchangeGemstone(rate.price, "android").observable().blockingFirst().code);
        assertEquals(rate.gem, servers.api.diamonds(taker));
    }
}
