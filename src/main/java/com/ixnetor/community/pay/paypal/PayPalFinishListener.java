package com.ixnetor.community.pay.paypal;

import android.app.Activity;

/**
 * Told when PayPal confirms a payment, with the PayPal payment id to have the server verify.
 */
public interface PayPalFinishListener {
    void handlePayResult(String paymentId, Activity context);
}
