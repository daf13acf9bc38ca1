package com.ixnetor.community.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.ixnetor.common.base.BaseApplication;

/**
 * 监听可上网的网络（连上时回调 onAvailable）
 */
public class ConnectivityManagerHelper {
    private static final ConnectivityManagerHelper INSTANCE = new ConnectivityManagerHelper();

    public static ConnectivityManagerHelper getInstance() {
        return INSTANCE;
    }

    public void requestNetwork(ConnectivityManager.NetworkCallback callback) {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        manager.requestNetwork(request, callback);
    }
}
