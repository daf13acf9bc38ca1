/*
 * Stores the unverified purchases as one Gson-encoded map under a single shared-preferences key.
 * savePurchase and remvoePurchase each read the whole map, change one entry and write all of it
 * back. getAllPurChase rebuilds Purchase objects from the stored JSON and signature pairs.
 */
package com.ixnetor.community.pay.googlepay;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtevo.utils.SharedPrefUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.pay.googlepay.util.Purchase;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps purchases the server has not verified yet, across restarts, keyed by their JSON, so that
 * the next payment can have them verified again.
 */
public class PurchaseSaveHelper {
    private static final String KEY = "google_pay_unverified_purchases";
    private static final PurchaseSaveHelper INSTANCE = new PurchaseSaveHelper();

    public static PurchaseSaveHelper getInstances() {
        return INSTANCE;
    }

    /** Saved purchases: JSON to signature. */
    private Map<String, String> read() {
        String json = SharedPrefUtils.readString(KEY);
        // When nothing has been saved yet, an empty map is returned and Gson is never asked to
        // parse.
        if (StringUtils.isEmpty(json)) {
            return new HashMap<>();
        }
        Map<String, String> map = new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
        // Gson gives null for a stored JSON null, so callers always get a map they can change.
        return map == null ? new HashMap<>() : map;
    }

    /**
     * The methods are synchronized so that two overlapping read-change-write passes cannot drop
     * each other's entry.
     */
    public synchronized void savePurchase(Purchase purchase) {
        Map<String, String> map = read();
        // The key is the exact JSON string, so saving the same purchase again only replaces its
        // signature.
        map.put(purchase.getOriginalJson(), purchase.getSignature());
        SharedPrefUtils.write(KEY, new Gson().toJson(map));
    }

    public synchronized void remvoePurchase(Purchase purchase) {
        Map<String, String> map = read();
        map.remove(purchase.getOriginalJson());
        SharedPrefUtils.write(KEY, new Gson().toJson(map));
    }

    public synchronized Map<String, Purchase> getAllPurChase() {
        Map<String, Purchase> purchases = new HashMap<>();
        for (Map.Entry<String, String> entry : read().entrySet()) {
            // The result is keyed like the stored map, so any of its values can be passed back to
            // remvoePurchase.
            purchases.put(entry.getKey(), new Purchase(entry.getKey(), entry.getValue()));
        }
        return purchases;
    }
}
