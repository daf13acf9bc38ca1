/*
 * Two server requests go through the model, and each subscription is added to manage.
 * getZuojiaList hands the view either the vehicle list or a failure message. equipZuojia sends the
 * chosen vehicle's mid and, when the server accepts it, calls getZuojiaList again.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.presenter;

import com.ixtevo.base.BaseBean;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract;

/**
 * Loads the owned vehicles; after a vehicle is put in use the list is loaded again, so the marks
 * follow the server.
 */
public class ZuojiaWarehousePresenter extends ZuojiaWareHourseContract.ZuojiaWareHousePresenter {

    @Override
    public void getZuojiaList() {
        manage.add(model.getZuojiaList().subscribeUiHttpRequest(new RxCallbackSubscriber<RespZuojiaWarehouse>() {
            @Override
            public void onSuccess(RespZuojiaWarehouse bean) {
                // A reply can arrive and still report failure; its own message is then shown
                // instead of the list.
                if (bean.httpRequestSuccess()) {
                    view.showZuojiaList(bean.list);
                } else {
                    view.showLoadFail(bean.getMsg());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // No usable reply came back, so the message the subscriber supplies is shown.
                view.showLoadFail(msg);
            }
        }));
    }

    @Override
    public void equipZuojia(RespZuojiaWarehouse.ZuojiaBean zuojia) {
        manage.add(model.equipZuojia(zuojia.mid).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.httpRequestSuccess()) {
                    getZuojiaList();
                } else {
                    // When the equip is refused, the list is not reloaded and the reply's detail
                    // is shown as a toast.
                    bean.toastDetail(getContext());
                }
            }
        }));
    }
}
