/*
 * Base URLs for two release host sets, a release-test API server and a test environment.
 * HostBean's factory methods combine them into complete host sets.
 */
package com.ixtevo.http.connection.hostmanager;

public class HostConstants {
    //正式地址1
    public static final String COMMON_RELEASE_API_1 = "https://api1.example";//正式域名
    public static final String COMMON_RELEASE_CDN_1 = "https://cdn1.example";//正式域名
    public static final String COMMON_RELEASE_WEB_1 = "https://www.web.example";//正式域名
    /**
     * In each release set, the pay host is the same address as its API host.
     */
    public static final String COMMON_RELEASE_PAY_1 = "https://api1.example";//正式域名

    //正式地址2
    public static final String COMMON_RELEASE_API_2 = "https://api2.example";//正式域名
    public static final String COMMON_RELEASE_CDN_2 = "https://cdn2.example";//正式域名
    public static final String COMMON_RELEASE_WEB_2 = "https://www.web.example";//正式域名
    public static final String COMMON_RELEASE_PAY_2 = "https://api2.example";//正式域名


   //正式测试地址
    public static final String ICOMMON_RELEASE_TEST_API = "http://203.0.113.10:8090/apiServer";

    //测试地址
    public static final String COMMON_TEST_API = "http://apitest.example";
    /**
     * The test environment shares release set 1's CDN rather than having its own.
     */
    public static final String COMMON_TEST_CDN = "https://cdn1.example";
    public static final String COMMON_TEST_WEB = "http://webtest.example";
    public static final String COMMON_TEST_PAY = "http://apitest.example";

}
