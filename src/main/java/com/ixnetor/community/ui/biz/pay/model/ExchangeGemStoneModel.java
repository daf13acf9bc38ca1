/*
 * Builds the two requests of the gem exchange on the basic API parameters, adding its own fields
 * to each, and returns the observables to the presenter.
 */
package com.ixnetor.community.ui.biz.pay.model;

import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.ExchangeGemstonePriceEntity;
import com.ixnetor.community.entity.net.ExchangeGemstoneEntity;
import com.ixnetor.community.ui.biz.pay.contract.ExchangeGemStoneContract;

/**
 * Requests of the gem exchange: the price list and one exchange.
 */
public class ExchangeGemStoneModel implements ExchangeGemStoneContract.Model {

    @Override
    public ObservableWrapper<ExchangeGemstoneEntity> requestExchangeGemstone(int needBond, String client) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, HttpUrls.URL_EXCHANGE_GEMSTONE);
        // needBond and client are added unchecked; the fragment sends an option's price and the
        // name android.
        params.add("needBond", needBond);
        params.add("client", client);
        return YzNetUtils.submitRequest(params, ExchangeGemstoneEntity.class);
    }

    @Override
    public ObservableWrapper<ExchangeGemstonePriceEntity> requestPrice(String md5) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, HttpUrls.URL_EXCHANGE_GEMSTONE_PRICE);
        // Sent under md5 as given; this model keeps no cache of its own and computes no digest.
        params.add("md5", md5);
        return YzNetUtils.submitRequest(params, ExchangeGemstonePriceEntity.class);
    }
}
