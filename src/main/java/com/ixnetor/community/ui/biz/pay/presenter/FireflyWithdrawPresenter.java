/*
 * Requests firefly withdrawal data and gives it to the view only when the response reports
 * success. A request that fails shows a network error toast after the base handler runs.
 */
package com.ixnetor.community.ui.biz.pay.presenter;

import com.ixtevo.entity.withdraw.WithdrawFireflyEntity;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixnetor.community.ui.biz.pay.contract.FireflyWithdrawContract;
import com.ixnetor.community.util.YzToastUtils;

public class FireflyWithdrawPresenter extends FireflyWithdrawContract.Presenter {
    @Override
    public void getWithdraw() {
        manage.add(model.requestWithdraw().
                subscribeUiHttpRequest(new HttpRxCallbackSubscriber<WithdrawFireflyEntity>() {
                    @Override
                    public void onSuccess(WithdrawFireflyEntity entity) {
                        // A response that reports failure is dropped without telling the view or
                        // the user.
                        if (entity.httpRequestSuccess()) {
                            view.getWithdrawResult(entity);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        YzToastUtils.showNetWorkError();
                    }
                }));
    }
}
