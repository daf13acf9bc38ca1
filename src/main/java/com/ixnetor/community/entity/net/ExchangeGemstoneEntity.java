/*
 * Read-only reply holding the two balances after an exchange; as primitives they read as 0 when
 * never set.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 兑换宝石的应答：兑换后的钻石和收益余额
 */
public class ExchangeGemstoneEntity extends BaseBean {
    private long diamond;
    private long activebonds;

    public long getDiamond() {
        return diamond;
    }

    public long getActivebonds() {
        return activebonds;
    }
}
