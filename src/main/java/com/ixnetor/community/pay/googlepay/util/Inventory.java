package com.ixnetor.community.pay.googlepay.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchases the store reports as owned.
 */
public class Inventory {
    private final List<Purchase> purchases = new ArrayList<>();

    public List<Purchase> getAllPurchases() {
        return new ArrayList<>(purchases);
    }
}
