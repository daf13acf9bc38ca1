package com.ixnetor.community.ui.biz.login.model;

import static org.junit.Assert.assertEquals;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.net.HttpUtils;

import org.junit.Test;

/** Job 4: a phone gets an SMS code, registers with it (a wrong code refused), then names the new account. */
public class RegisterJobTest extends JobTestBase {

    @Test
    public void aPhoneRegistersWithItsSmsCodeAndNamesTheAccount() {
        StandIns servers = StandIns.start();
        assertEquals(1, HttpUtils.requestSmsCode("86", "13800000401").observable().blockingFirst().code);
        String code = servers.api.smsCode("86", "13800000401");
        String wrong = String.valueOf(Integer.parseInt(code) + 1);
        assertEquals(-1, HttpUtils.requestRegisterPwdSmsCodeV2(wrong, "86", "13800000401", "secret", "", "").observable().blockingFirst().code);

        RespRegisterV2 reg = HttpUtils.requestRegisterPwdSmsCodeV2(code, "86", "13800000401", "secret", "", "").observable().blockingFirst();
        assertEquals(1, reg.code);
        assertEquals(1, SyncInfoUtils.syncMyInfo(reg.uid, reg.token).observable().blockingFirst().code);
        assertEquals(1, new AfterRegisterModel().requestModifyInfo("newcomer", "").observable().blockingFirst().code);
        assertEquals("newcomer", SyncInfoUtils.syncMyInfo().observable().blockingFirst().user.nickname);
    }
}
