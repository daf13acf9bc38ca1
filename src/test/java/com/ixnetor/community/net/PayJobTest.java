package com.ixnetor.community.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.net.pay.YzPayOrderBean;

import org.junit.Test;

/** Top-up: an order is opened, and a Google Play receipt the billing server doesn't confirm adds nothing. */
public class PayJobTest extends JobTestBase {

    @Test
    public void unconfirmedPurchaseLeavesTheBalance() {
        StandIns servers = StandIns.start();
        int uid = signIn("13800000043", "pay", 5);

        YzPayOrderBean order = HttpUtils.requestPay("data").observable().blockingFirst();
        assertEquals(1, order.code);
        assertFalse(order.getOrderId().isEmpty());
        assertNotEquals(1, HttpUtils.googlePayAuthen(order.getOrderId(), "sig", "{}").observable().blockingFirst().code);
        assertEquals(5, servers.api.diamonds(uid));
    }
}
