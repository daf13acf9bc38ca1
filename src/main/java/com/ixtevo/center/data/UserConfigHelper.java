package com.ixtevo.center.data;

import com.ixtevo.constants.HttpUrls;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.NetRxCallback;

/**
 * The user's config from the server (feature switches, share texts, limits). It is fetched by
 * startSyncConfig and kept in config; getUserConfig answers at once from config when it is
 * there, else fetches it first. Setting config to null (a new login) makes the next read fetch.
 */
public class UserConfigHelper {
    public static RespUserConfig config;

    private static UserConfigHelper instance;

    public interface ConfigGetterListener {
        void onSuccess(RespUserConfig config);

        void onFail();
    }

    public static UserConfigHelper getInstance() {
        if (instance == null) {
            instance = new UserConfigHelper();
        }
        return instance;
    }

    public RespUserConfig getConfig() {
        return config;
    }

    public void getUserConfig(ConfigGetterListener listener) {
        if (config != null) {
            if (listener != null) {
                listener.onSuccess(config);
            }
        } else {
            startSyncConfig(listener);
        }
    }

    /** Fetches the config anew; listener (may be null) hears the outcome on the main thread. */
    public void startSyncConfig(ConfigGetterListener listener) {
        YzNetUtils.submitRequest(NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API,
                HttpUrls.URL_GET_USER_CONFIG), RespUserConfig.class)
                .subscribeUiHttpRequest(new NetRxCallback<RespUserConfig>() {
                    @Override
                    public void onSuccess(RespUserConfig result) {
                        if (result.httpRequestHasData()) {
                            config = result;
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        } else if (listener != null) {
                            listener.onFail();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        if (listener != null) {
                            listener.onFail();
                        }
                    }
                });
    }
}
