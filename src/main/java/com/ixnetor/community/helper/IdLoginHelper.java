package com.ixnetor.community.helper;

import com.ixtevo.constants.LoginConstants;
import com.ixtevo.login.LoginInter;
import com.ixtevo.login.ThirdLoginAuthListener;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.biz.login.fragment.UserIDLoginFragment;

/**
 * Login by account ID and password: this helper only opens the ID login screen, which logs in
 * itself; the listener passed to login() is not called here.
 */
public class IdLoginHelper implements LoginInter<BaseView> {

    @Override
    public void login(BaseView baseView, int loginMode, ThirdLoginAuthListener listener) {
        baseView.startFragment(UserIDLoginFragment.class);
    }

    @Override
    public int getLoginType() {
        return LoginConstants.LOGIN_TYPE_IXNETOR;
    }
}
