package com.ixnetor.community.ui.biz.login.contract;

import com.ixtevo.login.LoginInter;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

/**
 * Contract of the guide (login) screen: the presenter starts a login through the chosen channel.
 */
public interface UserGuideContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        void onLoginResult(boolean isSuccess, String failMsg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void login(LoginInter loginInter, BaseFragment fragment);
    }
}
