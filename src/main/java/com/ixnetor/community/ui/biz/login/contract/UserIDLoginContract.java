/*
 * Defines the ID and password login roles: the presenter logs in with a user ID and password, the
 * view receives a result flag with a failure message, and the model is empty.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

/**
 * Contract of the ID and password login screen.
 */
public interface UserIDLoginContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        void loginResult(boolean result, String failMsg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void login(String userId, String password);
    }
}
