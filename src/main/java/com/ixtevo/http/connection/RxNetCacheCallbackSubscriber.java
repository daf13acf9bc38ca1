package com.ixtevo.http.connection;

import com.ixtevo.base.INet;

/**
 * Callback of a request that also reads its cached answer: onRequestAndCache gets both, the cached
 * one with isCache true. The two can arrive in either order; isNetBeforeCache() tells whether the
 * network answer has already been delivered, so a late cached one can be dropped.
 */
public abstract class RxNetCacheCallbackSubscriber<T> extends RxCallbackSubscriber<T> {
    private volatile boolean netArrived;

    @Override
    public void onSuccess(T t) {
        boolean isCache = t instanceof INet && ((INet) t).isCache();
        if (!isCache) {
            netArrived = true;
        }
        onRequestAndCache(isCache, t);
    }

    public abstract void onRequestAndCache(boolean isCache, T t);

    public boolean isNetBeforeCache() {
        return netArrived;
    }
}
