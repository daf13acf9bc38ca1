/*
 * Builds a request that binds a third-party account to the user and submits it. The request goes
 * to the API host and carries the account's open id and type, avatar URL, nickname and auth token
 * and secret, on top of the shared device and session fields.
 */
package com.ixtevo.http;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.ThirdUserInfoBean;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;

public class ThirdHttpUtils {

    /**
     * 绑定账号
     */
    public static ObservableWrapper<BaseBean> bindThirdAccount(ThirdUserInfoBean bean) {
        // getBasicNetParam resolves the current API host and adds the common device, app and
        // session parameters before the account fields are added.
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, "/third/bindaccount.html");
        params.add("openid", bean.openId);
        params.add("opentype", bean.openType + "");
        params.add("face", bean.netUrlFace);
        params.add("nickname", bean.nickName);
        params.add("authToken", bean.getAuthToken());
        params.add("authSecret", bean.getAuthSecret());

        params.add("authToken", bean.getAuthToken());
        params.add("authSecret", bean.getAuthSecret());
        return YzNetUtils.submitRequest(1, params, BaseBean.class);
    }
}
