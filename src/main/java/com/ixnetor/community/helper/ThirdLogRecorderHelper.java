/*
 * loginThird and loginThirdFail both pass straight to record. record builds one API request with
 * the step and login type and submits it with an empty success handler, so nothing comes back to
 * the caller. The Context argument is passed along but never used in the request.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;

/**
 * Records the steps of a third-party login (1 started, 2 failed) with the login type in the
 * server's operation log.
 */
public class ThirdLogRecorderHelper {
    private static final ThirdLogRecorderHelper INSTANCE = new ThirdLogRecorderHelper();

    public static ThirdLogRecorderHelper getInstance() {
        return INSTANCE;
    }

    public void loginThird(Context context, int step, int loginType) {
        record(context, step, loginType);
    }

    public void loginThirdFail(Context context, int step, int loginType) {
        record(context, step, loginType);
    }

    private void record(Context context, int step, int loginType) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, HttpUrls.URL_THIRD_NORMAL_LOG);
        params.add("step", step);
        params.add("logintype", loginType);
        // The reply is ignored. Failures go to RxCallbackSubscriber's own onFailed, since it is
        // not overridden.
        YzNetUtils.submitRequest(params, BaseBean.class).subscribeHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
            }
        });
    }
}
