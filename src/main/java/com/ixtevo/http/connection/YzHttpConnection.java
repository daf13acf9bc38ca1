package com.ixtevo.http.connection;

import android.content.Context;

import com.ixtevo.entity.http.BaseNetParamCallback;
import com.ixtevo.http.connection.net.IGetYzHttpConnection;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * The app's HTTP client set-up, made once at start: the OkHttp client (with its disk cache), the
 * text shown for a network error, the source of the common request fields (netParamCallback)
 * and the hooks for the answer cache and host switching (IGetYzHttpConnection).
 */
public class YzHttpConnection {
    public static Context context;
    /** The device id that goes into the request cert (the driver id of the params callback). */
    public static String deviceId;

    private static volatile YzHttpConnection instance;

    public BaseNetParamCallback netParamCallback;
    private IGetYzHttpConnection iGetYzHttpConnection;
    private OkHttpClient client;
    private String netErrorText;

    public static YzHttpConnection getInstance() {
        if (instance == null) {
            synchronized (YzHttpConnection.class) {
                if (instance == null) {
                    instance = new YzHttpConnection();
                }
            }
        }
        return instance;
    }

    public void init(Context context, String cacheDir, long cacheSize, String netErrorText, BaseNetParamCallback callback) {
        YzHttpConnection.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.netErrorText = netErrorText;
        this.netParamCallback = callback;
        deviceId = callback.getDriverid();
        client = new OkHttpClient.Builder()
                .cache(new Cache(new File(cacheDir), cacheSize))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public void setiGetYzHttpConnection(IGetYzHttpConnection iGetYzHttpConnection) {
        this.iGetYzHttpConnection = iGetYzHttpConnection;
    }

    public IGetYzHttpConnection getiGetYzHttpConnection() {
        return iGetYzHttpConnection;
    }

    public OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public String getNetErrorText() {
        return netErrorText;
    }
}
