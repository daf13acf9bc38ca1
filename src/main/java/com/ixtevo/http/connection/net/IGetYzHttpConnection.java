package com.ixtevo.http.connection.net;

/**
 * Hooks of the HTTP client into the app: the store of cached answers (saved encoded, read back
 * decoded) and the host manager, told of each failed and successful connection.
 */
public interface IGetYzHttpConnection {
    void saveCache(String httpKey, String requestData);

    String getCacheData(String httpKey);

    void onConnectFail();

    void onConnectSuccess();
}
