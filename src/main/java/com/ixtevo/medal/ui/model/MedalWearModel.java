/*
 * Builds the four medal-wear requests and returns each one as an ObservableWrapper for the
 * presenter to subscribe to. The four requests fetch the worn list, fetch the owned list, put
 * medals on and take one off. Each request starts from the basic parameter set for its URL, and
 * the response body is parsed into the bean class passed with it.
 */
package com.ixtevo.medal.ui.model;

import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.medal.ui.contract.MedalWearContract;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.entity.medal.entity.RespAlreadyHaveMedalBean;
import com.ixnetor.common.entity.medal.entity.RespCancelWealMedalBean;
import com.ixnetor.common.entity.medal.entity.RespWealMedalBean;

public class MedalWearModel implements MedalWearContract.Model {

    @Override
    public ObservableWrapper<RespAlreadyHaveMedalBean> getAlreadyWornList() {
        return YzNetUtils.submitRequest(params(HttpUrls.URL_AlREADY_WORN_MEDAL), RespAlreadyHaveMedalBean.class);
    }

    @Override
    public ObservableWrapper<RespAlreadyHaveMedalBean> getAlreadyHaveList() {
        return YzNetUtils.submitRequest(params(HttpUrls.URL_AlREADY_HAVE_MEDAL), RespAlreadyHaveMedalBean.class);
    }

    @Override
    public ObservableWrapper<RespWealMedalBean> wearMedal(String adornJson) {
        YzNetParams params = params(HttpUrls.URL_WEAR_MEDAL);
        // The whole selection goes as a single JSON string under the data key.
        params.add("data", adornJson);
        return YzNetUtils.submitRequest(params, RespWealMedalBean.class);
    }

    @Override
    public ObservableWrapper<RespCancelWealMedalBean> cancelWear(String mid) {
        YzNetParams params = params(HttpUrls.URL_CANEL_WEAR_MEDAL);
        params.add("mid", mid);
        return YzNetUtils.submitRequest(params, RespCancelWealMedalBean.class);
    }

    /**
     * All four requests build their parameters here, so they share NetParamHelper's basic
     * parameters; only wearMedal and cancelWear add a field afterwards.
     */
    private static YzNetParams params(String path) {
        return NetParamHelper.getInstance().getBasicNetParam(0, path);
    }
}
