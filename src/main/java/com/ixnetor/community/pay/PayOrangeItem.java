package com.ixnetor.community.pay;

import com.ixtevo.entity.hotdata.entity.RechargeHotData;

/**
 * The recharge item being bought: its diamonds, whether they are doubled, the extra given and its
 * price.
 */
public class PayOrangeItem {
    private static final PayOrangeItem INSTANCE = new PayOrangeItem();

    private long num;
    private boolean doubled;
    private long giveMore;
    private RechargeHotData.DataEntity.PriceEntity priceEntity;

    public static PayOrangeItem getInstance() {
        return INSTANCE;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public void setDoubled(boolean doubled) {
        this.doubled = doubled;
    }

    public void setGiveMore(long giveMore) {
        this.giveMore = giveMore;
    }

    public void setPriceEntity(RechargeHotData.DataEntity.PriceEntity priceEntity) {
        this.priceEntity = priceEntity;
    }
}
