/*
 * Guardian offer details: price, expiry days and room face are strings read through getters, while
 * powers is a public list read directly.
 */
package com.ixnetor.community.entity.net.guardian;

import com.ixtevo.base.BaseBean;

import java.util.List;

/**
 * 成为某主播守护的说明：价格、我的守护剩余天数、主播头像和守护特权
 */
public class RespGuardianInfo extends BaseBean {
    private String price;
    private String expireDays;
    private String roomFace;
    public List<String> powers;

    public String getPrice() {
        return price;
    }

    public String getExpireDays() {
        return expireDays;
    }

    public String getRoomFace() {
        return roomFace;
    }
}
