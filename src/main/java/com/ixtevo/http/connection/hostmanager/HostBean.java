/*
 * Holds one set of base URLs (api, cdn, web, pay) for a server environment. Static factories
 * assemble preset sets from HostConstants for HostManager's pool and test checks. Equality looks
 * only at the api URL, while getKey covers all four.
 */
package com.ixtevo.http.connection.hostmanager;

import com.ixtevo.utils.MD5Utils;

import java.util.ArrayList;
import java.util.List;

public class HostBean {

    private String api;
    private String cdn;
    private String web;
    private String pay;

    public HostBean(String api, String cdn, String web, String pay) {
        this.api = api;
        this.cdn = cdn;
        this.web = web;
        this.pay = pay;
    }




    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getCdn() {
        return cdn;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    /**
     * 正式环境1
     */
    public static HostBean buildRelease1() {
        return new HostBean(HostConstants.COMMON_RELEASE_API_1,
                HostConstants.COMMON_RELEASE_CDN_1,
                HostConstants.COMMON_RELEASE_WEB_1,
                HostConstants.COMMON_RELEASE_PAY_1);
    }

    /**
     * 正式环境2
     */
    public static HostBean buildRelease2() {
        return new HostBean(HostConstants.COMMON_RELEASE_API_2,
                HostConstants.COMMON_RELEASE_CDN_2,
                HostConstants.COMMON_RELEASE_WEB_2,
                HostConstants.COMMON_RELEASE_PAY_2);
    }

    /**
     * Release set 2 is placed first, so index 0 points to it. HostManager uses index 0 by default
     * when nothing is cached.
     */
    public static List<HostBean> buildReleaseHost() {
        List<HostBean> list = new ArrayList<>();
        list.add(buildRelease2());
        list.add(buildRelease1());
        return list;
    }

    /**
     * 正式测试地址
     */
    public static HostBean buildRelease60() {
        return new HostBean(HostConstants.ICOMMON_RELEASE_TEST_API,
                HostConstants.COMMON_RELEASE_CDN_1,
                HostConstants.COMMON_RELEASE_WEB_1,
                HostConstants.COMMON_RELEASE_WEB_1);
    }

    /**
     * 测试服地址
     */
    public static HostBean buildTest() {
        return new HostBean(HostConstants.COMMON_TEST_API,
                HostConstants.COMMON_TEST_CDN,
                HostConstants.COMMON_TEST_WEB,
                HostConstants.COMMON_TEST_PAY);
    }

    /**
     * Only api is compared, so two beans with the same api but different cdn, web or pay count as
     * equal. isTestHost relies on this comparison.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof HostBean) {
            return ((HostBean) obj).api.equals(api);
        }
        return false;
    }

    /**
     * 带有/comm的路径
     */
    public String getPhoto() {
        return cdn + "/" + "comm";
    }

    /**
     * 不带comm的路径
     */
    public String getPhotoWithoutComm() {
        // Returns the CDN base unchanged; the empty-string concatenation turns a null cdn into
        // "null".
        return cdn + "";
    }

    /**
     * 获取当前用于缓存的key
     */
    public String getKey() {
        // Hashes api, web, cdn and pay in that order, which differs from the constructor's order.
        // Changing any one of them yields a different key.
        return MD5Utils.getMD5Str32byte(api + web + cdn + pay);
    }
}
