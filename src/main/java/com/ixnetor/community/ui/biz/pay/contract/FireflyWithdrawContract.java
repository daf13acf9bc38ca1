/*
 * Declares the three parts of the firefly withdrawal. The presenter asks the model for the
 * withdraw account and passes the result to the view, which then lets the user open the withdrawal
 * pages.
 */
package com.ixnetor.community.ui.biz.pay.contract;

import com.ixtevo.entity.withdraw.WithdrawFireflyEntity;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

/**
 * Contract of withdrawing gold fireflies: the user's withdraw account comes first.
 */
public interface FireflyWithdrawContract {

    interface Model extends BaseModel {
        ObservableWrapper<WithdrawFireflyEntity> requestWithdraw();
    }

    interface View extends BaseView {
        /**
         * Called once the withdraw account has come back; the fragment enables its two page links
         * here.
         */
        void getWithdrawResult(WithdrawFireflyEntity entity);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getWithdraw();
    }
}
