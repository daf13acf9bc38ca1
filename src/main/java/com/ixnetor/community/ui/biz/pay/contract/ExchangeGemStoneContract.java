/*
 * Declares the model, view and presenter of the bond-to-gem exchange. The presenter asks the model
 * for the price list and for one exchange, and reports each outcome back to the view, either as a
 * result or as a failure.
 */
package com.ixnetor.community.ui.biz.pay.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.ExchangeGemstonePriceEntity;
import com.ixnetor.community.entity.net.ExchangeGemstoneEntity;

/**
 * Contract of exchanging firefly bonds for gems.
 */
public interface ExchangeGemStoneContract {

    interface Model extends BaseModel {
        /**
         * needBond is the number of bonds to spend; the fragment passes an option's price and the
         * client name android.
         */
        ObservableWrapper<ExchangeGemstoneEntity> requestExchangeGemstone(int needBond, String client);

        /**
         * @param md5 digest of the cached price list, empty when none is cached
         */
        ObservableWrapper<ExchangeGemstonePriceEntity> requestPrice(String md5);
    }

    interface View extends BaseView {
        void requestPriceResult(ExchangeGemstonePriceEntity entity);

        void requestExchangeResult(ExchangeGemstoneEntity entity);

        /**
         * Receives the failure code and message of an exchange; the fragment shows only the
         * message, as a toast.
         */
        void onExchangeGemFailed(int code, String msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Takes the same needBond and client that the model request sends.
         */
        public abstract void getFireflyExchangeGem(int needBond, String client);

        public abstract void getPrice();
    }
}
