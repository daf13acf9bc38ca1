package com.ixnetor.community.entity.net.pay;

import com.ixtevo.base.BaseBean;

/**
 * 首充礼包
 */
public class FirstChargeBean extends BaseBean {
    private String imageUrl;
    /** true while the account may still buy the first-recharge pack */
    private boolean firstCharge;

    public boolean isFirstCharge() {
        return firstCharge;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
