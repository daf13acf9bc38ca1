package com.ixnetor.community.pay.googlepay;

import com.ixnetor.community.pay.googlepay.util.Purchase;

/**
 * Told when the store completes a purchase.
 */
public interface PurchaseFinishedListener {
    void purchaseFinished(Purchase purchase);
}
