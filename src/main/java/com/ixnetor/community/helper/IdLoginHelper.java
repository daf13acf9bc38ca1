package com.ixnetor.community.helper;

import com.ixtevo.login.LoginInter;
import com.ixtevo.login.ThirdLoginAuthListener;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.biz.login.fragment.UserIDLoginFragment;

/**
 * Login with the user id and password: opens the id login screen, which logs in by itself.
 */
public class IdLoginHelper implements LoginInter<BaseView> {

    @Override
    public void login(BaseView baseView, int loginMode, ThirdLoginAuthListener listener) {
        baseView.startFragment(UserIDLoginFragment.class);
    }

    /** The app's own account login, as phone login. */
    @Override
    public int getLoginType() {
        return 7;
    }
}
