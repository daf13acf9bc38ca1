package com.ixnetor.community.ui.biz.dew.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.dew.DewEntity;
import com.ixnetor.community.entity.dew.DewExchangeEntity;

/**
 * Contract of the dew exchange: gems buy dew ("chip") at the listed prices.
 */
public interface DewContract {

    interface Model extends BaseModel {
        /**
         * @param defaultKey digest of the cached price list
         */
        ObservableWrapper<DewEntity> requestDewAccount(String defaultKey);

        ObservableWrapper<DewExchangeEntity> requestExchangeDew(long pid, String orderID);
    }

    interface View extends BaseView {
        void dewAccountResult(DewEntity entity);

        void exchangeResult(DewExchangeEntity entity);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void updateDewAccount();

        public abstract void exchangeDew(DewEntity.DataBean dataBean, String orderId);
    }
}
