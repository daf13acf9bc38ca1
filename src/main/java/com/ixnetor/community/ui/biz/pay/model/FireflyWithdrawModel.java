/*
 * Fetches the user's firefly withdraw account as one request on the basic API parameters, with the
 * reply parsed into WithdrawFireflyEntity.
 */
package com.ixnetor.community.ui.biz.pay.model;

import com.ixtevo.constants.HttpUrls;
import com.ixtevo.entity.withdraw.WithdrawFireflyEntity;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.ui.biz.pay.contract.FireflyWithdrawContract;

/**
 * The user's gold firefly withdraw account.
 */
public class FireflyWithdrawModel implements FireflyWithdrawContract.Model {

    @Override
    public ObservableWrapper<WithdrawFireflyEntity> requestWithdraw() {
        // No parameters beyond the basic ones are added.
        return YzNetUtils.submitRequest(NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API,
                HttpUrls.URL_WITHDRAW_FIREFLY), WithdrawFireflyEntity.class);
    }
}
