/*
 * Drives the register-page presenter with a recording proxy view: each view call lands in calls as
 * the method name, plus the argument when there is exactly one. A first requestDriverRegister and
 * an inviter lookup must yield the invite field and the inviter's name. After the phone registers
 * through HttpUtils with that inviter, a second requestDriverRegister must add a hide of the
 * field. await polls until enough calls have arrived and compares them sorted, so the order the
 * answers come in does not matter.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.login.contract.RegisterInputPhoneContract;
import com.ixnetor.community.ui.biz.login.model.RegisterInputPhoneModel;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Signed out, a new device's register page offers the invite field and names the inviter of a code; once registered there, it offers it no more. */
public class InviteJobTest extends JobTestBase {
    /**
     * Copy-on-write, so the proxy can append from whichever thread delivers a view call while
     * await reads and streams the list. It is never cleared, so each await checks the running
     * total.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private final RegisterInputPhonePresenter presenter = new RegisterInputPhonePresenter();

    @Test
    public void aNewDeviceNamesItsInviter() throws InterruptedException {
        StandIns servers = StandIns.start();
        int inviter = servers.api.seedAccount("86", "13800000611", "pw", "inviter", 0);
        presenter.setMV(new RegisterInputPhoneModel(), (RegisterInputPhoneContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RegisterInputPhoneContract.View.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args != null && args.length == 1 ? " " + args[0] : ""));
                    return method.getReturnType() == boolean.class ? false : null;
                }));

        presenter.requestDriverRegister();
        presenter.requestInvitName(String.valueOf(inviter));
        await("onGetInviterNameSuccess inviter", "showInviteEditView");

        HttpUtils.requestSmsCode("86", "13800000612").observable().blockingFirst();
        HttpUtils.requestRegisterPwdSmsCodeV2(servers.api.smsCode("86", "13800000612"), "86", "13800000612", "secret",
                String.valueOf(inviter), "0").observable().blockingFirst();
        presenter.requestDriverRegister();
        // Three entries in sorted order: the two from the first round stay in calls and gain the
        // hide of the invite field.
        await("goneInviteEditView", "onGetInviterNameSuccess inviter", "showInviteEditView");
    }

    private void await(String... expected) throws InterruptedException {
        for (int i = 0; i < 100 && calls.size() < expected.length; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(java.util.Arrays.asList(expected), calls.stream().sorted().collect(java.util.stream.Collectors.toList()));
    }
}
