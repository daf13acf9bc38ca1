package com.ixnetor.community.pay.googlepay;

/**
 * The field of a store purchase's JSON that the app reads: the developer payload, which carries
 * the app's order id.
 */
public class PurchaseJasonObj {
    private String developerPayload;

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
