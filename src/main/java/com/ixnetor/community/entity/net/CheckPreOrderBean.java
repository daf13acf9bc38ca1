/*
 * A single int follow flag exposed through a getter.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 查询通话订单：follow 为是否已关注对方
 */
public class CheckPreOrderBean extends BaseBean {
    private int follow;

    public int getFollow() {
        return follow;
    }
}
