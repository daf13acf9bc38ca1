/*
 * Server reply wrapping one CountryBean whose numeric id and localized name are exposed through
 * getters only.
 */
package com.ixtevo.entity;

import com.ixtevo.base.BaseBean;

/**
 * 服务器按位置返回的所在国家。
 */
public class MyCountryBean extends BaseBean {
    /**
     * Stays null unless the reply sets it, so callers should check it before reading cid or
     * locname.
     */
    private CountryBean country;

    public CountryBean getCountry() {
        return country;
    }

    public static class CountryBean {
        /** 国家码数字，如 55 */
        private int cid;
        /** 本地化的国家名 */
        private String locname;

        public int getCid() {
            return cid;
        }

        public String getLocname() {
            return locname;
        }
    }
}
