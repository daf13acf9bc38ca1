package com.ixnetor.community.pay;

import com.ixtevo.entity.hotdata.entity.YzPayType;

/**
 * The pay request being prepared: channel, product, amount, recharge item and country, and the
 * order id once the server has created the order.
 */
public class YzPayInfoEntity {
    private YzPayType payType;
    private String product = "";
    private float amount;
    private String rechargeID;
    private String countryID;
    private String orderId;

    public YzPayType getPayType() {
        return payType;
    }

    public void setPayType(YzPayType payType) {
        this.payType = payType;
    }

    public String getProduct() {
        return product;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getRechargeID() {
        return rechargeID;
    }

    public void setRechargeID(String rechargeID) {
        this.rechargeID = rechargeID;
    }

    public String getCountryID() {
        return countryID;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
