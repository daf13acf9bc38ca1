package com.ixnetor.common.callback.hotdata;

/**
 * The answer to a hot-data request: the data of the asked type, or a failure.
 */
public interface HotDataCallback<T> {
    void success(T data);

    void fail();
}
