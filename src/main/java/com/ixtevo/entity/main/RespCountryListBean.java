/*
 * Holds one page of countries, each with a country code, a display name and an optional flag icon
 * URL.
 */
package com.ixtevo.entity.main;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * 一页有主播在直播的国家/地区。
 */
public class RespCountryListBean extends BaseBean {
    public List<HomeCountryBean> list;

    public static class HomeCountryBean {
        public String countryCode;
        public String countryName;
        /** 国旗图，空则显示默认图 */
        public String icon;
    }
}
