package com.ixtevo.rx;

import com.ixtevo.http.connection.YzHttpConnection;

import io.reactivex.functions.Consumer;

/**
 * Turns a stream error into a text for the user: the message an RxException or YzException
 * carries, else the configured network error text.
 */
public abstract class ErrorConsumer<T extends Throwable> implements Consumer<T> {

    @Override
    public void accept(T t) {
        String msg = null;
        if (t instanceof RxException) {
            msg = ((RxException) t).getMsg();
        } else if (t instanceof YzException) {
            msg = t.getMessage();
        }
        if (msg == null) {
            msg = YzHttpConnection.getInstance().getNetErrorText();
        }
        errorDetail(msg);
    }

    public abstract void errorDetail(String msg);
}
