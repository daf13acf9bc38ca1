package com.ixnetor.community.ui.biz.chat.model;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestApp;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.constant.NetRespConstants;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.entity.net.RespPreOrderBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixtevo.center.data.AccountInfoUtils;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A paid call: the callee sets the call price as the settings screen does, the caller opens the
 * order, the callee answers and hangs up through CallModel; the price is paid once, and a caller
 * short of gems is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = JobTestApp.class)
public class CallJobTest {

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    private static RespLogin login(String phone) {
        RespLogin login = HttpUtils.login("86", phone, "pw").observable().blockingFirst();
        AccountInfoUtils.setCurrentAccount(login.uid, login.token, null);
        return login;
    }

    @Test
    public void answeredCallIsPaidAndShortCallerRefused() {
        StandIns servers = StandIns.start();
        int callee = servers.api.seedAccount("86", "13800000025", "pw", "anchor", 0);
        int caller = servers.api.seedAccount("86", "13800000125", "pw", "fan", 50);

        login("13800000025");
        assertEquals(1, HttpUtils.setSingleLiveSwitch(1).observable().blockingFirst().code);
        assertEquals(1, HttpUtils.setSingleLivePrice(30).observable().blockingFirst().code);

        login("13800000125");
        RespPreOrderBean order = HttpUtils.pre_ordrder(caller, callee, 1).observable().blockingFirst();
        assertEquals(1, order.code);
        assertEquals(30, order.getPrice());

        login("13800000025");
        CallModel model = new CallModel();
        assertEquals(1, model.answerCall(order.getPreId()).observable().blockingFirst().code);
        assertEquals(20, servers.api.diamonds(caller));
        assertEquals(1, model.endCall(Long.parseLong(order.getPreId()), 1, 0, 0, "").observable().blockingFirst().code);

        login("13800000125");
        assertEquals(NetRespConstants.CODE_NOT_ENOUGH_DIAMONDS, HttpUtils.pre_ordrder(caller, callee, 1).observable().blockingFirst().code);
        assertEquals(20, servers.api.diamonds(caller));
    }
}
