package com.ixtevo.rx;

import com.ixtevo.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * The callback of a request made through ObservableWrapper: accept (by default onSuccess) gets
 * each result, onFailed the error that ended the request, onComplete the normal end.
 */
public abstract class NetRxCallback<T> implements Consumer<T> {

    @Override
    public void accept(T t) throws Exception {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }

    public void onFailed(Throwable e) {
        LogUtils.e("request failed: " + e);
    }

    public void onComplete() {
    }
}
