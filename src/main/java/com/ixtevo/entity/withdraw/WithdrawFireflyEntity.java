/*
 * The outer bean has no fields of its own. CurrercyInfoBean pairs a currency name with a type
 * string.
 */
package com.ixtevo.entity.withdraw;

import com.ixtevo.base.BaseBean;

/**
 * 金萤火提现信息。
 */
public class WithdrawFireflyEntity extends BaseBean {

    /**
     * 可选的一种提现货币。
     */
    public static class CurrercyInfoBean {
        public String currencyName;
        public String currencyType;
    }
}
