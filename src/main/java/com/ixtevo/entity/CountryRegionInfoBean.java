/*
 * Immutable pair of a country name and its dialing code; both are set once in the constructor and
 * then only read.
 */
package com.ixtevo.entity;

/**
 * 从本机地区得到的国家名与国家码（如 "+886"）。
 */
public class CountryRegionInfoBean {
    private String country;
    private String countryCode;

    public CountryRegionInfoBean(String country, String countryCode) {
        this.country = country;
        this.countryCode = countryCode;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
