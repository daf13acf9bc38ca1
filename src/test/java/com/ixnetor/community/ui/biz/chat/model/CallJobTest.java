package com.ixnetor.community.ui.biz.chat.model;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.constant.NetRespConstants;
import com.ixnetor.community.entity.net.RespPreOrderBean;
import com.ixnetor.community.net.HttpUtils;

import org.junit.Test;

/**
 * A paid call: the callee sets the call price as the settings screen does, the caller opens the
 * order, the callee answers and hangs up through CallModel; the price is paid once, and a caller
 * short of gems is refused.
 */
public class CallJobTest extends JobTestBase {

    @Test
    public void answeredCallIsPaidAndShortCallerRefused() {
        StandIns servers = StandIns.start();
        int callee = signIn("13800000025", "anchor", 0);
        assertEquals(1, HttpUtils.setSingleLiveSwitch(1).observable().blockingFirst().code);
        assertEquals(1, HttpUtils.setSingleLivePrice(30).observable().blockingFirst().code);

        int caller = signIn("13800000125", "fan", 50);
        RespPreOrderBean order = HttpUtils.pre_ordrder(caller, callee, 1).observable().blockingFirst();
        assertEquals(1, order.code);
        assertEquals(30, order.getPrice());

        signIn("13800000025");
        CallModel model = new CallModel();
        assertEquals(1, model.answerCall(order.getPreId()).observable().blockingFirst().code);
        assertEquals(20, servers.api.diamonds(caller));
        assertEquals(1, model.endCall(Long.parseLong(order.getPreId()), 1, 0, 0, "").observable().blockingFirst().code);

        signIn("13800000125");
        assertEquals(NetRespConstants.CODE_NOT_ENOUGH_DIAMONDS, HttpUtils.pre_ordrder(caller, callee, 1).observable().blockingFirst().code);
        assertEquals(20, servers.api.diamonds(caller));
    }
}
