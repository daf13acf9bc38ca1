package com.ixnetor.community.ui.biz.settings.fragment;

import com.ixtevo.constants.HttpUrls;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.login.fragment.ForgetPasswordFragment;

/**
 * Binds a phone number to the account: an SMS code to the number, then the code and a password
 * for logging in by phone. The settings page reads the bound number back when it shows again.
 */
public class PhoneNumberBindFragment extends ForgetPasswordFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_number_bind_layout;
    }

    @Override
    protected int getTitleRes() {
        return R.string.binding_phone_number;
    }

    @Override
    protected String getCodePath() {
        return HttpUrls.URL_GET_BIND_SMS_CODE;
    }

    @Override
    protected String getSubmitPath() {
        return HttpUrls.URL_BIND_PHONE_V2;
    }

    @Override
    protected int getDoneRes() {
        return R.string.account_phone_bound;
    }
}
