package com.ixnetor.community.entity.dew;

import com.ixtevo.base.BaseBean;

/**
 * 兑换露珠的应答：兑换后的余额，等级和财富有变化时非空
 */
public class DewExchangeEntity extends BaseBean {
    /**
     * Balances are primitives, while level and rich are boxed, so a caller must check them for
     * null before unboxing.
     */
    private long diamond;
    private long chip;
    private Integer level;
    private Long rich;

    public long getDiamond() {
        return diamond;
    }

    public long getChip() {
        return chip;
    }

    public Integer getLevel() {
        return level;
    }

    public Long getRich() {
        return rich;
    }
}
