/*
 * Builds the two warehouse requests from NetParamHelper's basic parameters for each URL and
 * submits them through YzNetUtils, which parses each answer into the class passed with it.
 */
package com.ixnetor.community.ui.biz.zuojiawarehouse.model;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract;

public class ZuojiaWarehouseModel implements ZuojiaWareHourseContract.Model {

    @Override
    public ObservableWrapper<RespZuojiaWarehouse> getZuojiaList() {
        return YzNetUtils.submitRequest(NetParamHelper.getInstance().getBasicNetParam(0, HttpUrls.URL_ZUOJIA_WAREHOSUE), RespZuojiaWarehouse.class);
    }

    @Override
    public ObservableWrapper<BaseBean> equipZuojia(int mid) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(0, HttpUrls.URL_ZUOJIA_EQUIP);
        // The vehicle to equip is sent as the mid parameter; the list request carries no extra
        // parameter.
        params.add("mid", mid);
        return YzNetUtils.submitRequest(params, BaseBean.class);
    }
}
