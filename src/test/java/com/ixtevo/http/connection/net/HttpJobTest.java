package com.ixtevo.http.connection.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.StandIns;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.net.HttpUtils;
import com.ixtevo.http.connection.hostmanager.HostManager;
import com.ixtevo.rx.NetRxCallback;
import com.ixtevo.rx.RxException;

import com.ixnetor.community.JobTestBase;

import org.junit.Test;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The app's HTTP client: NetParamHelper builds, YzNetUtils sends to HostManager's host, Gson parses. */
public class HttpJobTest extends JobTestBase {

    @Test
    public void loginGoesToThePickedHostAndParsesIntoTheBean() {
        StandIns servers = StandIns.start();
        int uid = servers.api.seedAccount("86", "13800000001", "pw1", "http", 0);
        assertEquals(servers.api.getBaseUrl(), HostManager.getInstance().get().getApi());

        RespLogin ok = HttpUtils.login("86", "13800000001", "pw1").observable().blockingFirst();
        assertEquals(1, ok.code);
        assertEquals(String.valueOf(uid), ok.uid);
        assertFalse(ok.token.isEmpty());
        assertTrue(servers.api.requests.contains("/user/login.html"));
    }

    @Test
    public void requestWithoutAnAnswerReachesTheErrorPath() throws Exception {
        CompletableFuture<Throwable> failed = new CompletableFuture<>();
        YzNetUtils.submitRequest(new YzNetParams("http://127.0.0.1:1", "/user/login.html"), RespLogin.class)
                .subscribeHttpRequest(new NetRxCallback<RespLogin>() {
                    @Override
                    public void onFailed(Throwable e) {
                        failed.complete(e);
                    }

                    @Override
                    public void onSuccess(RespLogin resp) {
                        failed.completeExceptionally(new AssertionError("answered: " + resp));
                    }
                });
        Throwable e = failed.get(10, TimeUnit.SECONDS);
        assertTrue(e.toString(), e instanceof RxException);
    }
}
