/*
 * A lazily created singleton that caches the live bitrate configuration from the server.
 * getLiveConfig answers from the cache when it is set. Otherwise it requests the config and, on
 * success, stores the bitrate config and the pk profile before calling back. getPkProfile returns
 * null until such a fetch has succeeded. Failures pass either the server message or a
 * network-error string to the callback and leave the cache as it was.
 */
package com.ixnetor.community.helper.live;

import com.ixtevo.entity.hotdata.entity.RespLiveConfig;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.net.HttpUtils;

public class LiveConfigHelper {
    private static LiveConfigHelper instance;
    private RespLiveConfig.ConfigBean config;
    private RespLiveConfig.PkProfile pkProfile;

    public static LiveConfigHelper getInstance() {
        if (instance == null) {
            instance = new LiveConfigHelper();
        }
        return instance;
    }

    /**
     * The cache is used only when a callback is given; with a null callback a request is still
     * made, which fills or refreshes the cache. Calls made before the first response each send
     * their own request.
     */
    public void getLiveConfig(LiveConfigCallback callback) {
        if (config != null && callback != null) {
            callback.onSuccess(config);
        } else {
            HttpUtils.requestGetLiveConfig("1")
                    .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespLiveConfig>() {
                        @Override
                        public void onSuccess(RespLiveConfig respLiveConfig) {
                            if (respLiveConfig.httpRequestSuccess()) {
                                config = respLiveConfig.bitrate;
                                pkProfile = respLiveConfig.agoradata;
                                if (callback != null) {
                                    callback.onSuccess(respLiveConfig.bitrate);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onFail(respLiveConfig.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            // The base subscriber's failure handling runs before the callback
                            // hears of the network error.
                            super.onFailed(e);
                            if (callback != null) {
                                callback.onFail(ResourceUtils.getString(R.string.net_error));
                            }
                        }
                    });
        }
    }

    public RespLiveConfig.PkProfile getPkProfile() {
        return pkProfile;
    }

    public interface LiveConfigCallback {
        void onSuccess(RespLiveConfig.ConfigBean config);

        void onFail(String msg);
    }
}
