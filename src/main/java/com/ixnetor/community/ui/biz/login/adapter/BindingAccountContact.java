/*
 * Declares the model, view and presenter roles for binding an account. The presenter is
 * initialised with the third-party user data and takes the password for binding. The model's
 * request takes that password and returns a BaseBean stream, and the view receives the outcome as
 * a single success flag.
 */
package com.ixnetor.community.ui.biz.login.adapter;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.ThirdUserInfoBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

/**
 * Contract for binding a third-party account to the account whose password the user enters.
 */
public interface BindingAccountContact {

    interface Model extends BaseModel {
        ObservableWrapper<BaseBean> getBindingAccount(String password);
    }

    interface View extends BaseView {
        void onBindingAccountResult(boolean isSuccess);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void init(ThirdUserInfoBean thirdUserInfoBean);

        public abstract void bindingAccount(String password);
    }
}
