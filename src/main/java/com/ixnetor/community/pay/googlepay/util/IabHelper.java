package com.ixnetor.community.pay.googlepay.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Play in-app billing client. The billing service can't be reached from
 * this build, so setup reports billing as unavailable, and every query, purchase and consumption
 * answers with that failure through the listener it was given: nothing is ever bought or owned.
 * Listeners are called on the main thread, as the store's replies are.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    private static final String TAG = "IabHelper";
    private static final String UNAVAILABLE = "Billing service unavailable on device.";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
    }

    /** Thrown when an operation starts while another is still running. */
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean debugLog;
    private boolean disposed;

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    private IabResult unavailable() {
        return new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, UNAVAILABLE);
    }

    private void reply(Runnable runnable) {
        if (debugLog) {
            Log.d(TAG, UNAVAILABLE);
        }
        handler.post(() -> {
            if (!disposed) {
                runnable.run();
            }
        });
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        reply(() -> listener.onIabSetupFinished(unavailable()));
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        reply(() -> listener.onQueryInventoryFinished(unavailable(), new Inventory()));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   final OnIabPurchaseFinishedListener listener, String extraData) throws IabAsyncInProgressException {
        reply(() -> listener.onIabPurchaseFinished(unavailable(), null));
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) throws IabAsyncInProgressException {
        reply(() -> listener.onConsumeFinished(purchase, unavailable()));
    }

    public void consumeAsync(final List<Purchase> purchases, final OnConsumeMultiFinishedListener listener) throws IabAsyncInProgressException {
        final List<IabResult> results = new ArrayList<>();
        for (int i = 0; i < purchases.size(); i++) {
            results.add(unavailable());
        }
        reply(() -> listener.onConsumeMultiFinished(purchases, results));
    }

    /** No purchase flow is ever started, so no result belongs to this helper. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void disposeWhenFinished() {
        disposed = true;
    }
}
