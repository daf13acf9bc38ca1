/*
 * Read-only end-of-call values: bonds and fromUid are longs, and preId is a string with the same
 * name and type as the pre-order id in RespPreOrderBean.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 结束通话的应答：本次收益、付费方和订单id
 */
public class RespEndCallBean extends BaseBean {
    private long bonds;
    private long fromUid;
    private String preId;

    public long getBonds() {
        return bonds;
    }

    public long getFromUid() {
        return fromUid;
    }

    public String getPreId() {
        return preId;
    }
}
