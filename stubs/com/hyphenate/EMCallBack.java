/*
 * Stand-in for the Hyphenate (Easemob) IM SDK callback of an asynchronous call (login, logout,
 * message send). The real SDK needs native libraries and the vendor's cloud, which this host lacks.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
