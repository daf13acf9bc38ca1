/*
 * Exposes the charge check as a read-only int; zero is the insufficient-balance value, and other
 * values are not told apart here.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * 通话扣费的应答：checkPay 为0时余额不足
 */
public class RespCallConsumeBean extends BaseBean {
    private int checkPay;

    public int getCheckPay() {
        return checkPay;
    }
}
