/*
 * Defines the roles for the nickname and sex step. The presenter is initialised with the
 * registration data and any third-party user, registers with a nickname, an int sex value and a
 * big image, logs in from a fragment and saves default account info. The view gets separate
 * register and login results, each with a message, and the model declares no methods.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixtevo.entity.ThirdUserInfoBean;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.RegisterBean;

/**
 * Contract of the nickname and sex step of sign-up, by phone or by a third-party account.
 */
public interface RegisterSexNicknameContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        void onRegisterResult(boolean isSuccess, String msg);

        void onLoginResult(boolean isSuccess, String msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void init(RegisterBean registerBean, ThirdUserInfoBean thirdUserInfoBean);

        public abstract void register(String nickName, int sex, String bigImg);

        public abstract void login(BaseFragment fragment);

        public abstract void saveRegisterDefaultAccountInfo();

        public abstract String getThirdUrlFace(String srcImagePath);
    }
}
