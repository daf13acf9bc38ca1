/*
 * Order result that pairs an order id with a nested PayInfo; the outer field and the inner string
 * are both named payInfo, so getPayInfo() on each returns a different type.
 */
package com.ixnetor.community.entity.net.pay;

import com.ixtevo.base.BaseBean;

/**
 * 下单应答：订单号和支付参数
 */
public class YzPayOrderBean extends BaseBean {
    private String orderId;
    private PayInfo payInfo;

    public static class PayInfo {
        private String key;
        /** PayPal 的支付信息 */
        private String payInfo;

        public String getKey() {
            return key;
        }

        public String getPayInfo() {
            return payInfo;
        }
    }

    public String getOrderId() {
        return orderId;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }
}
