/*
 * Each method starts one model request, subscribes to it with subscribeUiHttpRequest and adds the
 * subscription to manage with the others. The two list loads pass a result to the view only when
 * its body reports success, so a failed load shows nothing. Wear and take-off always reach the
 * view, after a toast with the server's message on failure, so the view sees both outcomes.
 */
package com.ixtevo.medal.ui.presenter;

import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.medal.ui.contract.MedalWearContract;
import com.ixnetor.common.entity.medal.entity.RespAlreadyHaveMedalBean;
import com.ixnetor.common.entity.medal.entity.RespCancelWealMedalBean;
import com.ixnetor.common.entity.medal.entity.RespWealMedalBean;
import com.ixnetor.common.util.ToastUtils;

/**
 * Loads the worn and owned medal lists and sends wear and take-off requests; the page reloads
 * both lists when one succeeds.
 */
public class MedalWearPresenter extends MedalWearContract.Presenter {

    @Override
    public void getAlreadyWornList() {
        manage.add(model.getAlreadyWornList().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespAlreadyHaveMedalBean>() {
            @Override
            public void onSuccess(RespAlreadyHaveMedalBean bean) {
                // A failed body that still arrives in onSuccess is dropped here, and the view
                // keeps its current worn list.
                if (bean.httpRequestSuccess()) {
                    view.upDateAlreadyWornList(bean);
                }
            }
        }));
    }

    @Override
    public void getAlreadyHaveList() {
        manage.add(model.getAlreadyHaveList().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespAlreadyHaveMedalBean>() {
            @Override
            public void onSuccess(RespAlreadyHaveMedalBean bean) {
                if (bean.httpRequestSuccess()) {
                    view.upDateAlreadyHaveList(bean);
                }
            }
        }));
    }

    @Override
    public void wearMedal(String adornJson) {
        manage.add(model.wearMedal(adornJson).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespWealMedalBean>() {
            @Override
            public void onSuccess(RespWealMedalBean bean) {
                // The toast appears on failure only; upDateWearMedal runs in both cases, so the
                // view must check httpRequestSuccess itself.
                if (!bean.httpRequestSuccess()) {
                    ToastUtils.show(bean.getMsg());
                }
                view.upDateWearMedal(bean);
            }
        }));
    }

    @Override
    public void cancelWear(String mid) {
        manage.add(model.cancelWear(mid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespCancelWealMedalBean>() {
            @Override
            public void onSuccess(RespCancelWealMedalBean bean) {
                // Works the same way as wearMedal: a toast on failure, then the view gets the bean
                // whatever the outcome.
                if (!bean.httpRequestSuccess()) {
                    ToastUtils.show(bean.getMsg());
                }
                view.upDateCancelWearMedal(bean);
            }
        }));
    }
}
