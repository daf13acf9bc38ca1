/*
 * Declares the VIP screen's presenter, view and model roles. Presenter actions trigger model
 * requests, each returned as an ObservableWrapper, and results or failures come back through the
 * view callbacks.
 */
package com.ixnetor.community.ui.biz.vip.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.vip.CancelMonthBean;
import com.ixnetor.community.entity.vip.VipInfoEntity;
import com.ixnetor.community.entity.vip.VipInitEntity;
import com.ixnetor.community.entity.vip.VipPriceEntity;

public interface VipContract {
    /**
     * Binds BasePresenter's type parameters to this contract's Model and View.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getCardItem();

        public abstract void getVipinfo();

        public abstract void getPrice();

        public abstract void getBuyVip(VipPriceEntity.VipOrderListBean item, int postion);

        public abstract void getCancleMonth();
    }

    interface View extends BaseView {
        void getCardItem(VipInitEntity vipInitEntity);

        void getPriceResult(VipPriceEntity data);

        void getPriceFail();

        void getVipinfoResult(VipInfoEntity data);

        void neverOpenVip();
    }

    interface Model extends BaseModel {
        ObservableWrapper<VipInfoEntity> requestVipInfo();

        ObservableWrapper<VipPriceEntity> requestPrice();

        ObservableWrapper<VipInitEntity> requestVipInit();

        /**
         * Takes the chosen option's id and a digest string. BuyVipDialog's purchase call passes
         * the digest saved with the last price response.
         */
        ObservableWrapper<VipPriceEntity> requestBuyVip(int vipid, String md5);

        ObservableWrapper<CancelMonthBean> requestVipCancelMonth();
    }
}
