/*
 * Handles the result of a push-token upload: on success the bean's own handler is called, and a
 * failure is only logged with the current thread id.
 */
package com.ixnetor.community.fcm;

import com.ixtevo.base.BaseBean;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.utils.LogUtils;

public class SendFCMTokenCallbackSubscriber extends HttpRxCallbackSubscriber<BaseBean> {
    @Override
    public void onSuccess(BaseBean bean) {
        bean.httpRequestSuccess();
    }

    @Override
    public void onFailed(Throwable throwable) {
        LogUtils.debug("fcmlog: onFailure " + Thread.currentThread().getId());
    }
}
