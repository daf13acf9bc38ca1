/*
 * Data bean for VIP pricing. A top-level record holds a monthly-cancel value, welfare text, an md5
 * string and a list of order options. Each option holds days, order type, price, sort number,
 * description and id. The outer fields are public and also have matching getters and setters, so
 * both direct field access and bean-style accessors reach the same values.
 */
package com.ixnetor.community.entity.vip;

import com.ixtevo.base.BaseBean;

import java.util.List;

public class VipPriceEntity extends BaseBean {
    public int cancelMonthly;
    public String welfare;
    public String md5;
    /**
     * Null until set or filled in; the getter returns this same list reference, so changes made
     * through it show up here.
     */
    public List<VipOrderListBean> vipOrderList;

    public int getCancelMonthly() {
        return cancelMonthly;
    }

    public void setCancelMonthly(int cancelMonthly) {
        this.cancelMonthly = cancelMonthly;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public List<VipOrderListBean> getVipOrderList() {
        return vipOrderList;
    }

    public void setVipOrderList(List<VipOrderListBean> vipOrderList) {
        this.vipOrderList = vipOrderList;
    }

    /**
     * Static nested so instances need no outer VipPriceEntity; unlike the outer class, its fields
     * are private and reached only through the accessors.
     */
    public static class VipOrderListBean {
        private int days;
        private int orderType;
        private int price;
        /**
         * Stored exactly as given; nothing in this class sorts vipOrderList by this value.
         */
        private int sortNum;
        private String textDescription;
        private int vipoid;

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getSortNum() {
            return sortNum;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public String getTextDescription() {
            return textDescription;
        }

        public void setTextDescription(String textDescription) {
            this.textDescription = textDescription;
        }

        public int getVipoid() {
            return vipoid;
        }

        public void setVipoid(int vipoid) {
            this.vipoid = vipoid;
        }
    }
}
