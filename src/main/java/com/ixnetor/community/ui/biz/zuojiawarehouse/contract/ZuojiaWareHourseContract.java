package com.ixnetor.community.ui.biz.zuojiawarehouse.contract;

import com.ixtevo.base.BaseBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;

import java.util.List;

/**
 * The vehicle warehouse: the vehicles one owns, and choosing the one to ride in with.
 */
public interface ZuojiaWareHourseContract {
    interface Model extends BaseModel {
        ObservableWrapper<RespZuojiaWarehouse> getZuojiaList();

        ObservableWrapper<BaseBean> equipZuojia(int mid);
    }

    interface View extends BaseView {
        void showZuojiaList(List<RespZuojiaWarehouse.ZuojiaBean> list);

        void showLoadFail(String msg);
    }

    abstract class ZuojiaWareHousePresenter extends BasePresenter<Model, View> {
        public abstract void getZuojiaList();

        /**
         * Makes this vehicle the one in use.
         */
        public abstract void equipZuojia(RespZuojiaWarehouse.ZuojiaBean bean);
    }
}
