/*
 * Builds the three requests of the phone-registration screen and returns each observable to the
 * caller unchanged, holding no state between calls. Completing registration and the invite-code
 * lookup go through two different HttpUtils helpers. The device check is built directly on the
 * basic API parameters.
 */
package com.ixnetor.community.ui.biz.login.model;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.entity.main.AgentInfoBean;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.DriverRegisterBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.login.contract.RegisterInputPhoneContract;

/**
 * Requests of phone registration: completing the registration, the inviter of an invite code and
 * whether this device has registered before.
 */
public class RegisterInputPhoneModel implements RegisterInputPhoneContract.Model {

    @Override
    public ObservableWrapper<BaseBean> requestRegisterSuccess(String uid, String token) {
        // The uid and token are passed through as given; this model does no check on null or empty
        // values.
        return HttpUtils.requestCompleteRegisteration(uid, token);
    }

    @Override
    public ObservableWrapper<AgentInfoBean> requestInvitName(String code) {
        // Uses the common module's HttpUtils, not the community one imported above, which is why
        // the name is fully qualified.
        return com.ixnetor.common.helper.HttpUtils.requestAgentIfnfo(code);
    }

    @Override
    public ObservableWrapper<DriverRegisterBean> requestDriverRegister() {
        // Sends only the basic API parameters for the registration-check URL, with nothing added,
        // and parses the reply into DriverRegisterBean.
        return YzNetUtils.submitRequest(NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API,
                HttpUrls.URL_DRIVERISREG), DriverRegisterBean.class);
    }
}
