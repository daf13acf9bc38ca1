package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixtevo.entity.main.RespSingleLiveSettingBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;

/**
 * Contract of the one-to-one live settings: the user's setting and the price options.
 */
public interface SingleLiveSetContract {

    interface Model extends BaseModel {
        ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSetting();

        ObservableWrapper<RespPrivateLivePricesEntity> getPriceList();
    }
}
