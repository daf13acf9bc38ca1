package com.ixnetor.community.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.ixnetor.community.JobTestApp;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.entity.net.pay.YzPayOrderBean;
import com.ixtevo.center.data.AccountInfoUtils;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Top-up: an order is opened, and a Google Play receipt the billing server doesn't confirm adds nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestApp.class)
public class PayJobTest {

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void unconfirmedPurchaseLeavesTheBalance() {
        StandIns servers = StandIns.start();
        int uid = servers.api.seedAccount("86", "13800000043", "pw", "pay", 5);
        RespLogin login = HttpUtils.login("86", "13800000043", "pw").observable().blockingFirst();
        AccountInfoUtils.setCurrentAccount(login.uid, login.token, null);

        YzPayOrderBean order = HttpUtils.requestPay("data").observable().blockingFirst();
        assertEquals(1, order.code);
        assertFalse(order.getOrderId().isEmpty());
        assertNotEquals(1, HttpUtils.googlePayAuthen(order.getOrderId(), "sig", "{}").observable().blockingFirst().code);
        assertEquals(5, servers.api.diamonds(uid));
    }
}
