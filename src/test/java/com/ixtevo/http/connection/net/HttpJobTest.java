/*
 * Submits a login request through YzNetUtils to port 1 on the loopback address, where no server is
 * expected to listen, and checks that the callback's failure path receives an RxException. A
 * CompletableFuture carries the outcome from the callback to the test thread.
 */
package com.ixtevo.http.connection.net;

import static org.junit.Assert.assertTrue;

import com.ixnetor.community.entity.net.RespLogin;
import com.ixtevo.rx.NetRxCallback;
import com.ixtevo.rx.RxException;

import com.ixnetor.community.JobTestBase;

import org.junit.Test;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The app's HTTP client: a request that no server answers ends in its failure path (login and parsing: StartTest). */
public class HttpJobTest extends JobTestBase {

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
                        // Any answer completes the future exceptionally, so get below throws and
                        // fails the test.
                        failed.completeExceptionally(new AssertionError("answered: " + resp));
                    }
                });
        // Waits at most 10 seconds; with no callback, get throws TimeoutException and fails the
        // test rather than hanging.
        Throwable e = failed.get(10, TimeUnit.SECONDS);
        assertTrue(e.toString(), e instanceof RxException);
    }
}
