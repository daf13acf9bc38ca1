/*
 * One enum constant keeps a start timestamp per flow type. saveStartData writes it, and sendSucess
 * and sendFailure both go through send, which takes and removes that timestamp and posts one
 * request whose reply is ignored. saveStartData and send are both synchronized on the constant, so
 * the map is never read and written at the same time.
 */
package com.ixnetor.community.helper;

import android.util.SparseLongArray;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;

/**
 * Times a flow (1 opening a live, 3 logging in) from saveStartData to its end and reports the
 * outcome with the time it took to the statistics API.
 */
public enum StatisticsHelper {
    Instance;

    /**
     * Keyed by flow type. A type with no saved start reads as 0 in send.
     */
    private final SparseLongArray startTimes = new SparseLongArray();

    public synchronized void saveStartData(int type) {
        startTimes.put(type, System.currentTimeMillis());
    }

    public void sendSucess(int type) {
        send(type, 1, 0, "");
    }

    public void sendFailure(int type, int code, String msg) {
        send(type, 0, code, msg);
    }

    private synchronized void send(int type, int result, int code, String msg) {
        // The value is read and then deleted, so each start is reported once. A second send for
        // the same type without a new saveStartData reports time 0.
        long start = startTimes.get(type, 0);
        startTimes.delete(type);
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, HttpUrls.URL_STATTISTICS);
        params.add("type", type);
        params.add("result", result);
        params.add("code", code);
        params.add("msg", msg == null ? "" : msg);
        // Elapsed milliseconds, e.g. start 1000 and now 3500 gives 2500. It is 0 when no start was
        // saved.
        params.add("time", start == 0 ? 0 : System.currentTimeMillis() - start);
        YzNetUtils.submitRequest(params, BaseBean.class).subscribeHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
            }
        });
    }
}
