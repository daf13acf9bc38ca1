/*
 * Exchanges bonds for gemstones and loads the exchange price table, keeping a copy in shared
 * preferences. getFireflyExchangeGem writes the returned diamond and activebonds counts onto the
 * current user, saves them and then tells the view. A rejected exchange goes to
 * onExchangeGemFailed with its code and message. getPrice sends the md5 of the cached table. The
 * server either returns a new table, which is stored and shown, or code -21, and then the cached
 * table is shown. Both requests are registered with manage.
 */
package com.ixnetor.community.ui.biz.pay.presenter;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.SharedPrefUtils;
import com.ixnetor.community.entity.biz.ExchangeGemstonePriceEntity;
import com.ixnetor.community.entity.net.ExchangeGemstoneEntity;
import com.ixnetor.community.ui.biz.pay.contract.ExchangeGemStoneContract;
import com.ixnetor.community.util.YzToastUtils;

public class ExchangeGemStonePresenter extends ExchangeGemStoneContract.Presenter {
    /**
     * Response code meaning the md5 sent with the request still matches the server's price table.
     */
    private static final int ALREAD_IS_NEW_PRICE = -21;
    private static final String EXCHANGE_PRICE_KEY = "exchange_price_json";

    @Override
    public void getFireflyExchangeGem(int needBond, String client) {
        manage.add(model.requestExchangeGemstone(needBond, client)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<ExchangeGemstoneEntity>() {
                    @Override
                    public void onSuccess(ExchangeGemstoneEntity entity) {
                        if (entity.httpRequestSuccess()) {
                            // Both counts are set before saveChange so they are saved together,
                            // and the view is told only afterwards.
                            AccountInfoUtils.getCurrentUser().diamond = entity.getDiamond();
                            AccountInfoUtils.getCurrentUser().activebonds = entity.getActivebonds();
                            AccountInfoUtils.saveChange();
                            view.requestExchangeResult(entity);
                        }else{
                            view.onExchangeGemFailed(entity.getCode(),entity.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        YzToastUtils.showNetWorkError();
                    }
                }));
    }

    @Override
    public void getPrice() {
        // Read before the request so the callback can fall back to it when the server answers -21.
        final ExchangeGemstonePriceEntity oldBean = JsonUtils.getBean(ExchangeGemstonePriceEntity.class, SharedPrefUtils.readString(EXCHANGE_PRICE_KEY));
        String md5 = oldBean != null ? oldBean.getMd5() : "";
        manage.add(model.requestPrice(md5).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<ExchangeGemstonePriceEntity>() {
            @Override
            public void onSuccess(ExchangeGemstonePriceEntity entity) {
                if (entity.httpRequestSuccess()) {
                    SharedPrefUtils.write(EXCHANGE_PRICE_KEY, JsonUtils.formatToJson(entity));
                    view.requestPriceResult(entity);
                } else if (entity.getCode() == ALREAD_IS_NEW_PRICE) {
                    view.requestPriceResult(oldBean);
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
