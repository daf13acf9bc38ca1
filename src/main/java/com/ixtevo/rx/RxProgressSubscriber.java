package com.ixtevo.rx;

/**
 * Receives an upload: onProgress while the body is sent, onSuccess with the parsed answer, then
 * onCompleted (or onError instead of both).
 */
public abstract class RxProgressSubscriber<T> {

    public void onProgress(long progress, long total) {
    }

    public abstract void onSuccess(T t);

    public void onError(Throwable t) {
    }

    public void onCompleted() {
    }

    /** One item of an upload stream: bytes sent so far, or (last) the server's answer in data. */
    public static class Progress<T> {
        private final long current;
        private final long total;
        private final T data;

        public Progress(long current, long total, T data) {
            this.current = current;
            this.total = total;
            this.data = data;
        }

        public long getCurrent() {
            return current;
        }

        public long getTotal() {
            return total;
        }

        public T getData() {
            return data;
        }
    }
}
