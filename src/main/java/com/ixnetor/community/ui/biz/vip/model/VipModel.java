/*
 * Builds the VIP network requests as ObservableWrapper objects for VipContract's callers. The
 * info, init and buy requests start from api() parameters for their paths and are submitted with
 * the entity class the reply is parsed into. The price and cancel-monthly requests come ready-made
 * from HttpUtils.
 */
package com.ixnetor.community.ui.biz.vip.model;

import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.vip.CancelMonthBean;
import com.ixnetor.community.entity.vip.VipInfoEntity;
import com.ixnetor.community.entity.vip.VipInitEntity;
import com.ixnetor.community.entity.vip.VipPriceEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.vip.contract.VipContract;

/**
 * VIP requests: the user's VIP state, the price list, buying an option and cancelling the
 * monthly renewal.
 */
public class VipModel implements VipContract.Model {

    /**
     * Basic parameters for the API host with the given path; the info, init and buy requests all
     * start from these and differ only in path and added keys.
     */
    private static YzNetParams api(String path) {
        return NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, path);
    }

    @Override
    public ObservableWrapper<VipInfoEntity> requestVipInfo() {
        return YzNetUtils.submitRequest(api(HttpUrls.URL_VIP_INFO), VipInfoEntity.class);
    }

    @Override
    public ObservableWrapper<VipPriceEntity> requestPrice() {
        return HttpUtils.requestVipPrice();
    }

    @Override
    public ObservableWrapper<VipInitEntity> requestVipInit() {
        return YzNetUtils.submitRequest(api(HttpUrls.URL_VIP_INIT), VipInitEntity.class);
    }

    @Override
    public ObservableWrapper<VipPriceEntity> requestBuyVip(int vipid, String md5) {
        // The same request as HttpUtils.requestBuyVip; the reply is read as a price entity.
        YzNetParams params = api(HttpUrls.URL_BUY_VIP);
        // The option id goes under the key vipoid, and the md5 value is passed on exactly as
        // given; nothing here computes or checks it.
        params.add("vipoid", vipid);
        params.add("md5", md5);
        return YzNetUtils.submitRequest(params, VipPriceEntity.class);
    }

    @Override
    public ObservableWrapper<CancelMonthBean> requestVipCancelMonth() {
        return HttpUtils.requestVipCancleMonth();
    }
}
