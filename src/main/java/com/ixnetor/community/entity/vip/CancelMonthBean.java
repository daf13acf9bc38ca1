package com.ixnetor.community.entity.vip;

import com.ixtevo.base.BaseBean;

/**
 * 取消连续包月的应答，failureTime 为会员到期时间
 */
public class CancelMonthBean extends BaseBean {
    private long failureTime;

    public long getFailureTime() {
        return failureTime;
    }
}
