package com.ixtevo.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Collects the subscriptions of one screen or view so they can all be cancelled when it goes
 * away. After unsubscribe() it cancels whatever is added, so callers make a new one to go on.
 */
public class RxManage {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public void unsubscribe() {
        disposables.dispose();
    }
}
