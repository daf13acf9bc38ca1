/*
 * Callback contract for fetching data: verification key, staleness check, progress, success and
 * failure.
 */
package com.ixtevo.http.connection;

public interface HotDataGetterCallback<T> {

    String getVerifyKey();

    boolean isOldData(T data);

    void getting();

    void success(T data);

    void fail(String msg);
}
