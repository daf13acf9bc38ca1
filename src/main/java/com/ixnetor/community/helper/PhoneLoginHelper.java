/*
 * Handles phone-number login: login keeps the calling view and opens the phone login fragment on
 * it, and getLoginType reports 7 as this handler's type id.
 */
package com.ixnetor.community.helper;

import com.ixtevo.login.LoginInter;
import com.ixtevo.login.ThirdLoginAuthListener;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.biz.login.fragment.UserPhoneLoginFragment;
import com.ixnetor.community.ui.widget.dialog.PhoneLoginDialog;

public class PhoneLoginHelper implements LoginInter<BaseView>, PhoneLoginDialog.LoginOrRegisteListener {
    private BaseView baseView;

    @Override
    public void login(BaseView baseView, int loginMode, ThirdLoginAuthListener listener) {
        this.baseView=baseView;

        baseView.startFragment(UserPhoneLoginFragment.class);

    }


    @Override
    public int getLoginType() {
        return 7;
    }

    @Override
    public void loginWithPhone() {

    }

    @Override
    public void registeWithPhone() {

    }
}
