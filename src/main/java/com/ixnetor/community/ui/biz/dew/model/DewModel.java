/*
 * Hands the dew account and dew exchange requests straight to HttpUtils and returns its
 * ObservableWrapper unchanged, so the presenter does the subscribing and the result handling.
 */
package com.ixnetor.community.ui.biz.dew.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.dew.DewEntity;
import com.ixnetor.community.entity.dew.DewExchangeEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.dew.contract.DewContract;

public class DewModel implements DewContract.Model{
    @Override
    public ObservableWrapper<DewEntity> requestDewAccount(String defaultKey) {
        return HttpUtils.dewAccount(defaultKey);
    }

    @Override
    public ObservableWrapper<DewExchangeEntity> requestExchangeDew(long pid, String orderID) {
        return HttpUtils.exchangeDew(pid,orderID);
    }
}
