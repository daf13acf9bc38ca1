/*
 * Lets the app hand common request parameters to the network layer through getters, and receive
 * cache writes and connection outcomes through hooks. All four hooks, getImsi and getImei have
 * defaults that do nothing or return an empty string or null.
 */
package com.ixtevo.entity.http;

/**
 * 由 App 提供给网络层的公共请求参数（账号、设备、版本、语言），以及请求缓存与连接结果的回调。
 */
public interface BaseNetParamCallback {
    String getUid();

    String getToken();

    String getCid();

    String getDriverid();

    String getAppversion();

    /** 由 cid、driverid、os、appversion 算出的签名 */
    String getCert();

    String getPkg();

    String getOs();

    String getAdvertisingId();

    String getModel();

    String getDevice();

    String getBrand();

    String getBootloader();

    String getManufactruer();

    String getPrchannel();

    String currentLanguage();

    String getCurrentLarea();

    /**
     * The default is an empty string, not null, so the default implementation never yields null.
     */
    default String getImsi() {
        return "";
    }

    default String getImei() {
        return "";
    }

    /** 保存一条请求的缓存结果；默认不缓存 */
    default void saveCache(String httpKey, String requestData) {
    }

    /** 取出请求的缓存结果，没有时为 null */
    default String getCacheData(String httpKey) {
        return null;
    }

    default void onConnectFail() {
    }

    default void onConnectSuccess() {
    }
}
