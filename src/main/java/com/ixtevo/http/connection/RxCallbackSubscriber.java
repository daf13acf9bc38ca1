package com.ixtevo.http.connection;

import com.ixtevo.rx.NetRxCallback;
import com.ixtevo.rx.RxException;
import com.ixtevo.utils.LogUtils;

/**
 * Callback of a request that splits the error path: a request that got no (good) HTTP answer goes
 * to onFailed(code, msg) with the HTTP status (-1 for none) and the network error text; any other
 * error (a bad answer, an error in the callback) goes to onException.
 */
public abstract class RxCallbackSubscriber<T> extends NetRxCallback<T> {
    @Override
    public abstract void onSuccess(T t);

    @Override
    public void onFailed(Throwable e) {
        if (e instanceof RxException) {
            onFailed(((RxException) e).getCode(), ((RxException) e).getMsg());
        } else {
            onException(e);
        }
    }

    public void onFailed(int code, String msg) {
        LogUtils.e("request failed: " + code + " " + msg);
    }

    public void onException(Throwable e) {
        LogUtils.e("request error: " + e);
    }
}
