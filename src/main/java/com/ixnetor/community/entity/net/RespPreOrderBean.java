/*
 * Read-only values of a call pre-order; price, feesRatio, gratisTime and follow are plain ints
 * whose units and scale this class does not define, and follow is an int rather than a boolean.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 通话预下单：订单id、价格、分成比例、免费时长和是否已关注
 */
public class RespPreOrderBean extends BaseBean {
    private String preId;
    private int price;
    private int feesRatio;
    private int gratisTime;
    private int follow;

    public String getPreId() {
        return preId;
    }

    public int getPrice() {
        return price;
    }

    public int getFeesRatio() {
        return feesRatio;
    }

    public int getGratisTime() {
        return gratisTime;
    }

    public int getFollow() {
        return follow;
    }
}
