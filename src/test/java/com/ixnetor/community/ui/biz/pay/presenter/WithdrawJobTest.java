package com.ixnetor.community.ui.biz.pay.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.ui.biz.pay.contract.FireflyWithdrawContract;
import com.ixnetor.community.ui.biz.pay.model.FireflyWithdrawModel;
import com.ixtevo.center.data.AccountInfoUtils;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

/** FireflyWithdrawPresenter opens the withdraw pages (getWithdrawResult) only when the account's withdraw account comes back. */
public class WithdrawJobTest extends JobTestBase {

    @Test
    public void theWithdrawPagesOpenOnlyForASignedInAccount() throws InterruptedException {
        StandIns.start().api.seedAccount("86", "13800000181", "pw", "earner", 0);
        RespLogin login = signIn("13800000181");
        AccountInfoUtils.setCurrentAccount(login.uid, "stale", null);
        assertEquals(0, askWithdraw());
        AccountInfoUtils.setCurrentAccount(login.uid, login.token, null);
        assertEquals(1, askWithdraw());
    }

    /** How often the presenter let its view open the pages. */
    private static int askWithdraw() throws InterruptedException {
        AtomicInteger opened = new AtomicInteger();
        FireflyWithdrawContract.View view = (FireflyWithdrawContract.View) Proxy.newProxyInstance(WithdrawJobTest.class.getClassLoader(),
                new Class<?>[]{FireflyWithdrawContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getWithdrawResult")) {
                        opened.incrementAndGet();
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        FireflyWithdrawPresenter presenter = new FireflyWithdrawPresenter();
        presenter.setMV(new FireflyWithdrawModel(), view);
        presenter.getWithdraw();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return opened.get();
    }
}
