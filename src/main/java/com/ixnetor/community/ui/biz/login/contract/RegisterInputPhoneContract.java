/*
 * Defines the roles of the phone registration screen. The presenter requests SMS codes, registers,
 * completes registration with a uid and token, looks up an inviter by code and picks a country.
 * The model holds the network requests, and the view gets paired success and failure callbacks
 * plus calls that show or hide the invite field.
 */
package com.ixnetor.community.ui.biz.login.contract;

import android.widget.EditText;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.main.AgentInfoBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.DriverRegisterBean;

/**
 * Contract of phone registration: SMS code, country, register, inviter name and whether the
 * invite field shows.
 */
public interface RegisterInputPhoneContract {

    interface Model extends BaseModel {
        ObservableWrapper<BaseBean> requestRegisterSuccess(String uid, String token);

        ObservableWrapper<AgentInfoBean> requestInvitName(String code);

        ObservableWrapper<DriverRegisterBean> requestDriverRegister();
    }

    interface View extends BaseView {
        void onGetSmsCodeSuccess(BaseBean baseBean);

        /**
         * A failed SMS request passes both a numeric code and a message; the inviter lookup
         * failure carries neither.
         */
        void onGetSmsCodeFailed(int code, String msg);

        void onGetInviterNameSuccess(String name);

        void onGetInviterNameFailed();

        void showInviteEditView();

        void goneInviteEditView();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void next(String smsCode);

        public abstract void chooseCountry();

        public abstract void goLogin();

        public abstract void getSmsCode(String countryCode, String phoneNumber);

        public abstract void getSmsCodeV2(String countryCode, String phoneNumber);

        public abstract void registerV2(String vcode, String countryCode, String countryName, String phoneNumber,
                                        String loginPwd, String channelCode, String referrer);

        /**
         * Takes the same uid and token pair that Model.requestRegisterSuccess sends.
         */
        public abstract void completeRegisteration(String uid, String token);

        public abstract void requestInvitName(String code);

        public abstract void requestDriverRegister();

        public abstract String getEditTextString(EditText editText);
    }
}
