package com.ixtevo.http.connection.net;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixtevo.base.INet;
import com.ixtevo.http.connection.HotDataGetterCallback;
import com.ixtevo.http.connection.YzHttpConnection;
import com.ixtevo.rx.NetRxCallback;
import com.ixtevo.rx.ObservableWrapper;

/**
 * Fetches "hot" settings data (label lists, options) that rarely changes. A good answer is kept in
 * the given SharedPreferences (under the bean class's name); when the server says the data has
 * not changed (the callback's isOldData), or the request fails, the kept copy is delivered
 * instead when useSaved allows it. The callback gets getting(), then one success or fail.
 */
public class CommonHotDataGetter {
    private static final String KEY_PREFIX = "hot_data_";
    private static CommonHotDataGetter instance;
    private final Gson gson = new Gson();

    public static CommonHotDataGetter getInstance() {
        if (instance == null) {
            instance = new CommonHotDataGetter();
        }
        return instance;
    }

    public <T> void get(ObservableWrapper<T> request, HotDataGetterCallback<T> callback, Class<T> cls,
                        boolean useSaved, SharedPreferences sp) {
        String key = KEY_PREFIX + cls.getName();
        callback.getting();
        request.subscribeUiHttpRequest(new NetRxCallback<T>() {
            @Override
            public void onSuccess(T data) {
                if (!callback.isOldData(data) && (!(data instanceof INet) || isSuccess(data))) {
                    if (sp != null && data instanceof INet && ((INet) data).getOrgJson() != null) {
                        sp.edit().putString(key, ((INet) data).getOrgJson()).apply();
                    }
                    callback.success(data);
                    return;
                }
                deliverSaved(data instanceof INet ? ((INet) data).getMsg() : null);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                deliverSaved(YzHttpConnection.getInstance().getNetErrorText());
            }

            private void deliverSaved(String failMsg) {
                T saved = null;
                if (useSaved && sp != null) {
                    String json = sp.getString(key, null);
                    if (json != null) {
                        try {
                            saved = gson.fromJson(json, cls);
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (saved != null) {
                    callback.success(saved);
                } else {
                    callback.fail(failMsg);
                }
            }
        });
    }

    private static boolean isSuccess(Object data) {
        return data instanceof com.ixtevo.base.BaseBean ? ((com.ixtevo.base.BaseBean) data).httpRequestSuccess()
                : ((INet) data).httpRequestHasData();
    }
}
