package com.ixtevo.rx;

/**
 * An RxSubscriber whose callbacks all have empty defaults; override the ones needed.
 */
public class RxCommonSubscriber<T> extends RxSubscriber<T> {
    public RxCommonSubscriber(RxManage manage) {
        super(manage);
    }

    @Override
    public void onNext(T t) {
    }
}
