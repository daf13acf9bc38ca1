/*
 * Lists five payment channels. Ordinals follow declaration order, so reordering the constants
 * changes them.
 */
package com.ixtevo.entity.hotdata.entity;

/**
 * 支付方式。
 */
public enum YzPayType {
    ALIPAY,
    WECHATPAY,
    GASHP99PAY,
    GOOGLEPAY,
    PAYPALPAY
}
