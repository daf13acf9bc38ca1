/*
 * Lists recharge products, each with a pid, a diamond count, a double flag, a bonus count and
 * prices per country. Each price is a String, so no amounts are computed here.
 */
package com.ixtevo.entity.hotdata.entity;

import java.util.List;

/**
 * 充值项列表，每项按国家给出价格。
 */
public class RechargeHotData extends BaseHotDataBean {
    public List<DataEntity> data;

    public static class DataEntity {
        /** 商品 id */
        public String pid;
        /** 获得的钻石 */
        public long diamond;
        /** 1 双倍 */
        public int isdouble;
        /** 额外赠送 */
        public long addnum;
        public List<PriceEntity> price;

        public static class PriceEntity {
            public String price;
            public String rid;
            public String country;
        }
    }
}
