/*
 * Reports a push's reach state to the server. pushReachStatics builds the basic API parameters for
 * the push-reach statistics URL, adds the push id and the state, and submits the request. Callers
 * share the single instance returned by getInstance.
 */
package com.ixnetor.community.helper;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;

/**
 * 统计推送触达：把推送的 pushid 和状态报给服务器
 */
public class PushReachStaticsHelper {
    private static final PushReachStaticsHelper INSTANCE = new PushReachStaticsHelper();

    public static PushReachStaticsHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @param state 1 为已触达
     */
    public void pushReachStatics(String pushid, int state) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API,
                HttpUrls.URL_PUSH_REACH_STATISTICS);
        params.add("pushid", pushid);
        params.add("state", state);
        // The success callback has no body, so this class never reads the returned BaseBean or
        // hands it to the caller.
        YzNetUtils.submitRequest(params, BaseBean.class).subscribeHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
            }
        });
    }
}
