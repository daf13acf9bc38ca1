package com.ixnetor.community.ui.biz.login.contract;

import android.widget.EditText;

import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

/**
 * Contract of the phone and password login screen. A failed login hands the view its error.
 */
public interface UserLoginContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        void onLoginResult(boolean isSuccess, Throwable error);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void login(String countryName, String countryCode, String phone, String password, BaseFragment fragment);

        public abstract String getEditTextString(EditText editText);
    }
}
