/*
 * Declares the callbacks a payment flow reports to: order creation, start, processing, and the
 * final result with or without a product id, plus loading of WeChat and Alipay configuration. The
 * nested IPayImp gives every callback an empty body, so a caller can subclass it and override only
 * the events it cares about.
 */
package com.ixnetor.community.pay.inter;

public interface IPay {

    void onStartPay();

    void onPayOrderSuccess(String orderId, String payInfo);

    void onPayOrderFail(String msg);

    void onPaySuccess();

    /** Success of the payment for product pid. */
    void onPaySuccess(String pid);

    void onPayFail(String msg);

    /** Failure of the payment for product pid. */
    void onPayFail(String msg, String pid);

    void onPayProcessing();

    void loadWeChatConfigSuccess();

    void loadWeChatConfigFail();

    void loadAlipayConfigSuccess();

    void loadAlipayConfigFail();

    /**
     * Each pid overload here forwards to its plain version and drops the pid. A subclass that
     * overrides only onPaySuccess() or onPayFail(msg) is still called when the pid variants are
     * used.
     */
    class IPayImp implements IPay{

        @Override
        public void onStartPay() {

        }

        @Override
        public void onPayOrderSuccess(String orderId, String payInfo) {

        }

        @Override
        public void onPayOrderFail(String msg) {

        }

        @Override
        public void onPaySuccess() {

        }

        @Override
        public void onPaySuccess(String pid) {
            onPaySuccess();
        }

        @Override
        public void onPayFail(String msg) {

        }

        @Override
        public void onPayFail(String msg, String pid) {
            onPayFail(msg);
        }

        @Override
        public void onPayProcessing() {

        }

        @Override
        public void loadWeChatConfigSuccess() {

        }

        @Override
        public void loadWeChatConfigFail() {

        }

        @Override
        public void loadAlipayConfigSuccess() {

        }

        @Override
        public void loadAlipayConfigFail() {

        }
    }
}
