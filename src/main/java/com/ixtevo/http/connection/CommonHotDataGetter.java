package com.ixtevo.http.connection;

import com.ixtevo.http.connection.net.YzNetUtils;

/**
 * Fetches settings data by its API path, with the same callback as
 * {@link com.ixtevo.http.connection.net.CommonHotDataGetter} (no saved copy).
 */
public class CommonHotDataGetter {
    private static CommonHotDataGetter instance;

    public static CommonHotDataGetter getInstance() {
        if (instance == null) {
            instance = new CommonHotDataGetter();
        }
        return instance;
    }

    public <T> void get(String path, HotDataGetterCallback<T> callback, Class<T> cls) {
        com.ixtevo.http.connection.net.CommonHotDataGetter.getInstance().get(
                YzNetUtils.submitRequest(NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, path), cls),
                callback, cls, false, null);
    }
}
