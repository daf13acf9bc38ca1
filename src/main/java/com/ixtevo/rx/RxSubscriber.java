package com.ixtevo.rx;

import com.ixtevo.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer whose subscription joins the given RxManage (if any), so the owner can cancel it.
 */
public abstract class RxSubscriber<T> implements Observer<T> {
    private final RxManage manage;

    public RxSubscriber(RxManage manage) {
        this.manage = manage;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (manage != null) {
            manage.add(d);
        }
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        LogUtils.e("RxSubscriber onError: " + e);
    }

    @Override
    public void onComplete() {
    }
}
