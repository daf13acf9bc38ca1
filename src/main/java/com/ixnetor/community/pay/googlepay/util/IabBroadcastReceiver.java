/*
 * Forwards every broadcast it is registered for to one listener, which is fixed at construction,
 * and ignores the context and intent.
 */
package com.ixnetor.community.pay.googlepay.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes the store's "purchases updated" broadcast on to its listener.
 */
public class IabBroadcastReceiver extends BroadcastReceiver {

    public interface IabBroadcastListener {
        void receivedBroadcast();
    }

    private final IabBroadcastListener listener;

    public IabBroadcastReceiver(IabBroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a null listener, receiving a broadcast does nothing.
        if (listener != null) {
            listener.receivedBroadcast();
        }
    }
}
