package com.ixnetor.community.entity.net.pay;

import com.ixtevo.base.BaseBean;

/**
 * 首充礼包
 */
public class FirstChargeBean extends BaseBean {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
