package com.ixnetor.community.entity.net.room;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.Privilege;

/**
 * 送礼应答：cv 为送礼后的账户变化，gift 为主播本次收益
 */
public class RespSendGift extends BaseBean {
    public CvBean cv;
    public GiftBean gift;
    public Privilege privilege;
    public long rich;
    private long totalbonds;
    private int checkPay;//0 余额不够继续通话

    public long getTotalbonds() {
        return totalbonds;
    }

    public int getCheckPay() {
        return checkPay;
    }

    public static class CvBean {
        public long lastTime;
        public int inventory;//包裹礼物剩余数量，-1 为已没有
        public ChangedBean changed;
    }

    public static class ChangedBean {
        public Integer diamond;
        public Integer chip;
        public Integer level;
    }

    public static class GiftBean {
        private long profit;

        public long getProfit() {
            return profit;
        }
    }
}
