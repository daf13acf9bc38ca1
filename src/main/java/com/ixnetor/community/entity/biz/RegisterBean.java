/*
 * Public-field holder for phone registration input. The static factory pre-fills only the country
 * code and name.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.common.util.DefaultAccountUtils;

/**
 * 手机号注册填写的资料
 */
public class RegisterBean {
    public String countryCode;
    public String countryName;
    public String phone;
    public String pwd;
    public String nickName;
    public int sex;
    /**
     * 用定位得到的默认国家区号和名称
     */
    public static RegisterBean buildLocationRegisterBean() {
        // Phone, password, nickname and sex are left at their defaults for the caller to fill.
        RegisterBean bean = new RegisterBean();
        bean.countryCode = DefaultAccountUtils.getDefaultCountryCode();
        bean.countryName = DefaultAccountUtils.getDefaultCountryName();
        return bean;
    }
}
