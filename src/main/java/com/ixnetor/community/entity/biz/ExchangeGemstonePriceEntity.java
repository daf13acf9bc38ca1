/*
 * Gem exchange price reply: an md5 string read through getMd5, and a public list of price entries,
 * each with an id, a gem amount and a price.
 */
package com.ixnetor.community.entity.biz;

import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 宝石兑换价格，md5 相同时服务器不再返回价格
 */
public class ExchangeGemstonePriceEntity extends BaseBean {
    private String md5;
    public List<PriceBean> list;

    public static class PriceBean {
        public int id;
        public int gem;
        public int price;
    }

    public String getMd5() {
        return md5;
    }
}
