package com.ixnetor.community.ui.biz.login.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.login.fragment.ForgetPasswordFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 4: a phone gets an SMS code, registers with it (a wrong code refused), names the new account, and resets a forgotten password. */
public class RegisterJobTest extends JobTestBase {

    @Test
    public void aPhoneRegistersWithItsSmsCodeAndResetsItsPassword() {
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

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.startFragment(ForgetPasswordFragment.class);
        run();
        ((TextView) host.findViewById(R.id.tv_phone_country_code)).setText("86");
        ((TextView) host.findViewById(R.id.et_phone_number)).setText("13800000401");
        host.findViewById(R.id.tv_phone_get_code).performClick();
        run();
        ((TextView) host.findViewById(R.id.et_phone_code)).setText(servers.api.smsCode("86", "13800000401"));
        ((TextView) host.findViewById(R.id.et_phone_password)).setText("another");
        host.findViewById(R.id.btn_phone_submit).performClick();
        run();
        assertEquals(1, HttpUtils.login("86", "13800000401", "another").observable().blockingFirst().code);
    }

    /** Runs the main looper while the requests answer. */
    private static void run() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A page host, as MainActivity is for the login pages. */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return 0;
        }
    }
}
