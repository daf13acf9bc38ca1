package com.ixtevo.rx;

import com.ixtevo.rx.RxProgressSubscriber.Progress;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

/**
 * An Observable as the app's requests hand it out. The operators keep the wrapper; the
 * subscribe*HttpRequest forms run the work on an io thread and report to a NetRxCallback
 * (subscribeUiHttpRequest on the main thread, subscribeHttpRequest on the worker thread) and
 * return the Disposable for an RxManage.
 */
public class ObservableWrapper<T> {
    private final Observable<T> observable;

    public ObservableWrapper(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> ObservableWrapper<T> create(ObservableOnSubscribe<T> source) {
        return new ObservableWrapper<>(Observable.create(source));
    }

    public static <T> ObservableWrapper<T> just(T item) {
        return new ObservableWrapper<>(Observable.just(item));
    }

    public Observable<T> observable() {
        return observable;
    }

    public <R> ObservableWrapper<R> compose(ObservableTransformer<? super T, ? extends R> transformer) {
        return new ObservableWrapper<>(observable.compose(transformer));
    }

    public <R> ObservableWrapper<R> map(Function<? super T, ? extends R> mapper) {
        return new ObservableWrapper<>(observable.map(mapper));
    }

    public <R> ObservableWrapper<R> flatMap(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return new ObservableWrapper<>(observable.flatMap(mapper));
    }

    public ObservableWrapper<T> filter(Predicate<? super T> predicate) {
        return new ObservableWrapper<>(observable.filter(predicate));
    }

    public ObservableWrapper<T> doOnNext(Consumer<? super T> onNext) {
        return new ObservableWrapper<>(observable.doOnNext(onNext));
    }

    public ObservableWrapper<T> doOnError(Consumer<? super Throwable> onError) {
        return new ObservableWrapper<>(observable.doOnError(onError));
    }

    public ObservableWrapper<T> doFinally(Action onFinally) {
        return new ObservableWrapper<>(observable.doFinally(onFinally));
    }

    public ObservableWrapper<T> subscribeOn(Scheduler scheduler) {
        return new ObservableWrapper<>(observable.subscribeOn(scheduler));
    }

    public ObservableWrapper<T> observeOn(Scheduler scheduler) {
        return new ObservableWrapper<>(observable.observeOn(scheduler));
    }

    public ObservableWrapper<T> delay(long delay, TimeUnit unit) {
        return new ObservableWrapper<>(observable.delay(delay, unit));
    }

    public ObservableWrapper<T> retry(long times) {
        return new ObservableWrapper<>(observable.retry(times));
    }

    public Disposable subscribe() {
        return observable.subscribe();
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return observable.subscribe(onNext);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return observable.subscribe(onNext, onError);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return observable.subscribe(onNext, onError, onComplete);
    }

    public Disposable subscribe(NetRxCallback<? super T> callback) {
        return observable.subscribe(callback, callback::onFailed, callback::onComplete);
    }

    /** Errors go to onError instead of callback.onFailed; the normal end reaches callback.onComplete. */
    public Disposable subscribe(NetRxCallback<? super T> callback, Consumer<? super Throwable> onError) {
        return observable.subscribe(callback, onError, callback::onComplete);
    }

    public void subscribe(Observer<? super T> observer) {
        observable.subscribe(observer);
    }

    /** Runs on an io thread and calls back on it. */
    public Disposable subscribeHttpRequest(NetRxCallback<? super T> callback) {
        return observable.subscribeOn(Schedulers.io()).subscribe(callback, callback::onFailed, callback::onComplete);
    }

    /** Runs on an io thread and calls back on the main thread. */
    public Disposable subscribeUiHttpRequest(NetRxCallback<? super T> callback) {
        return ui().subscribe(callback, callback::onFailed, callback::onComplete);
    }

    /** As subscribeUiHttpRequest, with errors going to onError instead of callback.onFailed. */
    public Disposable subscribeUiHttpRequest(NetRxCallback<? super T> callback, Consumer<? super Throwable> onError) {
        return ui().subscribe(callback, onError, callback::onComplete);
    }

    /**
     * As subscribeUiHttpRequest, but a failed attempt is repeated up to times times, delayMillis
     * apart, before the error reaches the callback.
     */
    public Disposable autoRetryHttpUi(int times, long delayMillis, NetRxCallback<? super T> callback) {
        // Attempts are counted per subscription: a range zipped in would be buffered whole at once.
        Observable<T> retrying = observable.retryWhen(errors -> {
            AtomicInteger attempts = new AtomicInteger();
            return errors.flatMap(e -> attempts.incrementAndGet() > times
                    ? Observable.error(e) : Observable.timer(delayMillis, TimeUnit.MILLISECONDS));
        });
        return new ObservableWrapper<>(retrying).subscribeUiHttpRequest(callback);
    }

    /** For an upload stream (items of RxProgressSubscriber.Progress): progress, then the answer. */
    public Disposable subscribeProgress(RxProgressSubscriber subscriber) {
        return observable.subscribe(item -> {
            Progress<?> progress = (Progress<?>) item;
            if (progress.getData() != null) {
                subscriber.onSuccess(progress.getData());
            } else {
                subscriber.onProgress(progress.getCurrent(), progress.getTotal());
            }
        }, subscriber::onError, subscriber::onCompleted);
    }

    private Observable<T> ui() {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
