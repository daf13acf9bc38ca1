package com.ixtevo.http.connection;

import com.ixtevo.rx.NetRxCallback;

/**
 * Callback of a request: onSuccess gets every parsed answer (callers check its code), onFailed a
 * request that got no answer.
 */
public abstract class HttpRxCallbackSubscriber<T> extends NetRxCallback<T> {
    @Override
    public abstract void onSuccess(T t);
}
